/*
 * Renders a card with a two-digit hour field and a two-digit minute field separated by a colon,
 * above a divider and a centered message. Each field keeps its own raw digit text in local state
 * and shows that text clamped and zero-padded through formatHours or formatMinutes. On every edit,
 * both texts go to updateTime, which clamps them again and reports an "HH:MM" string through
 * onTimeChange. The caller's hours and minutes only seed that state.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.theme.MHFTheme

import kotlin.ranges.coerceIn

@Composable
fun TimeInputField(
    hours: Int,
    minutes: Int,
    messagetimer: String,
    onTimeChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no keys, so hours and minutes set the text only on first composition; later
    // different arguments do not change what the fields hold.
    var hourText by remember { mutableStateOf(hours.toString().padStart(2, '0')) }
    var minuteText by remember { mutableStateOf(minutes.toString().padStart(2, '0')) }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(2.dp, MHFTheme.color.grey.greySoft)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hour edits keep only digits and only the last two of them, so typing 5 after the
            // shown "07" gives "075" and stores "75". The field then shows "23" because
            // formatHours clamps, while hourText still holds "75". The state is set before
            // updateTime so the callback sees the new hours with the current minutes.
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center) {
                // Champ des heures
                BasicTextField(
                    value = formatHours(hourText),
                    onValueChange = { input ->
                        hourText = input.filter { it.isDigit() }.takeLast(2)
                        updateTime(onTimeChange, hourText, minuteText)
                    },
                    modifier = Modifier.width(60.dp),
                    textStyle = MHFTheme.typography.heading.h1.copy(
                        color = MHFTheme.color.blue.accent,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )

                Text(
                    text = ":",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = MHFTheme.typography.heading.h1.copy(color = MHFTheme.color.blue.accent)
                )


                // Minute edits follow the same filtering with a 0 to 59 clamp; typing "8" stores
                // "8", shows "08", and with hours "14" reports "14:08".
                BasicTextField(
                    value = formatMinutes(minuteText),
                    onValueChange = { input ->
                        minuteText = input.filter { it.isDigit() }.takeLast(2)
                        updateTime(onTimeChange, hourText, minuteText)
                    },
                    modifier = Modifier.width(60.dp),
                    textStyle = MHFTheme.typography.heading.h1.copy(
                        color = MHFTheme.color.blue.accent,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }

            Spacer(Modifier.height(18.dp))
            HorizontalDivider(modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(), color = MHFTheme.color.grey.greySoft)

            Row(horizontalArrangement = Arrangement.spacedBy(32.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 24.dp)){


                // messagetimer is shown as given, filling the row width and centered.
                Text(text = messagetimer,
                    modifier = Modifier.fillMaxWidth(),
                    style = MHFTheme.typography.body.xlarge.semiBold.copy(
                        color =  MHFTheme.color.black,
                        textAlign = TextAlign.Center
                    ))

            }
        }
    }
}

/**
 * Empty or non-numeric text becomes 0, and numbers are clamped to 0–23 and 0–59, so hours "75"
 * with minutes "" reports "23:00". This runs on every keystroke in either field.
 */
private fun updateTime(onTimeChange: (String) -> Unit, h: String, m: String) {
    val hour = h.toIntOrNull()?.coerceIn(0, 23) ?: 0
    val minute = m.toIntOrNull()?.coerceIn(0, 59) ?: 0
    onTimeChange("%02d:%02d".format(hour, minute))
}

/**
 * Returns the minute clamped to 0–59 and padded to two digits, so "" gives "00" and "7" gives
 * "07"; it only affects what is displayed, never the stored text.
 */
private fun formatMinutes(m: String): String {
    val minute = m.toIntOrNull()?.coerceIn(0, 59) ?: 0
    return if (minute < 10) "0$minute" else "$minute"
}

/**
 * Works like formatMinutes with a 0–23 range, so "99" displays "23".
 */
private fun formatHours(h: String): String {
    val hour = h.toIntOrNull()?.coerceIn(0, 23) ?: 0
    return if (hour < 10) "0$hour" else "$hour"
}

@Preview
@Composable
fun previewTimer(){
    // The preview uses zero time, an empty message and a callback that does nothing, so both
    // fields start as "00".
    TimeInputField(
        hours = 0,
        minutes = 0,
        messagetimer = "",
        onTimeChange = {

        }
    )
}
