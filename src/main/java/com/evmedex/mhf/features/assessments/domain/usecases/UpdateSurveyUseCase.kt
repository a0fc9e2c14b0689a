/*
 * Forwards a SurveyHistory to SurveyRepository.updateSurvey and returns its Result unchanged, so
 * any remote failure reaches the caller as a DataError.Remote value.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import javax.inject.Inject

class UpdateSurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {
    suspend operator fun invoke(surveyHistory: SurveyHistory): Result<Unit, DataError.Remote> {
        return surveyRepository.updateSurvey(surveyHistory)
    }
}
