/*
 * Suspends for a one-time check of whether the initial survey was completed in the last three
 * months, delegating to SurveyHistoryRepository.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject

class GetIsUserHasCompletedInitialSurvey3Months @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {
    suspend operator fun invoke(): Boolean {
        return  surveyHistoryRepository.isUserHasCompletedInitialSurveyLast3Months()
    }
}
