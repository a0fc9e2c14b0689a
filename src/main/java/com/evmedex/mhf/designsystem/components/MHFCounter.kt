/*
 * Shows an integer counter with minus and plus icon buttons around the current number. The count
 * lives in local Compose state, seeded from initialValue; each button press changes it and then
 * reports the new number through onValueChange, and the demo wires that callback back into its own
 * state.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun MHFCounter(
    initialValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key, so the first initialValue is kept across recompositions and later
    // changes to initialValue do not reset the count.
    var value by remember { mutableIntStateOf(initialValue) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Recomputed on every recomposition, so going from 1 to 0 disables the minus button and
        // greys its icon on the next frame.
        val shouldEnableMinus = value > 0
        IconButton(
            onClick = {
                if (shouldEnableMinus) {
                    // Because minus is only allowed above zero, the buttons never take the count
                    // below 0; for example, 1 becomes 0 and onValueChange(0) is called.
                    value--
                    onValueChange(value)
                }
            },
            modifier = Modifier.size(32.dp),
            enabled = shouldEnableMinus
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(
                    if (shouldEnableMinus) {
                        R.drawable.ic_remove_circle_outline_blue
                    } else R.drawable.ic_remove_circle_outline_grey
                ),
                contentDescription = "Decrement",
                tint = if (value > 0) MHFTheme.color.blue.accent else MHFTheme.color.grey.grey
            )
        }

        Text(
            text = "$value",
            style = MHFTheme.typography.body.xlarge.bold.copy(
                color = MHFTheme.color.blue.accent,
                fontSize = 20.sp
            ),
            modifier = Modifier.padding(horizontal = 12.dp)
        )

        // Increment has no upper limit and is always enabled.
        IconButton(
            onClick = {
                value++
                onValueChange(value)
            },
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add_circle_outline_blue),
                contentDescription = "Increment",
                tint = MHFTheme.color.blue.accent
            )
        }
    }
}

@Composable
fun CounterDemo() {
    var value by remember { mutableIntStateOf(0) }

    // The counter keeps its own copy of the count, so this state only mirrors what the callback
    // reports.
    MHFCounter(
        initialValue = value,
        onValueChange = { value = it }
    )
}
