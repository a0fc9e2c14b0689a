/*
 * Serves survey content and survey history from local storage by handing each call straight to one
 * of three injected DAOs, with no caching or state of its own. Category and translation reads go
 * to the question-category DAO, and answer rows go to the answer-history DAO. Survey-history
 * records, whether saved or read back, go through the survey-history DAO. Most methods suspend,
 * but getSurveyHistories returns a Flow that the caller collects for ongoing updates.
 */
package com.evmedex.mhf.features.assessments.data.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.QuestionCategoryDao
import com.evmedex.mhf.core.common.data.local.dao.SurveyAnswerHistoriesDao
import com.evmedex.mhf.core.common.data.local.dao.SurveyHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithInterpretation
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryWithAnswers
import com.evmedex.mhf.features.assessments.data.datasources.LocalSurveyDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LocalSurveyDataSourceImpl @Inject constructor(
    private val questionCategoryDao: QuestionCategoryDao,
    private val surveyAnswerHistoryDao: SurveyAnswerHistoriesDao,
    private val surveyHistoryDao: SurveyHistoryDao
) : LocalSurveyDataSource {

    /**
     * The primary survey is every category with its translations, with no filter applied.
     */
    override suspend fun getPrimarySurvey(): List<QuestionCategoryWithTranslatedMessages> {
        return questionCategoryDao.getAllCategoriesWithTranslations()
    }

    /**
     * Narrows the category query to the given id, but still returns a list, which may be empty if
     * nothing matches.
     */
    override suspend fun getSecondarySurvey(questionCategoryId: Int): List<QuestionCategoryWithTranslatedMessages> {
        return questionCategoryDao.getAllCategoriesById(questionCategoryId)
    }

    override suspend fun insertSurveyHistoryAnswer(surveyHistoryAnswerEntity: List<SurveyAnswerHistoryEntity>) {
        surveyAnswerHistoryDao.insert(surveyHistoryAnswerEntity)
    }

    override suspend fun insertSurveyHistory(surveyHistoryEntity: SurveyHistoryEntity) {
        surveyHistoryDao.insert(surveyHistoryEntity)
    }

    /**
     * Passes the DAO's nullable result through unchanged, so callers must handle the case where no
     * history exists yet.
     */
    override suspend fun geLastSurveyHistory(): SurveyHistoryWithAnswers? {
        return surveyHistoryDao.getLastSurveyHistory()
    }

    /**
     * Not suspend: the Flow is returned at once, and the DAO's query only runs as the caller
     * collects it.
     */
    override fun getSurveyHistories(): Flow<List<SurveyHistoryWithAnswers>> {
        return surveyHistoryDao.getSurveyHistories()
    }

    /**
     * The survey string goes to the DAO query as given, with no checks or changes here.
     */
    override suspend fun getphysicalactivityById(survey: String): List<SurveyAnswerHistoryEntity> {
        return surveyAnswerHistoryDao.getphysicalactivityById(survey)
    }

    override suspend fun getCategoriesWithInterpretation(): List<QuestionCategoryWithInterpretation> {
        return questionCategoryDao.getAllCategoriesWithInterpretation()
    }

    override suspend fun insertSurveyHistoryWithAnswers(
        surveyHistoryEntity: SurveyHistoryEntity,
        answers: List<SurveyAnswerHistoryEntity>
    ) {
        // The answer DAO is passed in so that the history DAO can carry out both writes in a
        // single call, rather than the caller sequencing insertSurveyHistory and
        // insertSurveyHistoryAnswer.
        surveyHistoryDao.insertSurveyHistoryWithAnswers(surveyHistoryEntity, answers, surveyAnswerHistoryDao)
    }
}
