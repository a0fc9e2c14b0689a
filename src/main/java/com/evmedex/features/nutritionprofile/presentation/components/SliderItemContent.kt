/*
 * Renders one numbered cell of a slider shown in a lazy list. The class holds the colors, cell
 * size and callback, and invoke is called once per item index. The cell's value is the slider's
 * rangeFrom plus that index. The cell is highlighted when this value equals selectedValue, and
 * tapping it reports the value through onValueChange.
 */
package com.evmedex.features.nutritionprofile.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.mhf.designsystem.theme.MHFTheme

class SliderItemContent(
    private val slider: DayComponent.Slider,
    private val selectedValue: Int,
    private val toggledContainerColor: Color,
    private val defaultContainerColor: Color,
    private val itemSize: Dp,
    private val onValueChange: (Int) -> Unit,
    private val toggledTextColor: Color,
    private val textColor: Color
) {
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // Index 0 maps to rangeFrom. For example, rangeFrom 40 and index 5 give 45, so the list's
        // indices must count from the start of the range.
        val value = slider.rangeFrom + index
        // Selection is by value equality, so at most one cell highlights. If selectedValue lies
        // outside the range, no cell does.
        val isSelected = value == selectedValue
        // tween(500) animates the color over 500 ms with no delay, starting as soon as the
        // selection changes.
        val containerColor by animateColorAsState(
            if (isSelected) toggledContainerColor else defaultContainerColor,
            animationSpec = tween(500),
        )

        // The cell is half as tall as it is wide, so itemSize 80.dp gives an 80 by 40 dp pill.
        // Clipping comes before background so the animated color stays inside the rounded corners.
        Box(
            modifier = Modifier
                .width(itemSize)
                .height(itemSize / 2)
                .clip(RoundedCornerShape(20.dp))
                .background(containerColor)
                .clickable {
                    // The value computed above is captured here, so the callback receives the
                    // slider value rather than the raw index.
                    onValueChange(value)
                },
            contentAlignment = Alignment.Center
        ) {
            // The text color switches at once, while the container color animates over 500 ms.
            Text(
                text = value.toString(),
                color = if (isSelected) toggledTextColor else textColor,
                style = MHFTheme.typography.body.large.bold,
                textAlign = TextAlign.Start,
            )
        }
    }
}
