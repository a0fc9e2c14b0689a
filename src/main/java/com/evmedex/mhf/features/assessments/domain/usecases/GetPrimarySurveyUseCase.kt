/*
 * Returns the primary survey questions by delegating to SurveyRepository.getPrimarySurvey and
 * leaving the list exactly as the repository builds it.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject

class GetPrimarySurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {
    suspend operator fun invoke(): List<SurveyQuestion> {
        return surveyRepository.getPrimarySurvey()
    }
}
