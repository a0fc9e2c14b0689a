/*
 * Carries one flat query row pairing a history answer with its choice, choice answer or slider
 * string literals.
 */
package com.evmedex.mhf.core.common.data.local.entities

import java.time.Instant

/**
 * Only history id, day id, question type and date are required; every other column may be null.
 */
data class StringLiteralsWithHistoryResult(
    val questionChoiceStringLiteral: String?,
    val questionChoiceAnswerStringLiteral: String?,
    val questionSliderStringLiteral: String?,
    val questionChoiceId: String?,
    val questionChoiceAnswerId: String?,
    val questionSliderId: String?,
    val historyId: String,
    val historyDayId: String,
    val historyQuestionType: String,
    val historyDate: Instant,
    val historyQuestionSliderId: String?,
    val historyAnswerRange: Int?,
    val historyQuestionChoiceId: String?,
    val historyQuestionChoiceAnswerId: String?
)
