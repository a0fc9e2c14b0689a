/*
 * Declares the local storage contract for the assessment feature. It reads survey question
 * categories, either the primary set or the secondary set for one category id, along with their
 * interpretations. It also writes survey histories with their answer rows and reads them back.
 */
package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithInterpretation
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryWithAnswers
import kotlinx.coroutines.flow.Flow

interface LocalSurveyDataSource {
    suspend fun getPrimarySurvey() : List<QuestionCategoryWithTranslatedMessages>
    suspend fun getSecondarySurvey(questionCategoryId : Int) : List<QuestionCategoryWithTranslatedMessages>
    suspend fun getCategoriesWithInterpretation() : List<QuestionCategoryWithInterpretation>
    suspend fun insertSurveyHistoryAnswer(surveyHistoryAnswerEntity: List<SurveyAnswerHistoryEntity>)
    suspend fun insertSurveyHistory(surveyHistoryEntity: SurveyHistoryEntity)
    /**
     * Writes a history and its answers in one call, as an alternative to the two separate insert
     * methods above.
     */
    suspend fun insertSurveyHistoryWithAnswers(surveyHistoryEntity: SurveyHistoryEntity, answers: List<SurveyAnswerHistoryEntity>)
    /**
     * Unlike the other reads, this is not suspend and returns a Flow, so callers collect it
     * instead of awaiting a single result.
     */
    fun getSurveyHistories() : Flow<List<SurveyHistoryWithAnswers>>
    /**
     * The result is nullable, so callers must handle the case where no history is returned.
     */
    suspend fun geLastSurveyHistory() : SurveyHistoryWithAnswers?
    suspend fun getphysicalactivityById(survey: String) : List<SurveyAnswerHistoryEntity>
}
