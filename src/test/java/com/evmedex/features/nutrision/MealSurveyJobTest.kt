/*
 * Runs the three-question meal survey end to end. The questions and translations are read from the
 * bundled assets and written to the harness database, then the survey view model is built on real
 * repositories. After three answers are picked, the test checks the GoToResult event, the stored
 * and posted history and the result message. The first question's stored translation is replaced
 * by a text with a written backslash-n, to check how question text becomes display text. Sign-in
 * happens before saving so the post reaches the harness server.
 */
package com.evmedex.features.nutrision

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.evmedex.core.desingsystem.R
import com.evmedex.features.FeatureHarness
import com.evmedex.features.nutrision.data.datasource.impl.LocalNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.NutritionSurveyDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.repository.NutritionHistoryRepositoryImpl
import com.evmedex.features.nutrision.data.repository.NutritionHistorySurveyRepositoryImpl
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.usecase.CalculateNutritionHistorySurveyScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetNutritionHistorySurveyUseCase
import com.evmedex.features.nutrision.domain.usecase.SaveNutritionHistoryUseCase
import com.evmedex.features.nutrision.presentation.result.NutritionResultViewModel
import com.evmedex.features.nutrision.presentation.survey.NutritionHistorySurveyAction
import com.evmedex.features.nutrision.presentation.survey.NutritionHistorySurveyEvent
import com.evmedex.features.nutrision.presentation.survey.NutritionHistorySurveyViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.ContentLocalDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealSurveyJobTest {

    private val app = FeatureHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun theQuestionnaireFromTheAssetsIsScoredStoredAndPosted() {
        app.signIn()
        // the first question's text: a written line break after a colon, then a colon, a space and a word that starts with n
        val firstQuestion = "Repas : \\nDans votre assiette : nombre de groupes d'aliments ?"
        // what the content download stores from the assets
        runBlocking {
            val assets = ContentLocalDataSourceImpl(Dispatchers.IO, app.context)
            // The !! fails the test at once if the asset can't be read; the questions must be
            // stored before the view model loads them.
            app.db.questionDao().insertQuestionsWithAnswers(assets.getLocalNutritionHistorySurvey()!!.map { it.toQuestionWithAnswersEntity() })
            // Only the translation keyed nutrition_history_q1 is replaced; every other key is
            // stored as the asset gives it.
            app.db.translationDao().insertTranslations(assets.getLocalNutritionHistorySurveyTranslation()!!.map { it.toTranslationEntity() }
                .map { if (it.messageKey == "nutrition_history_q1") it.copy(translatedText = firstQuestion) else it })
        }
        val histories = NutritionHistoryRepositoryImpl(
            app.language,
            LocalNutritionHistoryDataSourceImpl(app.db.nutritionHistoryDao()),
            RemoteNutritionHistoryDataSourceImpl(app.httpClient),
        )
        val survey = NutritionHistorySurveyViewModel(
            GetNutritionHistorySurveyUseCase(NutritionHistorySurveyRepositoryImpl(app.language, NutritionSurveyDataSourceImpl(app.db.questionDao()))),
            CalculateNutritionHistorySurveyScoreUseCase(),
            SaveNutritionHistoryUseCase(histories),
        )
        val events = mutableListOf<NutritionHistorySurveyEvent>()
        GlobalScope.launch(Dispatchers.Main.immediate) { survey.events.collect { events += it } }
        // The survey has three questions, and waiting for all of them also waits for their
        // translated texts.
        app.until { survey.uiState.value.questionWithAnswers.size == 3 }
        // The written backslash-n became a real line break and the space before it was dropped,
        // while the later " : n" stays as plain text.
        assertEquals("Repas :\nDans votre assiette : nombre de groupes d'aliments ?", survey.uiState.value.questionWithAnswers.minBy { it.order }.question)

        // second answer, third answer, first answer: 1 + 2 + 2
        listOf(1, 2, 0).forEachIndexed { page, answer ->
            val question = survey.uiState.value.questionWithAnswers[page]
            // Questions are taken by list position and answers after sorting by their order, so
            // the indexes 1, 2, 0 pick by displayed position.
            survey.onAction(NutritionHistorySurveyAction.OnAnswerSelected(question.id, question.answers.sortedBy { it.order }[answer]))
            // The third OnNextClick ends the survey and triggers the save.
            survey.onAction(NutritionHistorySurveyAction.OnNextClick)
        }
        app.until { events.isNotEmpty() }
        // The only event is the navigation to the result, carrying the total of 5.
        assertEquals(listOf<NutritionHistorySurveyEvent>(NutritionHistorySurveyEvent.GoToResult(5)), events)

        // The range from 0 to one day past now (86,400,000 ms) holds today's entry, and first
        // waits for the flow's first non-empty list because saving is asynchronous.
        val stored = runBlocking { histories.getPeriodicNutritionHistories(0, System.currentTimeMillis() + 86_400_000).first { it.isNotEmpty() } }.single()
        // A survey history is stored with meal type NONE and the survey total as its score.
        assertEquals(NutritionHistory.MealType.NONE to 5, stored.mealType to stored.score)
        // The post finishes after the local save, so the test waits for it before reading the
        // posted score.
        app.until { app.accountDetails()["m_h_f_nutrition_histories"]!!.jsonArray.isNotEmpty() }
        assertEquals("5", app.accountDetails()["m_h_f_nutrition_histories"]!!.jsonArray.single().jsonObject["score"]!!.jsonPrimitive.content)

        val result = NutritionResultViewModel(SavedStateHandle(mapOf("nutritionScore" to 5, "nutritionSource" to "survey")))
        // A survey score of 5 selects the message for scores 4 to 5.
        assertEquals(R.string.nutrition_survey_score_4_5, result.uiState.value.message)
    }
}
