/*
 * Describes one survey question: its order, optional category and protocol, and the answers it
 * offers.
 */
package com.evmedex.mhf.features.assessments.domain.models

data class SurveyQuestion(
    val id: String,
    val title: String,
    val type: String,
    val order: Int,
    val surveyCategory: SurveyCategory? = null,
    val protocol: SurveyProtocol? = null,
    val answers: List<SurveyAnswer>,
)
