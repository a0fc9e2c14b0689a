/*
 * Room table of choice components for a nutrition profile day, each with a question key and a
 * componentOrder position.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "question_choices",
)
data class QuestionChoiceEntity(
    @PrimaryKey val id: String,
    val nutritionProfileDayId: String,
    val questionKey: String,
    val stringLiteral: String,
    val componentOrder: Int,
    val type: String,
)
