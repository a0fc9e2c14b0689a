/*
 * Holds one bilan question with its place in a category and the answers offered for it.
 */
package com.evmedex.common.domain.models.bilan

import com.evmedex.features.bilan.domain.models.BilanQuestionProtocolType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanScoreType

/**
 * Protocol defaults to UNKNOWN but may also be null; both age bounds default to null, isUnlocked
 * to true and scoreType to SIMPLE.
 */
data class BilanQuestion(
    val id: Long,
    val categoryId: Long,
    val messageKey: String,
    val orderInCategory: Int,
    val type: BilanQuestionType,

    val protocol: BilanQuestionProtocolType? = BilanQuestionProtocolType.UNKNOWN,
    val answers: List<BilanAnswer>,
    val isUnlocked: Boolean = true,
    val minAge: Int? = null,
    val maxAge: Int? = null,

    val scoreType: BilanScoreType = BilanScoreType.SIMPLE
)
