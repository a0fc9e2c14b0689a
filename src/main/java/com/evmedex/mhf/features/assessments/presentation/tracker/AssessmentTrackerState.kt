/*
 * Holds the assessment history list shown by the tracker, empty until loaded.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker

import com.evmedex.common.domain.models.bilan.BilanHistory

data class AssessmentTrackerState(
    val bilanHistories: List<BilanHistory> = emptyList(),
)
