/*
 * Immutable record of one survey result: four core scores default to zero, while questionnaire
 * scores and module choices stay null until set.
 */
package com.evmedex.mhf.features.assessments.domain.models

import java.util.UUID

data class SurveyHistory(
    val id: String = UUID.randomUUID().toString(),
    val sleepScore: Int = 0,
    val stressScore: Int = 0,
    val physicalActivityScore: Int = 0,
    val nutritionScore: Int = 0,
    val sarcfScore: Int? = null,
    val scoffScore: Int? = null,
    val mustScore: Int? = null,
    val pymsScore: Int? = null,
    val pssScore: Int? = null,
    val psqiScore: Int? = null,
    val moduleChosen: String? = null,
    val recommendedModule: String? = null,
    val status: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val answers: List<SurveyHistoryAnswer> = emptyList()
)
