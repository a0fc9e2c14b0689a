/*
 * Holds one survey's fields as a plain data class with no Room annotation, so it maps to no table
 * by itself; flags such as isRequirement and shouldShowScore are Int, not Boolean.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class SurveyEntity(
    val id: Int,
    val componentId: Int,
    val title: String,
    val indication: String,
    val status: String,
    val languageId: Int?,
    val expressionLiteralId: Int?,
    val lastButtonLabel: String,
    val isRequirement: Int,
    val inSession: Int,
    val reportType: Int,
    val typeS: Int,
    val timer: Int,
    val sessionId: Int?,
    val slideGroupId: Int?,
    val shouldShowScore: Int,
    val surveyIdentifier: String?
)
