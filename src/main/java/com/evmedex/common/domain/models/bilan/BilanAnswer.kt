/*
 * Holds one answer option of a bilan question as an immutable value: ids, order within the
 * question, score and numeric range, follow-up and unlock references, and an optional
 * BilanResponse.
 */
package com.evmedex.common.domain.models.bilan

import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType

/**
 * scoreValue and minValue are nullable but have no default, so each constructor call must pass
 * them, even as null; other optional fields default to null, empty lists or UNKNOWN.
 */
data class BilanAnswer(
    val id: Long,
    val questionId: Long,
    val messageKey: String,
    val orderInQuestion: Int,
    val type: BilanAnswerType,
    val physicalProfileType: BilanPhysicalProfileType = BilanPhysicalProfileType.UNKNOWN,
    val scoreValue: Float?,
    val minValue: Float?,
    val maxValue: Float? = null,
    val step: Float? = null,
    val jumpToQuestionId: Long? = null,
    val categoryKey: String? = null,
    val icon: String? = null,
    val popupMessage: String? = null,
    val videoUrl: String? = null,
    val unlockQuestionIds: List<Long> = emptyList(),
    val unlockTags: List<String> = emptyList(),
    val unlockNotifications: List<String> = emptyList(),
    val response: BilanResponse? = null,
)
