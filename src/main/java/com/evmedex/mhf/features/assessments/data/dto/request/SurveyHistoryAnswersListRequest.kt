/*
 * Wraps answer requests in one serializable object under the key items.
 */
package com.evmedex.mhf.features.assessments.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class SurveyHistoryAnswersListRequest(val items: List<SurveyHistoryAnswerRequest>)
