/*
 * Draws the card shown when a daily challenge is completed: a full-width background image, two
 * centred lines of text, and a round check button that calls onContinue. The composable is an
 * extension on AnimatedVisibilityScope, so it can only be called inside that scope, though it uses
 * nothing from it. isBadge chooses between badge wording, which inserts the badge name, and plain
 * success wording.
 */
package com.evmedex.features.gamification.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R as DesignSystemR
import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.presentation.R
import com.evmedex.mhf.designsystem.components.MHFH3Text
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * isBadge alone picks the wording, so a null badge with isBadge true still shows badge text, with
 * an empty name inserted.
 */
internal class DailyChallengeSuccessContent(
    private val onContinue: () -> Unit,
    private val isBadge: Boolean,
    private val badge: Badge?
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Children are drawn in order, so the background image is at the back, the text column
        // sits over it and the button is drawn last, on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            // Decorative only; the null contentDescription keeps it out of accessibility services.
            Image(
                painter = painterResource(R.drawable.bg_text_button),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )

            // The 48dp side padding keeps the centred text away from the card edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With isBadge, the badge name is passed as the format argument of the unlock
                // message; otherwise a fixed success string is shown.
                MHFH4Text(
                    text = if (isBadge) stringResource(
                        id = DesignSystemR.string.daily_challenge_unlocked_badge,
                        badge?.name.orEmpty()
                    ) else stringResource(id = DesignSystemR.string.daily_challenge_success),
                    textAlign = TextAlign.Center,
                    color = MHFTheme.color.black
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Same choice as the heading, here filling a second string with the badge name.
                MHFH3Text(
                    text = if (isBadge) stringResource(
                        id = DesignSystemR.string.daily_challenge_badge_name,
                        badge?.name.orEmpty()
                    ) else stringResource(id = DesignSystemR.string.daily_challenge_title),
                    textAlign = TextAlign.Center,
                    color = MHFTheme.color.blue.main
                )

                // Adds space below the title.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Round continue button overlapping the bottom edge
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .size(56.dp)
                    .align(Alignment.BottomCenter)
                    .clickable { onContinue() }
                    .background(MHFTheme.color.blue.main, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // In the button, padding comes before size, so the 56dp circle sits 10dp above the
                // card's bottom. The white check is centred in the blue circle, and screen readers
                // announce it as Continue.
                Image(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Continue",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}
