package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * MHFImageRadioButton displays a radio button using custom images for selected and unselected states.
 *
 * @param selected Whether the radio button is selected
 * @param onClick Callback when clicked
 * @param modifier Modifier for styling/layout
 * @param enabled Whether the radio button is clickable
 * @param selectedImage Drawable resource ID for selected state
 * @param unselectedImage Drawable resource ID for unselected state
 */
@Composable
fun MHFImageRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedImage: Int,
    unselectedImage: Int
) {
    // clickable comes before padding, so the 4dp padding lies inside the touch area. With a null
    // onClick the row stays clickable when enabled, and taps do nothing.
    Row(
        modifier = modifier
            .clickable(enabled = enabled) { onClick?.invoke() }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both IDs must be drawable resources. The image is drawn at 24dp whatever the drawable's
        // size, and its description reports the current state.
        Image(
            painter = painterResource(
                id = if (selected) selectedImage else unselectedImage
            ),
            contentDescription = if (selected) "Selected" else "Not selected",
            modifier = Modifier.size(24.dp)
        )
    }
}
