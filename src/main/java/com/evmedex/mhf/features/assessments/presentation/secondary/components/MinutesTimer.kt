/*
 * Draws a card with an editable two-digit minutes field, a divider and a fall-asleep-time label
 * beneath it. The field's text is local remembered state, seeded from minutes and padded to two
 * digits. Each edit is cut down to at most two digits, clamped to 0..59 and passed to
 * onMinutesChange. The caller gets the number, while the shown text stays as typed unless it is
 * above 59.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun MinutesTimer(
    minutes: Int,
    onMinutesChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // Seeded only once, so 5 shows as "05". After that the field owns its text, and a new minutes
    // argument from the caller does not replace it.
    val minuteText = remember { mutableStateOf(minutes.toString().padStart(2, '0')) }

    // Keyed on onMinutesChange, so the handler is rebuilt only when the callback instance changes.
    // For input "075", the digits are "075", the kept text is "75", the text is replaced by "59",
    // and 59 is reported.
    val onValueChange = remember(onMinutesChange) {
        { input: String ->
            val digits = input.filter { it.isDigit() }
            // Non-digits are dropped and only the last two digits survive, so "7a5" becomes "75".
            minuteText.value = digits.takeLast(2)

            // Clamps to 0..59, falling back to 0 when the text is not a number
            fun updateMinutes(m: String) {
                // For empty text, toIntOrNull gives null, so 0 is reported while the field stays
                // blank.
                val value = m.toIntOrNull()?.coerceIn(0, 59) ?: 0
                // Text above 59 is replaced by the clamped value; otherwise the typed digits stay
                // as entered, so the field can be emptied and retyped.
                if ((m.toIntOrNull() ?: 0) > 59) minuteText.value = value.toString()
                // Runs on every edit, even when the value has not changed.
                onMinutesChange(value)
            }

            // Receives the already trimmed text, so at most two digits are ever parsed.
            updateMinutes(minuteText.value)
        }
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(width = 2.dp, color = MHFTheme.color.grey.greySoft)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The number keyboard does not stop pasted text, which is why the handler still
            // filters out non-digits.
            BasicTextField(
                value = minuteText.value,
                onValueChange = onValueChange,
                modifier = Modifier.width(80.dp),
                textStyle = MHFTheme.typography.heading.h1.copy(
                    color = MHFTheme.color.blue.accent,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )

            Spacer(Modifier.height(18.dp))

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = MHFTheme.color.grey.greySoft
            )

            Spacer(Modifier.height(12.dp))

            // The Row holds only the label, which fills the row width and centres its text.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
               Text(
                   text = stringResource(R.string.fall_asleep_time_label),
                   modifier = Modifier.fillMaxWidth(),
                   style = MHFTheme.typography.body.xlarge.semiBold.copy(
                       color = MHFTheme.color.black,
                       textAlign = TextAlign.Center
                   )
               )
            }
        }
    }

}

/**
 * With minutes 0, the preview shows the padded text "00".
 */
@Preview
@Composable
fun previewMinutesTimer() {
    MinutesTimer(
        minutes = 0,
        onMinutesChange = {})
}
