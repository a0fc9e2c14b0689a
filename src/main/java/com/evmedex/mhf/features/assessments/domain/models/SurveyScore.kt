/*
 * Holds integer scores for sleep, stress, physical activity and nutrition.
 */
package com.evmedex.mhf.features.assessments.domain.models

data class SurveyScore(
    val sleep: Int,
    val stress: Int,
    val physicalActivity: Int,
    val nutrition: Int,
)
