/*
 * Draws a round checkbox that holds no state of its own: a tap anywhere on its row calls
 * onValueChange with the flipped value, and the caller must pass that value back as isChecked
 * before anything changes on screen. The fill color animates between the two colors. The border
 * switches at once, and a check mark slides and expands in when checked and fades out when
 * cleared.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * size is a plain Float read as dp, so the default 24f gives a 24dp circle.
 */
@Composable
fun MHFRoundedCheckbox(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    size: Float = 24f,
    checkedColor: Color = Color.Blue,
    uncheckedColor: Color = Color.White,
    onValueChange: (Boolean) -> Unit
) {
    // The target color is recomputed each time isChecked changes, so the fill fades between
    // uncheckedColor and checkedColor rather than jumping.
    val checkboxColor by animateColorAsState(
        targetValue = if (isChecked) checkedColor else uncheckedColor
    )

    // Density is needed because the slide offset is given in dp but the enter lambda must return
    // pixels.
    val density = LocalDensity.current

    val animationDuration = 200

    // toggleable sits on the Row, not the circle, so the whole row of at least 48dp is the touch
    // target and carries the checkbox role.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .toggleable(
                value = isChecked,
                role = Role.Checkbox,
                onValueChange = onValueChange
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The border is not animated, so it snaps to grey before the fill has faded out; the 2dp
        // padding insets the check mark from the border.
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(
                    color = checkboxColor,
                    shape = CircleShape
                )
                .border(
                    width = 1.5.dp,
                    color = if (isChecked) checkedColor else MHFTheme.color.grey.grey,
                    shape = CircleShape
                )
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // With size 24 the offset is -12dp, which is -24 px at a density of 2. Enter uses the
            // 200 ms tween, while fadeOut uses its default timing.
            androidx.compose.animation.AnimatedVisibility(
                visible = isChecked,
                // The check mark slides in from half the box size to the left
                enter = slideInHorizontally(
                    animationSpec = tween(animationDuration),
                    initialOffsetX = { with(density) { (size * -0.5f).dp.roundToPx() } }
                ) + expandHorizontally(
                    expandFrom = Alignment.Start,
                    animationSpec = tween(animationDuration)
                ),
                exit = fadeOut()
            ) {
                // Tinting with uncheckedColor draws the mark in the unchecked fill color on top of
                // the checked fill; contentDescription is null because the row's toggleable
                // semantics already report the state.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    tint = uncheckedColor
                )
            }
        }
    }
}
