/*
 * Renders a white rounded card that shows an integer value in large accent text, a unit label
 * between minus and plus buttons, and an optional error line. The composable keeps no state of its
 * own. The caller passes in the current value and receives proposed new values through
 * onValueChange, so the shown number changes only after the caller feeds the update back in.
 * Validity is decided outside as well: isError turns the border red and fades in errorMessage. The
 * preview renders it with 70 kg and no error.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Each button press makes exactly one callback with value minus or plus one. The value is shown
 * through toString, so it is not formatted or clamped here.
 */
@Composable
fun WeightHeightInputField(
    value: Int,
    unit: String,
    isError: Boolean,
    errorMessage: String,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same flag drives this border colour and the fading error text further down, which keeps
    // the two in step.
    val borderColor = if (isError) Color.Red else MHFTheme.color.grey.greySoft

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(2.dp, borderColor)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = value.toString(),
                style = MHFTheme.typography.heading.h1.copy(color = MHFTheme.color.blue.accent),
            )

            Spacer(Modifier.height(18.dp))

            HorizontalDivider(
                modifier =
                    Modifier.height(1.dp).background(Color.Transparent).fillMaxWidth(),
                color = MHFTheme.color.grey.greySoft,
            )

            Spacer(Modifier.height(12.dp))

            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Keying remember on value and onValueChange rebuilds the click lambda whenever
                // either one changes, so it never acts on a stale value. With value 2, a press
                // emits 1, and the button is then disabled.
                FilledIconButton(
                    onClick =  remember(value,onValueChange) {
                        {
                            // This guard repeats the enabled check, so a value of 1 or less never
                            // emits a lower number, even if a click does arrive.
                            if (value > 1) onValueChange(value - 1)
                        }
                    },
                    modifier = Modifier.size(36.dp),
                    enabled = value > 1,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MHFTheme.color.blue.accent,
                        contentColor = Color.White,
                        disabledContainerColor = MHFTheme.color.blue.accent.copy(alpha = 0.5f),
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Remove,
                        contentDescription = "Decrease"
                    )
                }

                Text(
                    text = unit,
                    style = MHFTheme.typography.body.xlarge.semiBold.copy(color = MHFTheme.color.black),
                )

                // The button is enabled only below 500. At 499 a press emits 500, and then the
                // button disables. This lambda has no bound check of its own and depends on that
                // disabled state to stop further increments.
                FilledIconButton(
                    onClick =  remember(value,onValueChange) { { onValueChange(value + 1) }},
                    modifier = Modifier.size(36.dp),
                    enabled = value < 500,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MHFTheme.color.blue.accent,
                        contentColor = Color.White,
                        disabledContainerColor = MHFTheme.color.blue.accent.copy(alpha = 0.5f),
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Increase"
                    )
                }
            }

            // The text fades over 300 ms in each direction. While it is hidden it takes no space,
            // so the card grows when an error appears.
            AnimatedVisibility(
                visible = isError,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300)),
            ) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Red,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * This is a design-time preview only. Its empty callback means the buttons do not change the shown
 * value.
 */
@Preview
@Composable
fun WeightHeightInputFieldPreview() {
    WeightHeightInputField(
        value = 70,
        unit = "kg",
        isError = false,
        errorMessage = "",
        onValueChange = {},
    )
}
