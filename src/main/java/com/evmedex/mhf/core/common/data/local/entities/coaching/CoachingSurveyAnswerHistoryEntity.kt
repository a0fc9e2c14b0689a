/*
 * Records a chosen survey option; timestamp defaults to creation time in epoch milliseconds.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class CoachingSurveyAnswerHistoryEntity(
    val sessionId: Int,
    val slideId: Int,
    val questionId: Int,
    val optionId: Int,
    val timestamp: Long = System.currentTimeMillis()
)
