/*
 * Immutable record of six survey scores, creation and update timestamps, and a bilan category.
 */
package com.evmedex.common.domain.models

import com.evmedex.common.domain.models.bilan.BilanCategory

data class SecondarySurveyHistory(
    val sarcfScore: Int? = 0,
    val scoffScore: Int? = 0,
    val mustScore: Int? = 0,
    val pymsScore: Int? = 0,
    val psqiScore: Int? = 0,
    val pssScore: Int? = 0,
    val updatedAt: Long,
    val createdAt: Long,
    val bilanCategory: BilanCategory,
)
