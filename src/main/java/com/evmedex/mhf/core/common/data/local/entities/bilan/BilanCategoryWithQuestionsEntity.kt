/*
 * Groups a bilan category with its questions, interpretations and progress rows, plus the
 * translation lists for its title, feedback and threshold keys.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * It has no Room annotations, so each list is filled in when the object is built.
 */
data class BilanCategoryWithQuestionsEntity(
    val category: BilanCategoryEntity,
    val questions: List<BilanQuestionWithAnswersEntity>,
    val interpretations: List<BilanInterpretationEntityWithTranslations>,
    val progress: List<BilanProgressEntity>,
    val titleKeyTranslation: List<TranslationEntity>,
    val feedbackKeyTranslation: List<TranslationEntity>,
    val thresholdKeyTranslation: List<TranslationEntity>,
)
