/*
 * Reports success straight away: it has no dependencies and returns Result.SuccessEmpty for any
 * SurveyHistory passed in.
 */
package com.evmedex.mhf.features.assessments.domain.usecases

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import javax.inject.Inject

class SubmitSurveyUseCase@Inject constructor(

) {
    suspend operator fun invoke(surveyHistory: SurveyHistory): Result<Unit, DataError.Remote> {
        return Result.SuccessEmpty
    }
}
