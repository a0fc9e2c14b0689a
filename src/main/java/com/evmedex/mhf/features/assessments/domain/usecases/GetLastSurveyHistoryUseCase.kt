/*
 * Returns the most recent survey history from SurveyRepository, or null when none exists, with no
 * extra processing or filtering.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject

class GetLastSurveyHistoryUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {
    suspend operator fun invoke(): SurveyHistory? {
        return surveyRepository.getLastSurveyHistory()
    }
}
