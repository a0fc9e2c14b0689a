package com.evmedex.mhf.core.common.data.local.entities.bilan

/**
 * Only id, questionId, messageKey, orderInQuestion and type must be given; every other field is
 * null when left out.
 */
data class BilanAnswerEntity(
    val id: Long,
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
