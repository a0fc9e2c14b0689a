/*
 * Shows a card where the user types a number of hours, with a label beneath a divider. The
 * composable keeps its own text state, seeded from the hours argument. Each edit is cut to at most
 * two digits and passed to updateHours, which clamps it to 0..23 and reports the number through
 * onHoursChange. While one digit is typed, the field shows it as entered; once two are entered, it
 * shows the clamped, zero-padded text.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun HoursTimer(
    hours: Int,
    onHoursChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is remembered without a key, so it is seeded from hours only on first composition.
    // Later changes to hours from the caller do not reach the field.
    val hourText = remember { mutableStateOf(hours.toString().padStart(2, '0')) }

    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(2.dp, MHFTheme.color.grey.greySoft),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Non-digits are dropped and only the first two digits are kept, so pasting "1a2b3"
            // gives "12". A throwaway state carries the clamped text back out of updateHours. One
            // digit such as "7" reports 7 but keeps "7" on screen so a second digit can follow. An
            // emptied field reports 0 and stays blank. With two digits the clamped text replaces
            // the input, so "45" reports 23 and the field shows "23".
            BasicTextField(
                value = hourText.value,
                onValueChange = { input ->
                    val filtered = input.filter { it.isDigit() }.take(2)
                    val clamped = mutableStateOf(filtered)
                    updateHours(onHoursChange, clamped, filtered)
                    hourText.value = if (filtered.length < 2) filtered else clamped.value
                },
                modifier = Modifier.width(80.dp),
                textStyle = MHFTheme.typography.heading.h1.copy(
                    color = MHFTheme.color.blue.accent,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(18.dp))
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = MHFTheme.color.grey.greySoft,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val label =
                    stringResource(id = com.evmedex.core.desingsystem.R.string.sleep_hours_label)

                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    style = MHFTheme.typography.body.xlarge.semiBold.copy(
                        color = MHFTheme.color.black,
                        textAlign = TextAlign.Center
                    ),

                )
            }
        }
    }
}

// Clamps the entered hours to 0..23, writes them back zero-padded and reports the value.
private fun updateHours(
    onHoursChange: (Int) -> Unit,
    hourText: MutableState<String>,
    h: String,
) {
    // Empty or cleared input gives null and falls back to 0, so the written text is "00" rather
    // than blank. For example, "7" gives 7 and "07", and "99" gives 23 and "23".
    val parsedHours = h.toIntOrNull()?.coerceIn(0, 23) ?: 0
    // This writes into the scratch state passed in by the caller, not the displayed field; the
    // caller decides whether to show it.
    hourText.value = parsedHours.toString().padStart(2, '0')
    // This is called on every edit, including cleared input, so the caller gets 0 whenever the
    // field is emptied.
    onHoursChange(parsedHours)
}

@PreviewLightDark
@Composable
fun previewHoursTimer() {
    // With hours of 0, the field starts as "00".
    HoursTimer(
        hours = 0,
        onHoursChange = {})
}
