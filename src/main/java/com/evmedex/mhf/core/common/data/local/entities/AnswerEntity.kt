/*
 * Defines the Room table of answers, each tied to one question row through question_id, with
 * optional order, type, score, min, max, step, category key and icon values.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a question, or changing its id, deletes or updates its answers in the same step. The
 * question_id index lets those cascades, and lookups by question, avoid scanning the whole table.
 */
@Entity(
    tableName = "answers",
    foreignKeys = [
        ForeignKey(
            entity = QuestionEntity::class,
            parentColumns = ["id"],
            childColumns = ["question_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index("question_id")]
)
data class AnswerEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "message_key") val messageKey: String,
    val order: Int? = null,
    val type: String? = null,
    val scoreValue: Int? = null,
    val minValue: Int? = null,
    val maxValue: Int? = null,
    val step: Int? = null,
    @ColumnInfo(name = "category_key") val categoryKey: String? = null,
    val icon: String? = null,
    @ColumnInfo(name = "question_id", index = true) val questionId: Int? = null
)
