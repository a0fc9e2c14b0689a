/*
 * Drives the bilan questionnaire end to end under Robolectric. setUp signs in through the harness,
 * builds a user repository, seeds the Room bilan tables with categories, questions and answers,
 * and wires a BilanViewModel over the same repository that the assertions read. Each test sends
 * BilanEvents to the view model and polls uiState until the expected step shows, then checks what
 * the DAO stored, what the HTTP client sent or what the server's account holds. Tests that need
 * the Compose screen use showScreen, which records the navigation callbacks, together with the
 * local until, which also advances the main looper. withSentLog copies the client's printed output
 * so request bodies can be searched.
 */
package com.evmedex.features.bilan

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.usecases.UpdateUserRecommendedModuleUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.FeatureHarness
import com.evmedex.features.bilan.data.repository.BilanRepositoryImpl
import com.evmedex.features.bilan.domain.usecases.GetBilanHistoriesGrouped
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.features.bilan.presentation.BilanCompletion
import com.evmedex.features.bilan.presentation.BilanEvent
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanScreenRoot
import com.evmedex.features.bilan.presentation.BilanViewModel
import com.evmedex.features.bilan.presentation.recommendation.RecommendationScreenViewModel
import com.evmedex.features.bilan.presentation.score.ScoreScreenViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.assessments.data.datasources.impl.LocalSurveyDataSourceImpl
import com.evmedex.mhf.features.assessments.data.datasources.impl.RemoteSurveyDataSourceImpl
import com.evmedex.mhf.features.assessments.data.repository.SurveyRepositoryImpl
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.UpdateSurveyUseCase
import com.evmedex.mhf.features.assessments.presentation.tracker.AssessmentTrackerViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.LocalBackend

/**
 * The bilan questionnaire engine through the app's view model, repository, Room database and HTTP
 * client, against the local server; the objects are joined as the app's Hilt modules join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BilanJobsTest {

    /**
     * Built in setUp and closed in tearDown; it supplies the database, HTTP client, preferences,
     * language and polling loop that every test shares.
     */
    private lateinit var app: FeatureHarness
    /**
     * Driven both by direct events and by the composed screen in showScreen, so the screen and the
     * test see one state.
     */
    private lateinit var viewModel: BilanViewModel
    private lateinit var repo: BilanRepositoryImpl
    /**
     * Kept as a field so tests can read and update the stored user with the same repository the
     * view model uses.
     */
    private lateinit var users: UserRepositoryImpl

    @Before
    fun setUp() {
        // signIn comes before the user repository, because the user details fetched below need the
        // signed-in account.
        app = FeatureHarness()
        app.signIn()
        val database = app.db
        // The Firebase controller passed here does nothing in enable, so building the repository
        // makes no Firebase call.
        users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(app.httpClient), LocalUserDataSourceImpl(database.userDao()), app.language,
            app.db.bilanDao(), database.hydrationHistoryDao(), database.nutritionHistoryDao(),
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        // Seeding finishes before the view model is created, so the first Start sees the full
        // category tree.
        runBlocking {
            // The signed-in user, as after the onboarding.
            assertTrue(GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(SharedPreferencesRepositoryImpl(Dispatchers.IO, app.prefs)))() !is Result.Error)
            // The bilans of the content: a primary sleep category and a secondary stress one, one
            // question each.
            app.db.bilanDao().upsertCategories(listOf(
                BilanCategoryEntity(1, "INITIAL", "SOMMEIL", "#673AB7", "bilan_feedback_1", 1, 1, 4, 50, null),
                BilanCategoryEntity(5, "SECONDARY", "STRESS_SECONDAIRE", "#FF9800", "bilan_feedback_5", 1, 5, 10, 50, null),
                BilanCategoryEntity(7, "SATISFACTION", "SATISFACTION", "#009688", "bilan_feedback_7", 1, 7, 5, 50, null),
                BilanCategoryEntity(6, "FOLLOW_UP", "STRESS_FOLLOW_UP", "#FF9800", null, 1, 6, 10, 50, null),
                BilanCategoryEntity(8, "FOLLOW_UP", "ACTIVITE_PHYSIQUE_FOLLOW_UP", "#03A9F4", null, 1, 8, 10, 50, null),
                BilanCategoryEntity(9, "SECONDARY", "ACTIVITE_PHYSIQUE_SECONDAIRE", "#03A9F4", null, 1, 9, 10, 50, null),
            ))
            // The second argument links a question to its category, for example 51 under 5, and
            // the fourth orders it within the category, as 81 then 82 under 8.
            app.db.bilanDao().upsertQuestions(listOf(
                BilanQuestionEntity(1, 1, "bilan_q1", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(51, 5, "bilan_q51", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(71, 7, "bilan_q71", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(61, 6, "bilan_q61", 1, "SINGLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(81, 8, "bilan_q81", 1, "PHYSICAL_ACTIVITY", scoreType = "SIMPLE"),
                BilanQuestionEntity(82, 8, "bilan_q82", 2, "PHYSICAL_RESULT_FOLLOW_UP", scoreType = "SIMPLE"),
                BilanQuestionEntity(91, 9, "bilan_q91", 1, "MULTIPLE", scoreType = "SIMPLE"),
                BilanQuestionEntity(92, 9, "bilan_q92", 2, "MULTIPLE", scoreType = "SIMPLE"),
            ))
            // Answers link to their question by the second argument; scoreValue feeds the running
            // score (answer 12 scores 3, answer 511 scores 2), and categoryKey carries the
            // activity or profile key read by the physical-activity flows.
            app.db.bilanDao().upsertAnswers(listOf(
                BilanAnswerEntity(11, 1, "bilan_q1_a1", 1, "SIMPLE", scoreValue = 0f),
                BilanAnswerEntity(12, 1, "bilan_q1_a2", 2, "SIMPLE", scoreValue = 3f),
                BilanAnswerEntity(511, 51, "bilan_q51_a1", 1, "SIMPLE", scoreValue = 2f),
                BilanAnswerEntity(711, 71, "bilan_q71_a1", 1, "SIMPLE", scoreValue = 0f),
                BilanAnswerEntity(611, 61, "bilan_q61_a1", 1, "SIMPLE", scoreValue = 2f),
                BilanAnswerEntity(811, 81, "bilan_q81_a1", 1, "PHYSICAL_ACTIVITY", categoryKey = "WALK"),
                BilanAnswerEntity(821, 82, "bilan_q82_a1", 1, "DEGRADATION_MODULE"),
                BilanAnswerEntity(911, 91, "bilan_q91_a1", 1, "PHYSICAL_ACTIVITY_PROFILE", categoryKey = "PROFILE_FATIGUE"),
                BilanAnswerEntity(921, 92, "bilan_q92_a1", 1, "PHYSICAL_ACTIVITY_PROFILE", categoryKey = "PROFILE_CRAINTIF"),
            ))
        }
        // Built on the same DAO, user repository and client, so what the view model writes is what
        // the assertions and the later view models read.
        repo = BilanRepositoryImpl(app.db.bilanDao(), users, app.language, app.httpClient)
        // Each collaborator is made by hand in the order the view model's constructor takes them.
        viewModel = BilanViewModel(
            repo, users, SubmitSurveyUseCase(),
            UpdateUserChosenModuleUseCase(UpdateUserDetailsUseCase(users), GetUserUseCase(users)),
            SubmitBilanHistoryRemote(repo),
            GetNutritionProfilUsecaseWithMustScore(GetUserUseCase(users), GetUserBmiUsecase(GetUserUseCase(users)), app.notYetBuilt()),
            // The assessment event, logged after the history is sent, ends at the harness's stand-in.
            app.gamification(),
        )
    }

    /**
     * Releases the harness after each test.
     */
    @After
    fun tearDown() = app.close()

    @Test
    fun primaryBilan_answerEachQuestion_thenScoresAreSavedSentAndInTheHistory() {
        // The first question shown is question 1 of category 1, the only INITIAL category seeded
        // here.
        viewModel.onEvent(BilanEvent.Start(BilanMode.Primary))
        app.until { viewModel.uiState.value.currentQuestion?.id == 1L }

        // Continue without an answer asks for one.
        viewModel.onEvent(BilanEvent.Continue)
        // With no response on the question, Continue opens the answer popup instead of moving on;
        // it is dismissed so that later state checks are not blocked by it.
        assertEquals("error", viewModel.uiState.value.answerPopup)
        viewModel.onEvent(BilanEvent.DismissAnswerPopup)

        // SelectAnswer takes the question id and then the answer id; answer 12 carries a score
        // value of 3.
        viewModel.onEvent(BilanEvent.SelectAnswer(1, 12))
        app.until { viewModel.uiState.value.currentQuestion?.answers?.any { it.id == 12L && it.response != null } == true }
        // The category's running score follows the answer.
        app.until { viewModel.uiState.value.currentCategory?.progress?.score == 3 }
        viewModel.onEvent(BilanEvent.Continue)
        // Continue on the last question of a category opens the finished popup, and confirming it
        // with no INITIAL category left ends the run as PrimaryDone.
        app.until { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        app.until { viewModel.uiState.value.completion == BilanCompletion.PrimaryDone }

        // The run is stored as finished with the category's score, and its history reaches the server.
        fun finished() = runBlocking { app.db.bilanDao().observeCategoryTree(1).first()!!.progress.firstOrNull { it.status == "FINISHED" } }
        app.until { finished() != null }
        val progress = finished()!!
        assertEquals(3, progress.score)
        assertEquals(3, progress.sleepScore)
        // The history is sent in the background, so the check waits until the progress id appears
        // in the account details held by the server.
        app.until {
            app.accountDetails().toString().contains(progress.id)
        }

        // The assessment history (dashboard tab) shows the day's primary bilan: a sleep score of
        // 3 out of 16 reads as 81 %.
        val tracker = AssessmentTrackerViewModel(GetBilanHistoriesGrouped(repo))
        app.until { tracker.uiState.value.bilanHistories.isNotEmpty() }
        // single fails if more than one day is grouped, and the cast fails if that day is not an
        // InitialDay.
        val day = tracker.uiState.value.bilanHistories.single() as BilanHistory.InitialDay
        // 81 matches (16 − 3) / 16 = 81.25 %, cut to a whole number.
        assertEquals(81, day.sleepScore)
        assertEquals(listOf(progress.id), day.progressIds)

        // The primary results screen: the category's percent, and it is the one recommended.
        val scores = ScoreScreenViewModel(repo)
        app.until { scores.ui.value.items.isNotEmpty() }
        assertEquals(listOf(81), scores.ui.value.items.map { it.percent })
        // With one scored category, that category is the recommended one.
        assertEquals(1L, scores.ui.value.recommendedCategoryId)
    }

    @Test
    fun primaryBilan_eachCategorysHistoryCarriesItsOwnAnswers() {
        runBlocking {
            // Adds a second INITIAL category, STRESS with id 2, holding one question 2 and its
            // answer 21, so the primary run crosses two categories.
            app.db.bilanDao().upsertCategories(listOf(BilanCategoryEntity(2, "INITIAL", "STRESS", "#FF9800", null, 2, 2, 4, 50, null)))
            app.db.bilanDao().upsertQuestions(listOf(BilanQuestionEntity(2, 2, "bilan_q2", 1, "SINGLE", scoreType = "SIMPLE")))
            app.db.bilanDao().upsertAnswers(listOf(BilanAnswerEntity(21, 2, "bilan_q2_a1", 1, "SIMPLE", scoreValue = 1f)))
        }
        withSentLog { log ->
            viewModel.onEvent(BilanEvent.Start(BilanMode.Primary))
            answer(1, 12)
            finishCategory()
            answer(2, 21)
            finishCategory()
            // The histories as the app's HTTP client sends them to the server.
            fun sent(categoryId: Int) = synchronized(log) { log.lastOrNull { "\"category_id\":$categoryId," in it && "\"answers\"" in it } }
            until { sent(1) != null && sent(2) != null }
            // The trailing comma after the id keeps 12 from matching a longer id such as 120; the
            // message is the body itself.
            assertTrue(sent(1)!!, "\"answer_id\":12," in sent(1)!! && "\"answer_id\":21," !in sent(1)!!)
            assertTrue(sent(2)!!, "\"answer_id\":21," in sent(2)!! && "\"answer_id\":12," !in sent(2)!!)
        }
    }

    @Test
    fun sliderAnswer_changedTwice_isStoredAndSentWithItsLastValue() {
        runBlocking {
            // Question 2 is added to category 1 at position 2 as a SLIDER question whose single
            // answer is a RANGE, so category 1 has two questions here.
            app.db.bilanDao().upsertQuestions(listOf(BilanQuestionEntity(2, 1, "bilan_q2", 2, "SLIDER", scoreType = "SIMPLE")))
            app.db.bilanDao().upsertAnswers(listOf(BilanAnswerEntity(21, 2, "bilan_q2_a1", 1, "RANGE")))
        }
        withSentLog { log ->
            viewModel.onEvent(BilanEvent.Start(BilanMode.Primary))
            answer(1, 12)
            // Question 1 is no longer the last one in the category, so Continue moves to question
            // 2 instead of opening the finished popup.
            viewModel.onEvent(BilanEvent.Continue)
            until { viewModel.uiState.value.currentQuestion?.id == 2L }
            // Each update waits until the state shows its value before the next is sent, so 10 is
            // surely replaced by 20.
            for (value in listOf(10f, 20f)) {
                viewModel.onEvent(BilanEvent.UpdateSlider(2, 21, value))
                until { viewModel.uiState.value.currentQuestion?.answers?.single()?.response?.numericValue == value }
            }
            finishCategory()
            val sent = { synchronized(log) { log.lastOrNull { "\"category_id\":1," in it && "\"answers\"" in it } } }
            until { sent() != null }
            // The sent body holds the slider value as the string "20.0", and the earlier "10.0"
            // must not appear.
            assertTrue(sent()!!, "\"range_value\":\"20.0\"" in sent()!! && "\"range_value\":\"10.0\"" !in sent()!!)
        }
    }

    @Test
    fun secondaryBilan_introThenQuestions_thenThirdStepWithItsScore() {
        // Secondary mode names the category type to run, not its id.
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
        // SecondaryDone carries the category type and its id, 5.
        app.until { viewModel.uiState.value.completion == BilanCompletion.SecondaryDone("STRESS_SECONDAIRE", 5) }

        // The stress score is the PSS of the run.
        app.until {
            // The expected pssScore of 2 is the score value of answer 511.
            runBlocking { app.db.bilanDao().observeCategoryTree(5).first()!!.progress.any { it.status == "FINISHED" && it.pssScore == 2 } }
        }
    }

    @Test
    fun satisfactionQuestionnaire_answered_thenSavedAndClosed() {
        viewModel.onEvent(BilanEvent.Start(BilanMode.Satisfaction("SATISFACTION")))
        // Satisfaction mode starts directly on its question, 71.
        app.until { viewModel.uiState.value.currentQuestion?.id == 71L }
        // The satisfaction questionnaire has no intro.
        assertTrue(!viewModel.uiState.value.showSecondaryIntro)
        viewModel.onEvent(BilanEvent.SelectAnswer(71, 711))
        app.until { viewModel.uiState.value.currentQuestion?.answers?.any { it.response != null } == true }
        viewModel.onEvent(BilanEvent.Continue)
        app.until { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
        // SatisfactionDone carries the type and the id 7 of the satisfaction category.
        app.until { viewModel.uiState.value.completion == BilanCompletion.SatisfactionDone("SATISFACTION", 7) }
        app.until {
            runBlocking { app.db.bilanDao().observeCategoryTree(7).first()!!.progress.any { it.status == "FINISHED" } }
        }
    }

    /**
     * The bilan's screen as its graph shows it, run by this view model; returns where it sends the
     * user when the bilan ends.
     */
    private fun showScreen(mode: BilanMode): List<String> {
        // Callbacks append here in the order the screen fires them.
        val ends = mutableListOf<String>()
        // setup takes the activity to the resumed state; the screen is composed over the test's
        // view model, so events sent by the test show on it and its navigation callbacks land in
        // ends.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BilanScreenRoot(
                mode = mode,
                onNavigateToThirdStep = { ends += "third step" },
                onNavigateToPhysicalActivityDetails = { ends += "recommendations" },
                onNavigateAfterSecondaryCompletion = { ends += "feature" },
                onEvaluateSatisfaction = { ends += it },
                viewModel = viewModel,
            )
        }
        // The list is returned live and fills as the screen reacts, so callers poll it with until.
        return ends
    }

    /** Runs [block] with what the app's HTTP client prints copied into its log. */
    private fun withSentLog(block: (MutableList<String>) -> Unit) {
        val log = mutableListOf<String>()
        val out = System.out
        // capture takes the current System.out, kept in out, as the stream to restore.
        LocalBackend.capture(log, out)
        try {
            block(log)
        } finally {
            // Restores the original output even when an assertion in block throws, so later tests
            // print normally.
            System.setOut(out)
        }
    }

    /** Runs the screen's frames and the app's work until [condition] holds. */
    private fun until(condition: () -> Boolean) = app.until {
        // Each poll advances the main looper by 16 ms, about one frame, so the composed screen
        // recomposes and its callbacks run between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }

    /** Answers once the question shows and its run is stored as started, as a user's tap comes. */
    private fun answer(questionId: Long, answerId: Long) {
        // Waiting for the intro to be gone and the progress to be STARTED makes the answer land on
        // a stored run, as a tap on the shown question would.
        until {
            val state = viewModel.uiState.value
            state.currentQuestion?.id == questionId && !state.showSecondaryIntro && state.currentCategory?.progress?.status == BilanStatus.STARTED
        }
        viewModel.onEvent(BilanEvent.SelectAnswer(questionId, answerId))
        // Returns only once the chosen answer carries a response in the state.
        until { viewModel.uiState.value.currentQuestion?.answers?.any { it.id == answerId && it.response != null } == true }
    }

    /**
     * Assumes the current question is the last of its category, so Continue opens the finished
     * popup.
     */
    private fun finishCategory() {
        viewModel.onEvent(BilanEvent.Continue)
        until { viewModel.uiState.value.showCategoryFinishedPopup }
        viewModel.onEvent(BilanEvent.ConfirmCategoryFinished)
    }

    @Test
    fun followUpBilan_answered_thenStoredSent_andTheFeatureOpens() {
        // A follow-up run opens behind the same intro as a secondary run.
        val ends = showScreen(BilanMode.FollowUp("STRESS_FOLLOW_UP"))
        until { viewModel.uiState.value.showSecondaryIntro }
        viewModel.onEvent(BilanEvent.SecondaryIntroContinue)
        answer(61, 611)
        finishCategory()
        // No degradation reported: the graph goes on to the feature.
        until { ends == listOf("feature") }
        // Polls the database for the first FINISHED progress of category 6; its pssScore of 2
        // comes from answer 611.
        fun finished() = runBlocking { app.db.bilanDao().observeCategoryTree(6).first()!!.progress.firstOrNull { it.status == "FINISHED" } }
        until { finished()?.pssScore == 2 }
        // The progress id shows up in the server's account once the history has been sent.
        until { app.accountDetails().toString().contains(finished()!!.id) }
    }

    @Test
    fun physicalActivityFollowUp_withADegradation_leadsToTheSecondaryBilan() {
        // The view model's user is loaded before the screen is composed.
        until { viewModel.user.value != null }
        val ends = showScreen(BilanMode.FollowUp("ACTIVITE_PHYSIQUE_FOLLOW_UP"))
        until { viewModel.uiState.value.showSecondaryIntro }
        viewModel.onEvent(BilanEvent.SecondaryIntroContinue)
        answer(81, 811)
        // The activity's details come before the next question.
        viewModel.onEvent(BilanEvent.Continue)
        // Continue on the PHYSICAL_ACTIVITY question 81 shows that activity's details; a second
        // Continue moves on to question 82.
        until { viewModel.uiState.value.activityDetailsQuestionId == 81L }
        viewModel.onEvent(BilanEvent.Continue)
        // Answer 821 is of type DEGRADATION_MODULE, the degradation that sends the graph to the
        // secondary bilan.
        answer(82, 821)
        finishCategory()
        // The satisfaction callback receives the category type of the next bilan, which is what
        // ends holds.
        until { ends == listOf("ACTIVITE_PHYSIQUE_SECONDAIRE") }
    }

    @Test
    fun physicalActivitySecondary_profilesShownAndKept_thenTheRecommendationPages() {
        val ends = showScreen(BilanMode.Secondary("ACTIVITE_PHYSIQUE_SECONDAIRE"))
        until { viewModel.uiState.value.showSecondaryIntro }
        viewModel.onEvent(BilanEvent.SecondaryIntroContinue)
        // Each profile question shows the advice of the chosen profile before going on.
        answer(91, 911)
        viewModel.onEvent(BilanEvent.Continue)
        // physicalProfiles holds the profile of the current question's answer only, so after
        // question 92 it is CRAINTIF alone.
        until { viewModel.uiState.value.physicalProfiles == listOf(BilanPhysicalProfileType.PROFILE_FATIGUE) }
        viewModel.onEvent(BilanEvent.Continue)
        answer(92, 921)
        viewModel.onEvent(BilanEvent.Continue)
        until { viewModel.uiState.value.physicalProfiles == listOf(BilanPhysicalProfileType.PROFILE_CRAINTIF) }
        viewModel.onEvent(BilanEvent.Continue)
        finishCategory()
        // After the last profile, the screen fires the physical-activity details callback.
        until { ends == listOf("recommendations") }
        // The profiles of both questions are kept on the user, where the physical-activity page
        // reads them.
        until { runBlocking { GetUserUseCase(users)().physicalProfileFilters } == listOf("PROFILE_CRAINTIF", "PROFILE_FATIGUE") }
    }

    @Test
    fun recommendation_isTheAxeWithTheLowestPercent_andIsKeptOnTheAccount() {
        runBlocking {
            // With age 40 set first, the minor's nutrition category is expected to be left out.
            UpdateUserDetailsUseCase(users)(GetUserUseCase(users)().copy(age = 40))
            app.db.bilanDao().upsertCategories(listOf(
                BilanCategoryEntity(2, "INITIAL", "STRESS", "#FF9800", null, 2, 2, 4, 50, null),
                BilanCategoryEntity(3, "INITIAL", "ACTIVITE_PHYSIQUE", "#03A9F4", null, 3, 3, 4, 50, null),
                BilanCategoryEntity(4, "INITIAL", "NUTRITION_ADULTE", "#8BC34A", null, 4, 4, 4, 50, null),
                BilanCategoryEntity(10, "INITIAL", "NUTRITION_MINEUR", "#8BC34A", null, 4, 10, 4, 50, null),
            ))
            // The finished primary bilan: sleep 4 of 16, stress 8 of 16, activity 2 of 8, nutrition 3 of 10.
            mapOf(1L to 4, 2L to 8, 3L to 2, 4L to 3, 10L to 0).forEach { (id, score) ->
                repo.setProgress(BilanProgress("p$id", id, score, 0, 0, 0, 0, status = BilanStatus.FINISHED, createdAt = 1, updatedAt = 1))
            }
        }
        val surveys = SurveyRepositoryImpl(
            app.language,
            LocalSurveyDataSourceImpl(app.db.questionCategoryDao(), app.db.surveyAnswerHistoriesDao(), app.db.surveyHistoryDao()),
            RemoteSurveyDataSourceImpl(app.httpClient),
        )
        // Built on the same repository and user use cases, so it reads the progress set above and
        // writes the chosen module to the account.
        val recommendation = RecommendationScreenViewModel(
            repo, UpdateSurveyUseCase(surveys), UpdateUserDetailsUseCase(users),
            UpdateUserRecommendedModuleUseCase(UpdateUserDetailsUseCase(users), GetUserUseCase(users)), GetLastSurveyHistoryUseCase(surveys),
        )
        // Waits for loading to end before the state is read once.
        app.until { !recommendation.uiState.value.isLoading }
        val state = recommendation.uiState.value
        // Stress (50 %) first, then the adult's nutrition (70 %), activity and sleep (75 %); the
        // minor's nutrition is not for this user.
        assertEquals(null, state.error)
        assertEquals("STRESS", state.recommendedSurveyCategory?.category?.bilanCategory?.name)
        // The expected percents match (max − score) / max: nutrition (10 − 3) / 10 = 70, and
        // activity (8 − 2) / 8 and sleep (16 − 4) / 16 both 75; stress at (16 − 8) / 16 = 50 is
        // the lowest, so it is the one recommended.
        assertEquals(listOf(70, 75, 75), state.otherCategories.map { it.percent })
        // The chosen module reaches the server, where it shows as recommended_module under user in
        // the account details.
        app.until { app.accountDetails()["user"]?.jsonObject?.get("recommended_module")?.jsonPrimitive?.content == "STRESS" }
    }
}
