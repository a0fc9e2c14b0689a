/*
 * Exposes the bilan category tree as a Flow, delegating to BilanRepository.categoriesTree;
 * GetSurveyResultUseCase reads its first emission to score a survey.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.repository.BilanRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCategoriesV2UseCase  @Inject constructor(
    private val surveyRepository: BilanRepository
){
    operator fun invoke(): Flow<List<BilanCategory>>{
        return surveyRepository.categoriesTree()
    }
}
