/*
 * Builds a list of toggle buttons, one per answer of the question, under bold category headings. A
 * tap calls two callbacks: one with the tapped id, and one with the full list of selected answers
 * as it will be after the toggle. That list is worked out from the question passed in, so it does
 * not depend on when the caller applies the toggle. Selected answers get a light blue fill and a
 * blue border.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

/**
 * The activities of a physical-activity question, grouped by categoryKey. A tap toggles the
 * activity and hands on the selection that results.
 */
@Composable
fun PhysicalActivitySelector(
    question: SurveyQuestion,
    onToggleSelection: (answerId: String) -> Unit,
    onSelectionChange: (activities: List<SurveyAnswer>) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // groupBy keeps the order in which each category first appears. A null categoryKey and an
        // empty one fall into the same group, and that group gets no heading.
        question.answers.groupBy { it.categoryKey.orEmpty() }.forEach { (category, answers) ->
            if (category.isNotEmpty()) Text(text = category, fontWeight = FontWeight.Bold)
            // The filter flips only the tapped answer's isSelected. Example: A selected with B and
            // C not selected; tapping B gives [A, B], and tapping A gives []. The list keeps the
            // question's order, not the category grouping.
            answers.forEach { answer ->
                Button(
                    onClick = {
                        onToggleSelection(answer.id)
                        onSelectionChange(question.answers.filter { (it.id == answer.id) != it.isSelected })
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (answer.isSelected) Color(0xFFE0E9FF) else Color.White,
                        contentColor = Color.Black
                    ),
                    border = BorderStroke(1.dp, if (answer.isSelected) Color(0xFF0057FF) else Color.LightGray)
                ) {
                    // The label is the answer text alone; the colour and border are the only signs
                    // of selection.
                    Text(text = answer.text)
                }
            }
        }
    }
}
