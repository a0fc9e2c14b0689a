/*
 * Draws one row of bold words, each in its own color, separated by black bold pipe characters with
 * 15 dp spacing between every element.
 */
package com.evmedex.mhf.features.assessments.presentation.transition.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Pair

@Composable
fun ColoredKeywordsText(
    modifier: Modifier = Modifier,
    keywords: List<Pair<String, Color>>
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        keywords.forEachIndexed { index, (word, color) ->

            Text(
                text = word,
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )

            // Skipping the separator after the last word gives word | word | word for three
            // keywords; an empty list draws nothing.
            if (index != keywords.lastIndex) {
                // The pipe keeps the default font size, unlike the 17 sp words.
                Text(
                    text = "|",
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
