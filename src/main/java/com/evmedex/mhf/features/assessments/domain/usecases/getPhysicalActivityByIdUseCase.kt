/*
 * Returns the stored SurveyHistoryAnswer list for the given survey string by delegating to
 * SurveyRepository.getPhysicalActivityById without any filtering.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.mhf.features.assessments.domain.models.SurveyHistoryAnswer
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject

class getPhysicalActivityByIdUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {
    suspend operator fun invoke(survey: String): List<SurveyHistoryAnswer> {
        return surveyRepository.getPhysicalActivityById(survey)
    }
}
