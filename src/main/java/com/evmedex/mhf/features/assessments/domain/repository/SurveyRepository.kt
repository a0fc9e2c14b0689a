/*
 * Declares the central survey data contract behind the use cases in this package. It loads the
 * primary questions, the secondary questions for a category id, and the categories with their
 * interpretations. It stores and reads survey histories and their answers, and sends histories
 * remotely with a typed remote error on failure.
 */
package com.evmedex.mhf.features.assessments.domain.repository

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.assessments.domain.models.SurveyCategory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistoryAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import kotlinx.coroutines.flow.Flow

interface SurveyRepository {
    /**
     * Returns a Flow, so callers receive the list of histories again whenever it is emitted again,
     * not a single snapshot.
     */
    fun getSurveyHistories(): Flow<List<SurveyHistory>>
    suspend fun getPrimarySurvey(): List<SurveyQuestion>

    suspend fun getSecondarySurvey(questionCategoryId: Int): List<SurveyQuestion>
    suspend fun getCategoriesWithInterpretation(): List<SurveyCategory>
    suspend fun saveSurveyHistory(surveyHistory: SurveyHistory)
    /**
     * Null means no survey history is available.
     */
    suspend fun getLastSurveyHistory(): SurveyHistory?
    suspend fun submitSurvey(surveyHistory: SurveyHistory): Result<Unit, DataError.Remote>

    /**
     * Failures come back as a DataError.Remote inside the Result rather than as an exception.
     */
    suspend fun updateSurvey(surveyHistory: SurveyHistory): Result<Unit, DataError.Remote>

    suspend fun saveSurveyHistoryAnswer(surveyHistoryAnswer: List<SurveyHistoryAnswer>)

    suspend fun getPhysicalActivityById(survey: String): List<SurveyHistoryAnswer>

}
