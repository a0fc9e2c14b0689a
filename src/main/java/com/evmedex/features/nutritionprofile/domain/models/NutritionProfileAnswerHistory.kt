/*
 * Immutable record of one answer, tied to a day history by dayHistoryId; the slider and choice
 * fields are nullable.
 */
package com.evmedex.features.nutritionprofile.domain.models

import java.time.Instant

data class NutritionProfileAnswerHistory(
    val id: String,
    val questionType: String,
    val date: Instant,
    val questionSliderId: String?,
    val answerRange: Int?,
    val questionChoiceId: String?,
    val questionChoiceAnswerId: String?,
    val dayHistoryId: String,
)
