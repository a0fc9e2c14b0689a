/*
 * Room entity for slider components on a nutrition profile day, holding an integer range from
 * rangeFrom to rangeTo and a componentOrder position.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps to a question slider.
 */
@Entity(
    tableName = "question_slider",
)
data class QuestionSliderEntity(
    @PrimaryKey val id: String,
    val nutritionProfileDayId: String,
    val questionKey: String,
    val stringLiteral: String,
    val rangeFrom: Int,
    val rangeTo: Int,
    val componentOrder: Int,
)
