/*
 * Serves survey questions and survey histories to the domain layer by combining a local survey
 * store, a remote service and the current language setting. Every read comes from the local source
 * and is mapped to domain models, with question and category text resolved in the language current
 * at call time. Every write goes to the local source first. submitSurvey and updateSurvey then
 * call the remote service and report only success or error, so a failed remote call leaves the
 * local record already stored.
 */
package com.evmedex.mhf.features.assessments.data.repository

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.local.entities.QuestionType
import com.evmedex.mhf.features.assessments.data.datasources.LocalSurveyDataSource
import com.evmedex.mhf.features.assessments.data.datasources.RemoteSurveyDataSource
import com.evmedex.mhf.features.assessments.data.mapper.toDomain
import com.evmedex.mhf.features.assessments.data.mapper.toEntity
import com.evmedex.mhf.features.assessments.data.mapper.toRequest
import com.evmedex.mhf.features.assessments.data.mapper.toSurveyQuestions
import com.evmedex.mhf.features.assessments.domain.models.SurveyCategory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistoryAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SurveyRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val localSurveyDataSource: LocalSurveyDataSource,
    private val remoteSurveyDataSource: RemoteSurveyDataSource
) : SurveyRepository {

    override suspend fun getPrimarySurvey(): List<SurveyQuestion> {
        // One stored entry can expand into several questions, and flatMap joins them in source
        // order; the language is read inside the lambda, so each entry uses the value current at
        // that moment.
        return localSurveyDataSource.getPrimarySurvey()
            .flatMap { it.toSurveyQuestions(QuestionType.PRIMARY, languageDatasource.currentLanguage.value) }
    }

    override suspend fun getSecondarySurvey(questionCategoryId: Int): List<SurveyQuestion> {
        return localSurveyDataSource.getSecondarySurvey(questionCategoryId)
            .flatMap { it.toSurveyQuestions(QuestionType.SECONDARY, languageDatasource.currentLanguage.value) }
    }
    /**
     * Answers are stored locally before any remote call, so they persist even if both remote calls
     * fail.
     */
    override suspend fun submitSurvey(surveyHistory: SurveyHistory): Result<Unit, DataError.Remote>{
        // Each answer is copied with surveyHistoryId set to this history's id, so every stored
        // answer links to this history whatever id it carried before.
        localSurveyDataSource.insertSurveyHistoryWithAnswers(
            surveyHistoryEntity = surveyHistory.toEntity(),
            answers = surveyHistory.answers.map { it.copy(surveyHistoryId = surveyHistory.id).toEntity() }
        )

        // The same relinking is repeated for the request, because the copies made for the local
        // insert are not kept.
        val result = remoteSurveyDataSource.submitSurveyHistoryAnswers(
            surveyHistoryAnswerRequest = surveyHistory.answers.map { it.copy(surveyHistoryId = surveyHistory.id) }.toRequest()
        )

        // The history is sent only on Result.Success, not on SuccessEmpty, and in that case the
        // result of sending it is returned.
        return when(result){
            is Result.Error -> result.asEmptyDataResult()
            is Result.Success -> remoteSurveyDataSource.submitSurveyHistory(surveyHistory.toRequest()).asEmptyDataResult()
            is Result.SuccessEmpty -> result.asEmptyDataResult()
        }
    }

    /**
     * Only the history record is stored and sent here; answers are neither saved nor submitted.
     */
    override suspend fun updateSurvey(surveyHistory: SurveyHistory): Result<Unit, DataError.Remote> {
        localSurveyDataSource.insertSurveyHistory(surveyHistory.toEntity())

        return remoteSurveyDataSource.submitSurveyHistory(surveyHistory.toRequest()).asEmptyDataResult()
    }

    override suspend fun saveSurveyHistoryAnswer(surveyHistoryAnswer: List<SurveyHistoryAnswer>) {
        // The answers are saved as given, without setting their surveyHistoryId.
        localSurveyDataSource.insertSurveyHistoryAnswer(surveyHistoryAnswer.map { it.toEntity() })
    }

    override suspend fun saveSurveyHistory(surveyHistory: SurveyHistory){
        localSurveyDataSource.insertSurveyHistory(surveyHistory.toEntity())
    }

    override suspend fun getLastSurveyHistory(): SurveyHistory? {
        return localSurveyDataSource.geLastSurveyHistory().toDomain()
    }

    override suspend fun getPhysicalActivityById(survey: String): List<SurveyHistoryAnswer> {
        // Null entries are dropped before mapping, so the result can be shorter than what the
        // local source returned.
        return localSurveyDataSource.getphysicalactivityById(survey).filterNotNull().map { it.toDomain() }
    }

    /**
     * A new list is emitted on each emission of the local flow; the !! throws if any entity maps
     * to null, which ends collection with an exception.
     */
    override fun getSurveyHistories(): Flow<List<SurveyHistory>> =
        localSurveyDataSource.getSurveyHistories().map {item ->

            if (item.isEmpty()) emptyList() else item.map { it.toDomain()!! }
        }

    override suspend fun getCategoriesWithInterpretation(): List<SurveyCategory> {
        // Interpretations use the language current at call time and are not re-mapped when it
        // changes later.
        return localSurveyDataSource.getCategoriesWithInterpretation().map { it.toDomain(languageDatasource.currentLanguage.value) }
    }

}
