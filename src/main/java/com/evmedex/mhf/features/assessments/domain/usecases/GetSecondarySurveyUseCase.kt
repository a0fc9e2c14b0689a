/*
 * Returns the secondary survey questions for one category id, passing questionCategoryId unchanged
 * to SurveyRepository.getSecondarySurvey, which alone decides what an unknown id yields.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject

class GetSecondarySurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
){
    suspend operator fun invoke(questionCategoryId: Int): List<SurveyQuestion> {
        return surveyRepository.getSecondarySurvey(questionCategoryId)
    }
}
