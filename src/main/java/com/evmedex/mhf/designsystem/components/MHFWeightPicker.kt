/*
 * Implements a stepper that changes an integer weight by one for each arrow tap, between minWeight
 * and maxWeight. The value lives in local state. Each successful step writes that state, reports
 * it through onValueChange and plays a short haptic tick. Each arrow is disabled once the value
 * reaches its bound. The click handler also checks the bound again, so a click that lands before
 * recomposition cannot step past it. The unit string is only a label and plays no part in the
 * arithmetic.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Both bounds are inclusive: a value can reach minWeight and maxWeight but never step beyond
 * either. With the defaults, the picker starts at 50, which equals minWeight, so only increase is
 * enabled.
 */
@Composable
fun MHFWeightPicker(
    initialWeight: Int = 50,
    unit: String = "kg",
    minWeight: Int = 50,
    maxWeight: Int = 500,
    onValueChange: (Int) -> Unit,
) {
    // Not keyed on initialWeight, so a new initialWeight is ignored after first composition. It is
    // also not clamped: a value below minWeight starts with decrease disabled and increase
    // enabled.
    var weight by remember { mutableIntStateOf(initialWeight) }
    // Read once per composition and listed as a remember key, so the click lambdas are rebuilt if
    // the haptic provider changes.
    val haptic = LocalHapticFeedback.current

    // A white column with the value on top, then a divider, then the arrow row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reads weight, so every step recomposes this text and both enabled flags.
        Text(
            text = weight.toString(),
            style = MaterialTheme.typography.headlineSmall,
            color = MHFTheme.color.blue.accent,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The background comes before the padding in the chain, so the greyLight band spans the
        // full width while the greySoft divider line is drawn 16dp in from each side.
        HorizontalDivider(
            modifier = Modifier.height(1.dp).background(MHFTheme.color.grey.greyLight).fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MHFTheme.color.grey.greySoft,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // SpaceBetween pins the arrows to the two ends, 24dp in, with the unit label centred
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight is not a remember key because it is a state read inside the lambda, so each
            // click sees the current value. Only changes to the bound, the callback or the haptic
            // provider rebuild the handler.
            FilledIconButton(
                onClick = remember(minWeight, onValueChange, haptic) {
                    {
                        // Repeats the enabled check so a click handled before recomposition
                        // disables the button still cannot pass minWeight. From 51 with minWeight
                        // 50, one tap gives 50 and disables this button.
                        if (weight > minWeight) {
                            // The enabled flag below uses the same comparison as this guard, so
                            // the button and the handler always agree on where the lower edge is.
                            weight -= 1
                            // State is updated first, so the callback receives the new value.
                            // Haptics fire only when a step actually happened.
                            onValueChange(weight)
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        }
                    }
                },
                modifier = Modifier.size(36.dp),
                enabled = weight > minWeight,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = MHFTheme.color.blue.accent,
                    contentColor = Color.White,
                    disabledContainerColor = MHFTheme.color.blue.accent.copy(alpha = 0.5f),
                ),
            ) {
                // The AutoMirrored icon flips in right-to-left layouts, so it keeps pointing
                // toward "decrease".
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "Decrease weight",
                )
            }
            // The unit is only a label. With the default "kg", no conversion happens.
            Text(
                text = unit,
                style = MHFTheme.typography.body.xlarge.semiBold.copy(
                    color = MHFTheme.color.black,
                ),
            )
            // Mirrors the decrease button with maxWeight as the upper edge.
            FilledIconButton(
                onClick = remember(maxWeight, onValueChange, haptic) {
                    {
                        // Same guard as the decrease button. From 499 with maxWeight 500, one tap
                        // gives 500 and disables this button.
                        if (weight < maxWeight) {
                            // As with decrease, the state changes first so the callback gets the
                            // stepped value.
                            weight += 1
                            onValueChange(weight)
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        }
                    }
                },
                modifier = Modifier.size(36.dp),
                enabled = weight < maxWeight,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = MHFTheme.color.blue.accent,
                    contentColor = Color.White,
                    disabledContainerColor = MHFTheme.color.blue.accent.copy(alpha = 0.5f),
                ),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Increase weight",
                )
            }
        }
    }
}

/**
 * Renders the defaults: 50 kg with decrease disabled.
 */
@Preview(showBackground = true)
@Composable
fun WeightPickerDialogPreview() {
        MHFWeightPicker(
            onValueChange = {}
        )
}
