/*
 * Passes on the repository's flow of follow-up survey histories from the last 30 days, unchanged.
 * It is not suspend because it only hands back the Flow; any work happens when the Flow is
 * collected.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserFollowUpSurveyHistoriesByLast30Days @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {

    operator fun invoke(): Flow<List<SecondarySurveyHistory>> =
        surveyHistoryRepository.getLastFollowUpySurvey30DaysFlow()
}
