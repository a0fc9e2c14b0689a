/*
 * Returns SurveyHistoryRepository.isUserHasCompletedSecondarySurvey unchanged; unlike the initial
 * and satisfaction checks, its name gives no time window.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject

class GetIsUserHasCompletedSecondarySurvey @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {
    suspend operator fun invoke(): Boolean {
        return surveyHistoryRepository.isUserHasCompletedSecondarySurvey()
    }
}
