/*
 * Provides two stress survey answer cards that share the same selected and unselected styling,
 * read from each SurveyAnswer's isSelected. SimpleAnswerCard sends a tap, with its question and
 * answer, to StressSurveyViewModel.onSimpleAnswerSelected, so its highlight changes only once the
 * view model emits updated answers. MultiChoiceAnswerCard has no click handler and only reflects
 * the current selection.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress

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
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

/**
 * One answer of a single-choice stress question; a tap selects it through the view model.
 */
@Composable
fun SimpleAnswerCard(answer: SurveyAnswer, viewModel: StressSurveyViewModel, question: SurveyQuestion) {
    Card(
        onClick = { viewModel.onSimpleAnswerSelected(question, answer) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (answer.isSelected) Color(0xFFE0E9FF) else Color.White),
        border = BorderStroke(1.dp, if (answer.isSelected) Color(0xFF0057FF) else Color.LightGray)
    ) {
        Text(text = answer.text, modifier = Modifier.padding(16.dp))
    }
}

/**
 * One answer of a multi-choice stress question, shown with its selection.
 */
@Composable
fun MultiChoiceAnswerCard(answer: SurveyAnswer) {
    // This Card overload takes no onClick, so tapping this card does nothing here; any change to
    // isSelected must come from outside this composable.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (answer.isSelected) Color(0xFFE0E9FF) else Color.White),
        border = BorderStroke(1.dp, if (answer.isSelected) Color(0xFF0057FF) else Color.LightGray)
    ) {
        Text(text = answer.text, modifier = Modifier.padding(16.dp))
    }
}
