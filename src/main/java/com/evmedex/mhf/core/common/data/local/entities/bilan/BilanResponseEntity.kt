/*
 * Room entity for one stored answer, tied by foreign keys to a bilan category row and a bilan
 * question row.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each foreign-key column is indexed, as is historyId, so lookups by them avoid full table scans.
 */
@Entity(
    tableName = "bilan_response",
    foreignKeys = [
        ForeignKey(BilanCategoryEntity::class, ["id"], ["categoryId"]),
        ForeignKey(BilanQuestionEntity::class, ["id"], ["questionId"])
    ],
    indices = [Index("categoryId"), Index("questionId"),Index("historyId")]
)
/**
 * An id of 0 lets Room generate the key on insert.
 */
data class BilanResponseEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val categoryId: Long,
    val questionId: Long,
    val answerId: Long,
    val numericValue: Float?,
    val textValue: String?,
    val minutes: Int?,
    val intensity: Int?,
    val historyId: String?

)
