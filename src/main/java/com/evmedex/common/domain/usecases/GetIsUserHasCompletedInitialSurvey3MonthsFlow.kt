/*
 * Returns the repository's Flow form of the three-month initial survey check, for callers that
 * collect it rather than query it once.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetIsUserHasCompletedInitialSurvey3MonthsFlow @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {
    operator fun invoke(): Flow<Boolean> {
        return surveyHistoryRepository.isUserHasCompletedInitialSurveyLast3MonthsFlow()
    }
}
