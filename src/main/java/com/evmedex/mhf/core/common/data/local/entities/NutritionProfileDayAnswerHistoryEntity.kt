/*
 * Room table row holding one recorded answer to a day's question, with a random UUID string as its
 * id unless the caller passes one; the slider and choice columns are nullable.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant
import java.util.UUID

/**
 * Because each new instance gets a fresh UUID, saving another answer for the same day and question
 * adds a row instead of overwriting the earlier one.
 */
@Entity(tableName = "nutrition_profile_day_answer_history")
data class NutritionProfileDayAnswerHistoryEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val dayId: String,
    val questionType: String,
    val date: Instant,
    val questionSliderId: String?,
    val answerRange: Int?,
    val questionChoiceId: String?,
    val questionChoiceAnswerId: String?
)
