/*
 * Maps one row of the Room table bilan_categories, holding a category's text keys, color, ordering
 * and score limits.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bilan_categories")
data class BilanCategoryEntity(
    @PrimaryKey val id: Long,
    val kind: String,
    val titleKey: String?,
    val colorHex: String?,
    val feedbackKey: String?,
    val priority: Int?,
    val orderInFlow: Int?,
    val maxScore: Int?,
    val threshhold: Int,
    val threshHoldMessageKey: String?,
)
