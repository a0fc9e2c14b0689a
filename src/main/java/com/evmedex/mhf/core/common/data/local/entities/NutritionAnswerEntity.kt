/*
 * Room table nutrition_question_answer, holding one answer choice per row and keyed by a string
 * id.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * NutritionAnswerWithTranslationEntity matches the text_key column against translation messageKey.
 */
@Entity(tableName = "nutrition_question_answer")
data class NutritionAnswerEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "question_choice_id") val questionChoiceId: String,
    @ColumnInfo(name = "text_key") val textKey: String,
    @ColumnInfo(name = "string_literal") val stringLiteral: String,
    val order: Int
)
