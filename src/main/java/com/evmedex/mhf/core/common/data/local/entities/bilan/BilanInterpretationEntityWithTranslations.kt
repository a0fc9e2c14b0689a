/*
 * Pairs a BilanInterpretationEntity with the translation rows for its messageKey and titleKey, in
 * the form held by the interpretations list of BilanCategoryWithQuestionsEntity.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

data class BilanInterpretationEntityWithTranslations(
    val interpretation: BilanInterpretationEntity,
    val messageKeyTranslation: List<TranslationEntity>,
    val titleKeyTranslation: List<TranslationEntity>
)
