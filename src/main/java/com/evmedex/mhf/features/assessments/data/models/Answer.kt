/*
 * Holds one answer choice with its selection state and optional typed-in value, and maps it field
 * for field to the domain SurveyAnswer.
 */
package com.evmedex.mhf.features.assessments.data.models

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer

data class Answer(
    val id: String,
    val text: String,
    val type: AnswerType,
    val isSelected: Boolean = false,
    val inputValue: String? = null
) {
    // Pour convertir vers le modèle domain
    fun toDomain() = SurveyAnswer(
        id = id,
        text = text,
        isSelected = isSelected,
        type = type,
        inputValue = inputValue
    )
}
