/*
 * Holds one question category row in Room, with Gson mapping title_key, feedback_key and max_score
 * onto camelCase fields.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * priority, order and maxScore are kept as strings, so callers must convert them before numeric
 * sorting or arithmetic.
 */
@Entity(tableName = "question_categories")
data class QuestionCategoryEntity(
    @PrimaryKey val id: Int,
    val type: String,
    @SerializedName("title_key") val titleKey: String,
    val color: String,
    @SerializedName("feedback_key") val feedbackKey: String,
    val priority: String,
    val order: String,
    @SerializedName("max_score") val maxScore: String,
)
