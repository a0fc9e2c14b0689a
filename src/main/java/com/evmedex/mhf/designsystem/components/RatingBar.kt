/*
 * Draws a row of tappable stars and reports the tapped position; it keeps no state, so the caller
 * must store that value and pass it back as rating for the stars to change.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun MHFRatingBar(
    rating: Int,
    onRatingChanged: (Int) -> Unit,
    maxRating: Int = 5
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positions run from 1 to maxRating; a maxRating below 1 gives an empty range and draws no
        // stars.
        for (i in 1..maxRating) {
            // Each tap sends the star's own position, so tapping the current rating reports the
            // same value again.
            IconButton(
                onClick = { onRatingChanged(i) },
                modifier = Modifier.size(30.dp)
            ) {
                // A star is filled and accent-tinted when its position is at or below rating: a
                // rating of 3 fills stars 1 to 3 and leaves 4 and 5 outlined in black.
                val icon = if (i <= rating) Icons.Default.Star else Icons.Outlined.Star
                Icon(
                    imageVector = icon,
                    contentDescription = "Rating $i",
                    tint =  if (i <= rating) MHFTheme.color.blue.accent else MHFTheme.color.black
                )
            }
        }
    }
}

@ThemePreviews
@Composable
fun RatingBarPreview() {
    MHFRatingBar(
        rating = 3,
        onRatingChanged = {},
        maxRating = 5
    )
}
