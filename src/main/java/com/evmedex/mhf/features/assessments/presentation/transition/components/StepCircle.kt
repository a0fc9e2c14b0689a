/*
 * Draws a fixed-size circular step marker with centered text, where only the ring color changes
 * with selection, and previews a selected marker.
 */
package com.evmedex.mhf.features.assessments.presentation.transition.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun StepCircle(text: String, isSelected: Boolean) {

    // The border comes before the background, so the 4dp ring is drawn over the white fill of the
    // same 80dp circle; isSelected only swaps the ring between the accent color and light gray.
    Box(
        modifier = Modifier
            .size(80.dp)
            .border(
                width = 4.dp,
                color = if (isSelected) Color(0xFF00BFA5) else Color.LightGray,
                shape = CircleShape
            )
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The label's color and weight stay the same whether or not the step is selected.
        Text(text = text, color = Color(0xFF0052CC), fontWeight = FontWeight.Medium)
    }

}


@Preview(showBackground = true)
@Composable
fun StepCirclePreview() {

    StepCircle("Etape 1", true)
}
