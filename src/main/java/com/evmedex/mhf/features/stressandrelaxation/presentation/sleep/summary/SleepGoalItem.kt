/*
 * Draws a tappable sleep-goal card for a lazy list: a cropped background image, a tip caption at
 * the bottom left and a round check badge at the bottom right. Tapping anywhere on the card sends
 * ShowDialog(true) to the view model, and the badge colour follows the daily capsule's seen flag
 * in the screen state.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.SleepGoalItem(
    viewModel: SleepSummaryScreenViewModel, state: State<SleepSummaryScreenState>
) {
    // Reading state.value here makes a state change recompose this card, and dailyCapsule may be
    // null.
    val dailyCapsule = state.value.dailyCapsule
    Box(modifier = Modifier.clickable { viewModel.onAction(SleepSummaryAction.ShowDialog(true)) }) {
        // The image sets the card height at 135dp, and Crop fills the width while clipping any
        // overflow.
        Image(
            painter =  painterResource(R.drawable.sleep_goal_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(135.dp),
            contentScale = ContentScale.Crop
        )
        // Success colour only when isSeen is exactly true; a null capsule or false gives the error
        // colour.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp)
                .background(
                    color = if (dailyCapsule?.isSeen == true) MHFTheme.color.status.success else MHFTheme.color.status.error,
                    shape = CircleShape
                ),
        ) {
            Icon(
                imageVector = Icons.Default.Done, contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = MHFTheme.color.white,
            )
        }
        // Declared last in the Box, so it draws above the image.
        Text(
            text = stringResource(R.string.today_tip),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = 16.dp, bottom = 24.dp
                ),
            style = MHFTheme.typography.body.xlarge.regular.copy(
                color = MHFTheme.color.black,
                fontSize = 27.sp
            )
        )
    }
}
