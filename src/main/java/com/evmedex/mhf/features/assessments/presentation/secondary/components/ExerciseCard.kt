/*
 * Builds a card that shows a wide photo above a small icon next to a title. Both drawables come
 * from resource ids. Neither image has a content description, so the title is the only text
 * available to screen readers. The modifier applies to the card itself, so the caller sets its
 * width.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A recommended exercise: its picture, then its icon and title.
 */
@Composable
fun ExerciseCard(
    title: String,
    @DrawableRes image: Int,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier
) {
    Card(modifier = modifier) {
        Column {
            // Crop scales the picture to fill the full width at a fixed 120dp height and trims
            // whatever overflows, so pictures of any aspect ratio give cards of the same height.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
            )
            // 12dp padding and an 8dp gap keep the centred icon and title apart from the photo and
            // from each other.
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is fixed at 20dp whatever the size of the drawable.
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
                Text(text = title)
            }
        }
    }
}
