/*
 * Defines the network calls that submit survey results. Each returns a Result holding either the
 * response or a DataError.Remote.
 */
package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.assessments.data.dto.request.ScoringRequest
import com.evmedex.mhf.features.assessments.data.dto.request.SurveyHistoryAnswersListRequest
import com.evmedex.mhf.features.assessments.data.dto.request.SurveyHistoryResponses
import com.evmedex.mhf.features.assessments.data.dto.response.ScoringResponse

interface RemoteSurveyDataSource {
    /**
     * Sends a scoring request and, on success, yields the scoring response.
     */
    suspend fun submitSurveyHistory(
        scoringRequest : ScoringRequest,
    ) : Result<ScoringResponse, DataError.Remote>
    /**
     * Sends the list of history answers, and on success yields SurveyHistoryResponses.
     */
    suspend fun submitSurveyHistoryAnswers(surveyHistoryAnswerRequest : SurveyHistoryAnswersListRequest,
    ) : Result<SurveyHistoryResponses, DataError.Remote>
}
