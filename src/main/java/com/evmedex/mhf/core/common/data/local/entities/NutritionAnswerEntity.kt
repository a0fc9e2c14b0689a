package com.evmedex.mhf.core.common.data.local.entities

/**
 * All five fields are required and non-null, and copy() can change any of them.
 */
data class NutritionAnswerEntity(
    val id: String,
    val questionChoiceId: String,
    val textKey: String,
    val stringLiteral: String,
    val order: Int
)
