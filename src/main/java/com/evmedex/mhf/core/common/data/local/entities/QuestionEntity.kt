/*
 * Room entity for nutrition questions, each linked to a category through questionCategoryId. The
 * id stays null until insert, when Room generates it.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nutrition_questions")
data class QuestionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val messageKey: String,
    val order: Int,
    val questionCategoryId: Int,
    val source: String,
    val protocol: String? = null,
    val type: QuestionType = QuestionType.PRIMARY
)
