/*
 * Exposes the stream of survey histories from SurveyRepository as a Flow, so collectors see the
 * list again each time the repository emits it.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSurveyHistoriesUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {
    operator fun invoke(): Flow<List<SurveyHistory>> {
        return surveyRepository.getSurveyHistories()
    }
}
