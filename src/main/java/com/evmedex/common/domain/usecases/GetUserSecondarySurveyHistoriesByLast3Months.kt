package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserSecondarySurveyHistoriesByLast3Months @Inject constructor(
    private val surveyHistoryRepository: SurveyHistoryRepository
) {

    /**
     * Returns the repository's 3-month secondary survey flow untransformed; not suspend since no
     * work happens here.
     */
    operator fun invoke(): Flow<List<SecondarySurveyHistory>> =
        surveyHistoryRepository.getLastSecondarySurvey3MonthsFlow()
}
