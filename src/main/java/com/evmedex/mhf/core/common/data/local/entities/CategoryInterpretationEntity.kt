/*
 * Room row for category_interpretations; messageKey links to translation rows, and
 * questionCategoryId ties each row to a question category.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_interpretations")
data class CategoryInterpretationEntity(
    @PrimaryKey val id: Int,
    val messageKey: String,
    val minInterval: Int,
    val maxInterval: Int,
    val threshold: Int,
    val questionCategoryId: Int
)
