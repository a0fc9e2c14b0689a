/*
 * Draws the top of the stress summary list: a tappable banner image with a status badge and a tip
 * caption, followed by the exercises heading. Both pieces are emitted into the caller's lazy item
 * scope, so they are laid out together in that one item. The banner reads the shared summary state
 * to pick the badge colour, and it sends a dialog request to the view model when tapped.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R as CoreDesignSystemR
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Header item of the stress summary list: the goal banner with today's tip,
 * followed by the exercises title. Tapping the banner opens the dialog.
 */
@Composable
internal fun LazyItemScope.StressSummaryGoalItem(
    viewModel: StressSummaryViewModel,
    state: State<StressSummaryState>
) {
    // The clickable wraps the whole banner, so taps on the image, the badge or the caption all
    // send the same action.
    Box(
        modifier = Modifier.clickable {
            viewModel.onAction(StressSummaryAction.ShowDialog(true))
        }
    ) {
        Image(
            painter = painterResource(CoreDesignSystemR.drawable.stress_goal_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(135.dp)
        )

        // The badge sits in the bottom-end corner and uses the success colour only when
        // dailyCapsule is non-null and isSeen is true; a null or unseen capsule gets the error
        // colour.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp)
                .background(
                    color = if (state.value.dailyCapsule?.isSeen == true) MHFTheme.color.status.success else MHFTheme.color.status.error,
                    shape = CircleShape
                )
        ) {
            // The 8.dp padding inside the circle sets the badge size around the check icon.
            Icon(
                modifier = Modifier.padding(8.dp),
                imageVector = Icons.Default.Done,
                contentDescription = null,
                tint = MHFTheme.color.white
            )
        }

        Text(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 24.dp),
            text = stringResource(CoreDesignSystemR.string.today_tip),
            style = MHFTheme.typography.body.xlarge.regular.copy(
                color = MHFTheme.color.black,
                fontSize = 27.sp
            )
        )
    }

    // This heading sits outside the clickable Box, so tapping it does not open the dialog.
    Text(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
        text = stringResource(CoreDesignSystemR.string.stress_exercises),
        style = MHFTheme.typography.heading.h3.copy(
            color = MHFTheme.color.black
        )
    )
}
