/*
 * Delegates to SurveyHistoryRepository.isUserHasCompletedPrimarySurvey and returns its Boolean
 * unchanged, with no time window named in the call.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject

class GetIsUserHasCompletedPrimarySurvey @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {
    suspend operator fun invoke(): Boolean {
        return  surveyHistoryRepository.isUserHasCompletedPrimarySurvey()
    }
}
