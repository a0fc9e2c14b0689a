/*
 * Room table "bilan_answers" stores one row per answer option, tied to its question by questionId
 * and ordered within it by orderInQuestion. Every nullable column defaults to null, so a row only
 * has to set the fields its type uses.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bilan_answers")
data class BilanAnswerEntity(
    @PrimaryKey val id: Long,
    val questionId: Long,
    val messageKey: String,
    val orderInQuestion: Int,
    val type: String,
    val scoreValue: Float? = null,
    val minValue: Float? = null,
    val maxValue: Float? = null,
    val step: Float? = null,
    val jumpToQuestionId: Long? = null,
    val categoryKey: String? = null,
    val icon: String? = null,
    val popupMessage: String? = null,
    val videoUrl: String? = null,
    val unlockQuestionIds: String? = null,
    val unlockTags: String? = null,
    val unlockNotifications: String? = null
)
