/*
 * Groups one bilan category's questions with its score interpretations and its current,
 * last-finished and past progress records as an immutable value.
 */
package com.evmedex.common.domain.models.bilan

import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind

/**
 * Defaults give a threshold of 2 with a fixed message, empty interpretations and history, and null
 * progress records.
 */
data class BilanCategory(
    val id: Long,
    val kind: BilanKind,
    val bilanCategory: BilanCategoryKind,
    val colorHex: String?,
    val feedbackKey: String?,
    val title: String?,
    val priority: Int?,
    val orderInFlow: Int?,
    val maxScore: Int?,
    val threshhold: Int = 2,
    val threshHoldMessage: String? = "Please check your doctor",
    val questions: List<BilanQuestion>,
    val interpretations: List<BilanCategoryInterpretation> = emptyList(),
    val progress: BilanProgress? = null,
    val lastFinishedProgress: BilanProgress? = null,
    val progressHistory: List<BilanProgress> = emptyList(),
)
