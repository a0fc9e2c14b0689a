/*
 * Defines an answer card type and a stateless card whose look depends only on isSelected: selected
 * cards get a light blue fill and a blue border, and the others are white with a light gray
 * border.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

enum class AnswerSelectTypeEnum { SIMPLE }

/**
 * One selectable answer card of a secondary survey question.
 */
@Composable
fun SelectAnswer(
    type: AnswerSelectTypeEnum,
    answerText: String,
    onClickCard: () -> Unit,
    isSelected: Boolean = false
) {
    // isSelected defaults to false, so the caller must pass the selection and update it in
    // onClickCard for the highlight to change.
    Card(
        onClick = onClickCard,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (isSelected) Color(0xFFE0E9FF) else Color.White),
        border = BorderStroke(1.dp, if (isSelected) Color(0xFF0057FF) else Color.LightGray)
    ) {
        Text(text = answerText, modifier = Modifier.padding(16.dp))
    }
}
