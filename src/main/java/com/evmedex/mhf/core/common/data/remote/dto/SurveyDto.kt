/*
 * Holds one survey record decoded from remote JSON by kotlinx.serialization, keeping the server's
 * Int flags and codes as they arrive.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyDto(
    val id: Int,
    val component_id: Int,
    val title: String,
    val indication: String,
    val status: String,
    @SerialName("language_id")
    val languageId: Int? = null,
    @SerialName("expression_literal_id")
    val expressionLiteralId: Int? = null,
    @SerialName("last_button_label")
    val lastButtonLabel: String,
    @SerialName("is_requirement")
    val isRequirement: Int,
    @SerialName("in_session")
    val inSession: Int,
    @SerialName("report_type")
    val reportType: Int,
    @SerialName("type_s")
    val typeS: Int,
    val timer: Int,
    @SerialName("session_id")
    val sessionId: Int? = null,
    @SerialName("slide_group_id")
    val slideGroupId: Int? = null,
    @SerialName("should_show_score")
    val shouldShowScore: Int = 0,
    @SerialName("survey_identifier")
    val surveyIdentifier: String? = null
)
