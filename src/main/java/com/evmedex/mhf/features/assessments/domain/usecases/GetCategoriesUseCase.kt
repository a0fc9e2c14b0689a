/*
 * Returns every survey category together with its score interpretations by passing the call
 * straight through to SurveyRepository.getCategoriesWithInterpretation.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.mhf.features.assessments.domain.models.SurveyCategory
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository

){
    suspend operator fun invoke(): List<SurveyCategory>{
        return surveyRepository.getCategoriesWithInterpretation()
    }
}
