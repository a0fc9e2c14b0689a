package com.evmedex.features.bilan

import androidx.room.Room
import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.FeatureHarness
import com.evmedex.features.bilan.data.repository.BilanRepositoryImpl
import com.evmedex.features.bilan.domain.usecases.GetBilanHistoriesGrouped
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote
import com.evmedex.features.bilan.presentation.BilanCompletion
import com.evmedex.features.bilan.presentation.BilanEvent
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanViewModel
import com.evmedex.features.bilan.presentation.score.ScoreScreenViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import com.evmedex.mhf.features.assessments.presentation.tracker.AssessmentTrackerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bilan questionnaire engine through the app's view model, repository, Room database and HTTP
 * client, against the local server; the objects are joined as the app's Hilt modules join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BilanJobsTest {

    private lateinit var app: FeatureHarness
    private lateinit var viewModel: BilanViewModel
    private lateinit var repo: BilanRepositoryImpl

    @Before
    fun setUp() {
        app = FeatureHarness()
        app.signIn()
        val database = app.db
        val users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(app.httpClient), LocalUserDataSourceImpl(database.userDao()), app.language,
            app.db.bilanDao(), database.hydrationHistoryDao(), database.nutritionHistoryDao(),
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        runBlocking {
            // The signed-in user, as after the onboarding.
            assertTrue(GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(SharedPreferencesRepositoryImpl(Dispatchers.IO, app.prefs)))() !is Result.Error)
            // The bilans of the content: a primary sleep category and a secondary stress one, one
            // question each.
            app.db.bilanDao().upsertCategories(listOf(
                BilanCategoryEntity(1, "INITIAL", "SOMMEIL", "#673AB7", "bilan_feedback_1", 1, 1, 4, 50, null),
                BilanCategoryEntity(5, "SECONDARY", "STRESS_SECONDAIRE", "#FF9800", "bilan_feedback_5", 1, 5, 10, 50, null),
                BilanCategoryEntity(7, "SATISFACTION", "SATISFACTION", "#009688", "bilan_feedback_7", 1, 7, 5, 50, null),
            ))
            app.db.bilanDao().upsertQuestions(listOf(
                BilanQuestionEntity(1, 1, "bilan_q1", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(51, 5, "bilan_q51", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(71, 7, "bilan_q71", 1, "SINGLE", scoreType = "SIMPLE"),
            ))
            app.db.bilanDao().upsertAnswers(listOf(
                BilanAnswerEntity(11, 1, "bilan_q1_a1", 1, "SIMPLE", scoreValue = 0f),
                BilanAnswerEntity(12, 1, "bilan_q1_a2", 2, "SIMPLE", scoreValue = 3f),
                BilanAnswerEntity(511, 51, "bilan_q51_a1", 1, "SIMPLE", scoreValue = 2f),
                BilanAnswerEntity(711, 71, "bilan_q71_a1", 1, "SIMPLE", scoreValue = 0f),
            ))
        }
        repo = BilanRepositoryImpl(app.db.bilanDao(), users, app.language, app.httpClient)
        viewModel = BilanViewModel(
            repo, users, SubmitSurveyUseCase(),
            UpdateUserChosenModuleUseCase(UpdateUserDetailsUseCase(users), GetUserUseCase(users)),
            SubmitBilanHistoryRemote(repo),
            GetNutritionProfilUsecaseWithMustScore(GetUserUseCase(users), GetUserBmiUsecase(GetUserUseCase(users)), app.notYetBuilt()),
            // The assessment event, logged after the history is sent, ends at the harness's stand-in.
            app.gamification(),
        )
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun primaryBilan_answerEachQuestion_thenScoresAreSavedSentAndInTheHistory() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Primary))
        app.until { viewModel.uiState.value.currentQuestion?.id == 1L }

        // Continue without an answer asks for one.
        viewModel.onEvent(BilanEvent.Continue)
        assertEquals("error", viewModel.uiState.value.answerPopup)
        viewModel.onEvent(BilanEvent.DismissAnswerPopup)

        viewModel.onEvent(BilanEvent.SelectAnswer(1, 12))
        app.until { viewModel.uiState.value.currentQuestion?.answers?.any { it.id == 12L && it.response != null } == true }
        // The category's running score follows the answer.
        app.until { viewModel.uiState.value.currentCategory?.progress?.score == 3 }
        viewModel.onEvent(BilanEvent.Continue)
        app.until { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        app.until { viewModel.uiState.value.completion == BilanCompletion.PrimaryDone }

        // The run is stored as finished with the category's score, and its history reaches the server.
        fun finished() = runBlocking { app.db.bilanDao().observeCategoryTree(1).first()!!.progress.firstOrNull { it.status == "FINISHED" } }
        app.until { finished() != null }
        val progress = finished()!!
        assertEquals(3, progress.score)
        assertEquals(3, progress.sleepScore)
        app.until {
            app.accountDetails().toString().contains(progress.id)
        }

        // The assessment history (dashboard tab) shows the day's primary bilan: a sleep score of
        // 3 out of 16 reads as 81 %.
        val tracker = AssessmentTrackerViewModel(GetBilanHistoriesGrouped(repo))
        app.until { tracker.uiState.value.bilanHistories.isNotEmpty() }
        val day = tracker.uiState.value.bilanHistories.single() as BilanHistory.InitialDay
        assertEquals(81, day.sleepScore)
        assertEquals(listOf(progress.id), day.progressIds)

        // The primary results screen: the category's percent, and it is the one recommended.
        val scores = ScoreScreenViewModel(repo)
        app.until { scores.ui.value.items.isNotEmpty() }
        assertEquals(listOf(81), scores.ui.value.items.map { it.percent })
        assertEquals(1L, scores.ui.value.recommendedCategoryId)
    }

    @Test
    fun secondaryBilan_introThenQuestions_thenThirdStepWithItsScore() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Secondary("STRESS_SECONDAIRE")))
        // Only the requested category is run, behind its intro.
        app.until { viewModel.uiState.value.showSecondaryIntro }
        assertEquals(listOf(5L), viewModel.uiState.value.categories.map { it.id })
        viewModel.onEvent(BilanEvent.SecondaryIntroContinue)
        app.until { !viewModel.uiState.value.showSecondaryIntro && viewModel.uiState.value.currentQuestion?.id == 51L }

        viewModel.onEvent(BilanEvent.SelectAnswer(51, 511))
        app.until { viewModel.uiState.value.currentCategory?.progress?.score == 2 }
        viewModel.onEvent(BilanEvent.Continue)
        app.until { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        app.until { viewModel.uiState.value.completion == BilanCompletion.SecondaryDone("STRESS_SECONDAIRE", 5) }

        // The stress score is the PSS of the run.
        app.until {
            runBlocking { app.db.bilanDao().observeCategoryTree(5).first()!!.progress.any { it.status == "FINISHED" && it.pssScore == 2 } }
        }
    }

    @Test
    fun satisfactionQuestionnaire_answered_thenSavedAndClosed() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Satisfaction("SATISFACTION")))
        app.until { viewModel.uiState.value.currentQuestion?.id == 71L }
        // The satisfaction questionnaire has no intro.
        assertTrue(!viewModel.uiState.value.showSecondaryIntro)
        viewModel.onEvent(BilanEvent.SelectAnswer(71, 711))
        app.until { viewModel.uiState.value.currentQuestion?.answers?.any { it.response != null } == true }
        viewModel.onEvent(BilanEvent.Continue)
        app.until { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        app.until { viewModel.uiState.value.completion == BilanCompletion.SatisfactionDone("SATISFACTION", 7) }
        app.until {
            runBlocking { app.db.bilanDao().observeCategoryTree(7).first()!!.progress.any { it.status == "FINISHED" } }
        }
    }
}
