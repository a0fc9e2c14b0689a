package com.evmedex.features.bilan

import android.os.Looper
import androidx.room.Room
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.SetUserInfoUseCase
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.features.bilan.data.repository.BilanRepositoryImpl
import com.evmedex.features.bilan.domain.usecases.GetBilanHistoriesGrouped
import com.evmedex.mhf.features.assessments.presentation.tracker.AssessmentTrackerViewModel
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote
import com.evmedex.features.bilan.presentation.BilanCompletion
import com.evmedex.features.bilan.presentation.BilanEvent
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanViewModel
import com.evmedex.features.gamification.domain.usecase.HandleAssessmentGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleCapsuleGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleEngagementGamificationUseCase
import com.evmedex.features.gamification.domain.usecase.HandleNutritionGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandlePhysicalActivityGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleSleepGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleStressGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import com.evmedex.mhf.features.onboarding.data.datasources.impl.AuthRemoteDataSourceImpl
import com.evmedex.mhf.features.onboarding.data.repository.AuthRepositoryImpl
import com.evmedex.mhf.features.onboarding.domain.usecase.LoginUseCase
import hostkeystore.AndroidKeyStoreStandIn
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer

/**
 * The bilan questionnaire engine through the app's view model, repository, Room database and HTTP
 * client, against the local server; the objects are joined as the app's Hilt modules join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BilanJobsTest {

    private lateinit var server: LocalServer
    private lateinit var database: MHFDatabase
    private lateinit var httpClient: HttpClient
    private lateinit var viewModel: BilanViewModel
    private lateinit var repo: BilanRepositoryImpl

    @Before
    fun setUp() {
        server = LocalServer.start()
        System.setProperty("mhf.server.url", server.url)
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferencesRepositoryImpl(Dispatchers.IO, DataSourceModuleProvider.provideEncryptedSharedPreferences(context))
        httpClient = NetworkModule.provideHttpClient(prefs)
        database = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
        val language = LanguageDatasourceImpl(context)
        val users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(httpClient), LocalUserDataSourceImpl(database.userDao()), language,
            database.bilanDao(), database.hydrationHistoryDao(), database.nutritionHistoryDao(),
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        // A signed-in user, as after the onboarding.
        createAccount("bilan@example.org", "Abcdef1!")
        runBlocking {
            val auth = AuthRepositoryImpl(AuthRemoteDataSourceImpl(httpClient))
            assertTrue(LoginUseCase(auth, SetUserInfoUseCase(prefs), SetFirstTimeLoginUseCase(prefs))("bilan@example.org", "Abcdef1!") is Result.Success)
            assertTrue(GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(prefs))() !is Result.Error)
            // The primary bilan of the content: one sleep category, one question.
            // The bilans of the content: a primary sleep category and a secondary stress one, one
            // question each.
            database.bilanDao().upsertCategories(listOf(
                BilanCategoryEntity(1, "INITIAL", "SOMMEIL", "#673AB7", "bilan_feedback_1", 1, 1, 4, 50, null),
                BilanCategoryEntity(5, "SECONDARY", "STRESS_SECONDAIRE", "#FF9800", "bilan_feedback_5", 1, 5, 10, 50, null),
                BilanCategoryEntity(7, "SATISFACTION", "SATISFACTION", "#009688", "bilan_feedback_7", 1, 7, 5, 50, null),
            ))
            database.bilanDao().upsertQuestions(listOf(
                BilanQuestionEntity(1, 1, "bilan_q1", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(51, 5, "bilan_q51", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(71, 7, "bilan_q71", 1, "SINGLE", scoreType = "SIMPLE"),
            ))
            database.bilanDao().upsertAnswers(listOf(
                BilanAnswerEntity(11, 1, "bilan_q1_a1", 1, "SIMPLE", scoreValue = 0f),
                BilanAnswerEntity(12, 1, "bilan_q1_a2", 2, "SIMPLE", scoreValue = 3f),
                BilanAnswerEntity(511, 51, "bilan_q51_a1", 1, "SIMPLE", scoreValue = 2f),
                BilanAnswerEntity(711, 71, "bilan_q71_a1", 1, "SIMPLE", scoreValue = 0f),
            ))
        }
        repo = BilanRepositoryImpl(database.bilanDao(), users, language, httpClient)
        viewModel = BilanViewModel(
            repo, users, SubmitSurveyUseCase(),
            UpdateUserChosenModuleUseCase(UpdateUserDetailsUseCase(users), GetUserUseCase(users)),
            SubmitBilanHistoryRemote(repo),
            GetNutritionProfilUsecaseWithMustScore(GetUserUseCase(users), GetUserBmiUsecase(GetUserUseCase(users)), unused()),
            // Gamification is not part of this job: its event, logged after the history is sent,
            // ends at these stand-ins.
            LogGamificationEventUseCase(
                HandleStressGamificationEventUseCase(unused(), unused()),
                HandleSleepGamificationEventUseCase(unused(), unused()),
                HandleEngagementGamificationUseCase(unused(), unused()),
                HandleNutritionGamificationEventUseCase(unused(), unused()),
                HandlePhysicalActivityGamificationEventUseCase(unused(), unused()),
                HandleAssessmentGamificationEventUseCase(unused(), unused()),
                HandleCapsuleGamificationEventUseCase(unused(), unused()),
            ),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("mhf.server.url")
        server.stop()
        database.close()
    }

    @Test
    fun primaryBilan_answerEachQuestion_thenScoresAreSavedSentAndInTheHistory() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Primary))
        waitFor("the first question") { viewModel.uiState.value.currentQuestion?.id == 1L }

        // Continue without an answer asks for one.
        viewModel.onEvent(BilanEvent.Continue)
        assertEquals("error", viewModel.uiState.value.answerPopup)
        viewModel.onEvent(BilanEvent.DismissAnswerPopup)

        viewModel.onEvent(BilanEvent.SelectAnswer(1, 12))
        waitFor("the stored answer") { viewModel.uiState.value.currentQuestion?.answers?.any { it.id == 12L && it.response != null } == true }
        // The category's running score follows the answer.
        waitFor("the running score") { viewModel.uiState.value.currentCategory?.progress?.score == 3 }
        viewModel.onEvent(BilanEvent.Continue)
        waitFor("the end of the category") { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        waitFor("the primary completion") { viewModel.uiState.value.completion == BilanCompletion.PrimaryDone }

        // The run is stored as finished with the category's score, and its history reaches the server.
        fun finished() = runBlocking { database.bilanDao().observeCategoryTree(1).first()!!.progress.firstOrNull { it.status == "FINISHED" } }
        waitFor("the finished progress") { finished() != null }
        val progress = finished()!!
        assertEquals(3, progress.score)
        assertEquals(3, progress.sleepScore)
        waitFor("the history on the server") {
            runBlocking { httpClient.get("${server.url}/api/users/account_details").bodyAsText() }.contains(progress.id)
        }

        // The assessment history (dashboard tab) shows the day's primary bilan: a sleep score of
        // 3 out of 16 reads as 81 %.
        val tracker = AssessmentTrackerViewModel(GetBilanHistoriesGrouped(repo))
        waitFor("the assessment history") { tracker.uiState.value.bilanHistories.isNotEmpty() }
        val day = tracker.uiState.value.bilanHistories.single() as BilanHistory.InitialDay
        assertEquals(81, day.sleepScore)
        assertEquals(listOf(progress.id), day.progressIds)
    }

    @Test
    fun secondaryBilan_introThenQuestions_thenThirdStepWithItsScore() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Secondary("STRESS_SECONDAIRE")))
        // Only the requested category is run, behind its intro.
        waitFor("the intro") { viewModel.uiState.value.showSecondaryIntro }
        assertEquals(listOf(5L), viewModel.uiState.value.categories.map { it.id })
        viewModel.onEvent(BilanEvent.SecondaryIntroContinue)
        waitFor("the question") { !viewModel.uiState.value.showSecondaryIntro && viewModel.uiState.value.currentQuestion?.id == 51L }

        viewModel.onEvent(BilanEvent.SelectAnswer(51, 511))
        waitFor("the running score") { viewModel.uiState.value.currentCategory?.progress?.score == 2 }
        viewModel.onEvent(BilanEvent.Continue)
        waitFor("the end of the category") { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        waitFor("the secondary completion") { viewModel.uiState.value.completion == BilanCompletion.SecondaryDone("STRESS_SECONDAIRE", 5) }

        // The stress score is the PSS of the run.
        waitFor("the finished run") {
            runBlocking { database.bilanDao().observeCategoryTree(5).first()!!.progress.any { it.status == "FINISHED" && it.pssScore == 2 } }
        }
    }

    @Test
    fun satisfactionQuestionnaire_answered_thenSavedAndClosed() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Satisfaction("SATISFACTION")))
        waitFor("the question") { viewModel.uiState.value.currentQuestion?.id == 71L }
        // The satisfaction questionnaire has no intro.
        assertTrue(!viewModel.uiState.value.showSecondaryIntro)
        viewModel.onEvent(BilanEvent.SelectAnswer(71, 711))
        waitFor("the stored answer") { viewModel.uiState.value.currentQuestion?.answers?.any { it.response != null } == true }
        viewModel.onEvent(BilanEvent.Continue)
        waitFor("the end of the questionnaire") { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        waitFor("the satisfaction completion") { viewModel.uiState.value.completion == BilanCompletion.SatisfactionDone("SATISFACTION", 7) }
        waitFor("the finished run") {
            runBlocking { database.bilanDao().observeCategoryTree(7).first()!!.progress.any { it.status == "FINISHED" } }
        }
    }

    /** A dependency outside this job: any call to it fails. */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /** An account made through the server's own register call, as another device would. */
    private fun createAccount(email: String, password: String) {
        val connection = URL("${server.url}/api/mhf/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"email_address":"$email","password":"$password","password_confirmation":"$password","age":30,"activation_code":""}""".toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
