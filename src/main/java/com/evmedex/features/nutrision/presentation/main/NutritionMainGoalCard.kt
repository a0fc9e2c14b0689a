/*
 * Draws a tappable goal card for a lazy list: a full-width background image with the tip text at
 * the bottom left and a check badge at the bottom right. The badge colour is read from
 * dailyCapsule in the NutritionMainState given at construction. A tap anywhere on the card sends
 * ShowDialog(true) through onAction.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Holds the state and the callback as constructor values, and invoke can only be called from a
 * LazyItemScope, that is, inside a lazy list item.
 */
internal class NutritionMainGoalCard(
    private val onAction: (NutritionMainAction) -> Unit,
    private val state: NutritionMainState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The clickable covers the whole Box, including the image, badge and text, and its lambda
        // is rebuilt only when onAction changes.
        Box(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .clickable(
                    onClick = remember(onAction) {
                        { onAction(NutritionMainAction.ShowDialog(true)) }
                    }
                )
        ) {
            // It is the first child of the Box, so the badge and text are drawn over it. Crop
            // fills the bounds and the 20dp clip rounds the corners.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp)),
                painter = painterResource(R.drawable.nutrition_goal_bg),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // The badge shows the success colour only when dailyCapsule is non-null and isSeen
            // is true; a null capsule shows the error colour.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .background(
                        color = if (state.dailyCapsule?.isSeen == true) {
                            MHFTheme.color.status.success
                        } else {
                            MHFTheme.color.status.error
                        },
                        shape = CircleShape
                    )
            ) {
                // The Done check is drawn in every state, and only the circle behind it changes
                // colour.
                Icon(
                    modifier = Modifier.padding(8.dp),
                    imageVector = Icons.Default.Done,
                    contentDescription = null,
                    tint = MHFTheme.color.white
                )
            }
            // Its 24dp bottom padding places the tip text higher than the badge's 16dp edge
            // offset.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 24.dp),
                text = stringResource(R.string.today_tip),
                style = MHFTheme.typography.body.xlarge.regular.copy(
                    color = MHFTheme.color.black,
                    fontSize = 27.sp
                )
            )
        }

    }
}
