package com.evmedex.mhf.core.common.data.local.entities.bilan

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * Pairs one answer with its responses and translations; each list may hold zero or several
 * entries.
 */
data class BilanAnswerWithResponsesEntity(
    val answer: BilanAnswerEntity,
    val response: List<BilanResponseEntity>,
    val messageKeyTranslation: List<TranslationEntity>,
    val popUpMessageTranslation: List<TranslationEntity>,
    val categoryKeyTranslation: List<TranslationEntity>,
    val videoTranslation: List<TranslationEntity>
)
