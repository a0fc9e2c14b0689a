package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Default star contents for rating bars.
 */
object RatingBarDefaults {

    /**
     * Star shown for unrated positions.
     *
     * @param color The Color used for unrated parts.
     */
    @Composable
    fun UnratedContent(
        color: Color = Color.LightGray
    ) {
        // fillMaxSize lets the enclosing container decide the star's size, so this content has no
        // size of its own.
        Icon(
            imageVector = Icons.Rounded.Star,
            contentDescription = "Unrated Star",
            modifier = Modifier.fillMaxSize(),
            tint = color
        )
    }

    /**
     * Star shown for rated positions.
     *
     * @param color The Color used for rated parts.
     */
    @Composable
    fun RatedContent(
        color: Color = Color(0xFFFFC107)
    ) {
        // Same rounded star as UnratedContent; only tint and description differ, so both draw the
        // same shape.
        Icon(
            imageVector = Icons.Rounded.Star,
            contentDescription = "Rated Star",
            modifier = Modifier.fillMaxSize(),
            tint = color
        )
    }
}
