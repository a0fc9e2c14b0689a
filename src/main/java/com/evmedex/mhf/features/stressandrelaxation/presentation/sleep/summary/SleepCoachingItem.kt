/*
 * Draws the sleep coaching card inside a lazy list item. The card is a tappable rounded box that
 * holds a cropped photo, a gradient over the photo, and a title. When the screen state holds a
 * sleep indication, the card also shows a name line and a progress bar. After the card comes a
 * heading for the sleep exercises. State.value is read during composition, so a change to the
 * sleep indication recomposes this item.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFProgressIndicator
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
internal fun LazyItemScope.SleepCoachingItem(
    goToCoaching: () -> Unit,
    state: State<SleepSummaryScreenState>
) {
    // The whole box calls goToCoaching when tapped. The rounded 20dp clip shapes the images and
    // text drawn inside it.
    Box(
        modifier = Modifier
            .clickable(
                onClick = goToCoaching,
            )
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both images fill the width at 135dp high, so the box takes that height and the text
        // column sits against its bottom.
        Image(
            painter = painterResource(R.drawable.sleep_coaching),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(135.dp),
            contentScale = ContentScale.Crop,
        )

        // Later children of a Box draw on top, so this gradient lies over the photo and under the
        // text.
        Image(
            painter = painterResource(R.drawable.gradient),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(135.dp),
            contentScale = ContentScale.Crop,
        )

        // Aligned to the bottom-start of the box, the text sits 24dp above the card's bottom edge
        // and 16dp in from each side.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 24.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.sleep_coaching),
                modifier = Modifier.padding(bottom = 2.dp),
                style = MHFTheme.typography.body.xlarge.regular.copy(
                    color = MHFTheme.color.white,
                    fontSize = 27.sp,
                ),
            )

            // The name line and progress bar appear only when a sleep indication exists, and the
            // !! below depends on this check.
            if (state.value.sleepIndication != null) {
                Text(
                    "Alex",
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = MHFTheme.typography.body.xlarge.regular.copy(
                        color = MHFTheme.color.white,
                        fontSize = 14.sp,
                    ),
                )
                // Progress is divided by 100 to get a fraction, so a progress of 75 becomes 0.75f.
                // The track is white at 0.02 alpha.
                MHFProgressIndicator(
                    progress = state.value.sleepIndication!!.progress.toFloat() / 100,
                    color = MHFTheme.color.sleep,
                    trackColor = MHFTheme.color.white.copy(alpha = 0.02f),
                )
            }
        }
    }
    // Emitted after the card in the same lazy item, as the heading for the exercises.
    Text(
        stringResource(R.string.sleep_exercises),
        modifier = Modifier.padding(
            horizontal = 18.dp,
            vertical = 16.dp,
        ),
        style = MHFTheme.typography.heading.h3.copy(
            color = MHFTheme.color.black,
        ),
    )
}
