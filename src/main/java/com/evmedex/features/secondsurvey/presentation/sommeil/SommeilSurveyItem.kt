package com.evmedex.features.secondsurvey.presentation.sommeil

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
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer

/**
 * One answer of a sleep question. A plain question's items show their text only; the others show
 * their selection and report a tap through switchSelection.
 */
@Composable
fun SommeilSurveyItem(
    selectedAnswer: SurveyAnswer,
    switchSelection: () -> Unit,
    isPlainQuestion: Boolean = false
) {
    val isSelected = selectedAnswer.isSelected && !isPlainQuestion
    Card(
        onClick = switchSelection,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (isSelected) Color(0xFFE0E9FF) else Color.White),
        border = BorderStroke(1.dp, if (isSelected) Color(0xFF0057FF) else Color.LightGray)
    ) {
        Text(text = selectedAnswer.text, modifier = Modifier.padding(16.dp))
    }
}
