/*
 * Room row for one bilan question, tied to a category row by a foreign key, so deleting a category
 * also deletes its questions.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexing categoryId lets lookups by category and the cascade avoid a full scan; Room warns when
 * a foreign-key column has no index.
 */
@Entity(
    tableName = "bilan_questions",
    foreignKeys = [
        ForeignKey(entity = BilanCategoryEntity::class, parentColumns = ["id"], childColumns = ["categoryId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["categoryId"])]
)
data class BilanQuestionEntity(
    @PrimaryKey val id: Long,
    val categoryId: Long,
    val messageKey: String,
    val orderInCategory: Int,
    val type: String,
    val protocol: String? = null,
    val scoreType: String,
    val isUnlocked: Boolean = true,
    val baseUnlocked: Boolean = true,
    val minAge: Int? = null,
    val maxAge: Int? = null
)
