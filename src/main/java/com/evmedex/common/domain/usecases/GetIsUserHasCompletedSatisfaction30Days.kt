/*
 * Returns the repository's answer for satisfaction survey completion in the last 30 days, via
 * isUserCompletedSatifactionLast30Days, without changing it.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject

class GetIsUserHasCompletedSatisfaction30Days @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {
    suspend operator fun invoke(): Boolean {
        return surveyHistoryRepository.isUserCompletedSatifactionLast30Days()
    }
}
