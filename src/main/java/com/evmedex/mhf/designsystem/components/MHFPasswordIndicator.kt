/*
 * Draws a password-strength meter in Compose. PasswordComplexityBar makes sure there is a length
 * rule that matches minLength, then tests each regex criterion against the password. It fills a
 * matching share of a segmented bar and colours it by how many rules pass. Below the bar, the
 * labels of the non-length criteria are listed, and each is struck through once met.
 * PasswordScreen keeps the typed password in remembered state and passes it with sampleCriteria to
 * the bar on each recomposition.
 */
package com.evmedex.mhf.designsystem.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Each regex is tested with find, so a match anywhere in the password is enough. The
 * special-character rule accepts any character that is not a letter, a digit or whitespace. The
 * "Length" description marks the entry the bar rewrites from minLength.
 */
val sampleCriteria = listOf(
    PasswordCriteria("At least 8 characters", Regex(".{8,}"), description = "Length"),
    PasswordCriteria("ABC", Regex(".*[A-Z].*"), description = "Uppercase"),
    PasswordCriteria("abc", Regex(".*[a-z].*"), description = "Lowercase"),
    PasswordCriteria("012", Regex(".*\\d.*"), description = "Number"),
    PasswordCriteria("@\$!%*#?&", Regex(".*[^a-zA-Z\\d\\s].*"), description = "Special character")
)

/**
 * messageStatus picks the message colour: 1 for success, 2 for warning, and any other value for
 * medium grey.
 */
@SuppressLint("UseKtx")
@Composable
fun PasswordComplexityBar(
    password: String,
    criteria: List<PasswordCriteria>,
    minLength: Int = 8,
    bars: Int = 8,
    modifier: Modifier = Modifier,
    message: String? = null,
    messageStatus: Int = 0
) {
    // The length criterion always reflects minLength: replaced if present, prepended otherwise
    val lengthCriterionExists = criteria.any { it.description == "Length" }
    val criteriaWithMinLength = if(lengthCriterionExists){
        criteria.map {
            if(it.description == "Length"){
                // copy keeps the description and rebuilds both the label and the pattern, so
                // minLength 10 gives "At least 10 characters" with ".{10,}".
                it.copy(text = "At least $minLength characters", regex = Regex(".{$minLength,}"))
            } else {
                it
            }
        }
    } else {
        listOf(PasswordCriteria("At least $minLength characters", Regex(".{$minLength,}"), description = "Length")) + criteria
    }
    // Holds one Boolean per criterion, in list order, so the prepended length rule counts like any
    // other rule.
    val matchesList = criteriaWithMinLength.map {
        it.regex.find(password) != null
    }
    val totalMatches = matchesList.count{it}
    // Prepending a length criterion whenever one is missing keeps the size at least 1, so an empty
    // criteria never divides by zero. With 8 bars and 5 criteria each criterion is worth 1.6
    // bars.
    val barsPerCriteria = bars.toFloat() / criteriaWithMinLength.size
    // toInt truncates, so partly earned bars stay empty: 3 of 5 criteria with 8 bars gives 3 × 1.6
    // = 4.8, which fills 4 bars.
    val filledBars = (totalMatches * barsPerCriteria).toInt()

    // The full-match branch comes first, and the list always has at least one entry, so no count
    // can hit both it and 0: all pass shows success, none shows grey, and anything between shows
    // warning.
    val barColor = when (totalMatches) {
        criteriaWithMinLength.size -> MHFTheme.color.status.success
        0 -> MHFTheme.color.grey.greyMedium
        else -> MHFTheme.color.status.warning
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (message != null) {
            val textColor = when (messageStatus) {
                1 -> MHFTheme.color.status.success
                2 -> MHFTheme.color.status.warning
                else -> MHFTheme.color.grey.greyMedium
            }
            Text(
                text = message,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyle(
                    color = textColor,
                    fontSize = 14.sp
                )
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp),
            horizontalArrangement = Arrangement.spacedBy(
                4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Filled segments run from the left, with indices 0 up to filledBars − 1 in barColor
            // and the rest in soft grey.
            repeat(bars) { index ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            if (index < filledBars) barColor else MHFTheme.color.grey.greySoft,
                            RoundedCornerShape(6.dp)
                        )
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The loop variable shadows the criteria parameter, and each regex is run again here
            // rather than read from matchesList.
            criteriaWithMinLength.forEach { criteria ->
                val isMatched = criteria.regex.find(password) != null
                // Entries with a null description, or one containing "Length", get no label, so
                // the length rule shows only in the bar.
                if(criteria.description != null && !criteria.description.contains("Length")) {
                    Text(
                        text = criteria.text,
                        modifier = Modifier.padding(end = 8.dp),
                        style = TextStyle(
                            color = Color(if (isMatched) 0xFF757575 else 0xFF999999),
                            fontSize = 12.sp,
                            textDecoration = if (isMatched) TextDecoration.LineThrough else null,
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun PasswordScreen() {
    // The starting value "A1@3PaAA" has eight characters, an uppercase letter, a lowercase letter,
    // a digit and "@", so it meets all five sample rules and the bar starts full in success
    // colour.
    var password by remember { mutableStateOf("A1@3PaAA") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text("Password") }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the defaults of minLength 8, 8 bars and no message.
        PasswordComplexityBar(password, sampleCriteria)
    }
}

@Preview(showBackground = true)
@Composable
fun PasswordComplexityBarPreview() {
    PasswordScreen()
}
