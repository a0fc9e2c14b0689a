/*
 * Runs the home-screen jobs of a signed-in user end to end: the dashboard's daily challenge and
 * session expiry, the environment state and cards, axis e-learnings, and settings language,
 * export, log-out, account deletion and consent pages. setUp builds the graph over one AppContent:
 * its preferences, Room database, language source and local server. It registers and logs in a
 * fresh account and loads its details, so every test starts signed in. Effects on the server are
 * checked through the captured log: requests counts server request lines and logged searches any
 * line. waitFor polls conditions while idling the main looper so view-model coroutines can make
 * progress.
 */
package com.evmedex.features.home

import android.os.Looper
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evmedex.features.gamification.data.datasource.impl.AssessmentGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.BadgeDatasourceImpl
import com.evmedex.features.gamification.data.datasource.impl.CapsuleGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.DailyChallengeLocalDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.NutritionGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.PhysicalActivityGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.SleepDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.UserEngagementDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.XPPointProgressDataSourceImpl
import com.evmedex.features.gamification.data.repository.AssessmentGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.BadgeRepositoryImpl
import com.evmedex.features.gamification.data.repository.CapsuleGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.DailyChallengeRepositoryImpl
import com.evmedex.features.gamification.data.repository.NutritionGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.PhysicalActivityGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.SleepGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.StressGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.UserEngagementRepositoryImpl
import com.evmedex.features.gamification.domain.usecase.HandleAssessmentGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleCapsuleGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleEngagementGamificationUseCase
import com.evmedex.features.gamification.domain.usecase.HandleLoginDateUseCase
import com.evmedex.features.gamification.domain.usecase.HandleNutritionGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandlePhysicalActivityGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleSleepGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleStressGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.ProcessDailyChallengeUseCase
import com.evmedex.features.home.presentation.dashboad.DashboardViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import androidx.lifecycle.SavedStateHandle
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.common.domain.usecases.DeleteUserUseCase
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedInitialSurvey3MonthsFlow
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserFollowUpSurveyHistoriesByLast30Days
import com.evmedex.common.domain.usecases.GetUserSecondarySurveyHistoriesByLast3Months
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.LogOutUseCase
import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.SetUserInfoUseCase
import com.evmedex.common.domain.usecases.UpdateLanguageUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.coaching.AppContent
import com.evmedex.features.home.data.datasource.impl.ELearningDatasourceImpl
import com.evmedex.features.home.data.repository.ElearningRepositoryImpl
import com.evmedex.features.home.domain.usecase.ExportDataUseCase
import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase
import com.evmedex.features.home.domain.usecase.SetSeenElearningUseCase
import com.evmedex.features.home.presentation.environment.EnvironmentScreen
import com.evmedex.features.home.presentation.environment.EnvironmentState
import com.evmedex.features.home.presentation.environment.EnvironmentViewModel
import com.evmedex.features.home.presentation.environment.RequiredAction
import com.evmedex.features.home.presentation.environment.recommendation.ELearningRecommendationViewModel
import com.evmedex.features.home.presentation.environment.recommendation.ElearningRecommendationAction
import com.evmedex.features.home.presentation.settings.SettingViewModel
import com.evmedex.features.home.presentation.settings.SettingsEvents
import com.evmedex.features.home.presentation.settings.SettingsScreen
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.repository.LanguageRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SurveyHistoryRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.onboarding.data.datasources.impl.AuthRemoteDataSourceImpl
import com.evmedex.mhf.features.onboarding.data.repository.AuthRepositoryImpl
import com.evmedex.mhf.features.onboarding.domain.usecase.LoginUseCase
import start.LocalBackend
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The dashboard, environment, e-learning and settings jobs of a logged-in user through the app's
 * view models, use cases, repositories, Room (with the content file loaded) and HTTP client,
 * against the local server, joined as the app's Hilt modules join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeJobsTest {

    /**
     * The account registered on the local server in setUp and used again by the deletion test to
     * show that login then fails.
     */
    private val email = "home@example.org"
    private val password = "Abcdef1!"
    /**
     * Filled by LocalBackend.capture and read only under its own lock by logged and requests.
     */
    private val log = mutableListOf<String>()
    /**
     * Kept so tearDown can put the original standard output back after capture.
     */
    private val out = System.out
    /**
     * Supplies the shared preferences, database, language source and server, and is closed after
     * each test.
     */
    private lateinit var app: AppContent
    private lateinit var preferences: SharedPreferences
    private lateinit var prefs: SharedPreferencesRepository
    private lateinit var database: MHFDatabase
    private lateinit var users: UserRepositoryImpl
    private lateinit var language: LanguageDatasourceImpl
    private lateinit var login: LoginUseCase

    @Before
    fun setUp() {
        LocalBackend.capture(log, out)
        app = AppContent()
        preferences = app.preferences
        // The HTTP client is built over the same prefs that login writes the auth info to and that
        // the tests later read the access token from.
        prefs = SharedPreferencesRepositoryImpl(Dispatchers.IO, preferences)
        val httpClient = NetworkModule.provideHttpClient(prefs)
        database = app.db
        language = app.language
        // The Firebase controller is an inline object whose enable does nothing.
        users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(httpClient), LocalUserDataSourceImpl(database.userDao()), language,
            database.bilanDao(), database.hydrationHistoryDao(), database.nutritionHistoryDao(),
            // these tests start no Firebase app (no content providers created): push stays off
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        // Login saves the user info and the first-login flag through prefs.
        login = LoginUseCase(AuthRepositoryImpl(AuthRemoteDataSourceImpl(httpClient)), SetUserInfoUseCase(prefs), SetFirstTimeLoginUseCase(prefs))
        // The account must exist on the server before the login below can succeed.
        LocalBackend.register(app.server.url, email, password)
        // Any failure here stops the test before it starts: login must succeed, and fetching the
        // user details must not end in Result.Error.
        runBlocking {
            assertTrue(login(email, password) is Result.Success)
            assertTrue(GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(prefs))() !is Result.Error)
        }
    }

    @After
    fun tearDown() {
        app.close()
        System.setOut(out)
    }

    @Test
    fun dashboard_dailyChallengeOnOpen_andAnExpiredSessionEndsInLogOut() {
        val dashboard = dashboard()
        // Opening the dashboard shows the daily challenge dialog and sends exactly one update-user
        // request.
        waitFor("the daily challenge") { dashboard.uiState.value.showDialog == true && requests("/api/mhf/update-user") == 1 }
        // The account is brand new, so the challenge is on day 1.
        assertEquals(1, dashboard.uiState.value.currentDay)
        // No expiry has been seen yet, so the flag is still null rather than false.
        assertEquals(null, dashboard.uiState.value.isSessionExpired)
        dashboard.closeDialog()
        assertEquals(false, dashboard.uiState.value.showDialog)

        // the account is deleted from another device: the server refuses the session and its refresh
        val token = runBlocking { prefs.getAuthInfo()!!.accessToken }
        (URL("${app.server.url}/api/mhf/delete_account").openConnection() as HttpURLConnection).run {
            requestMethod = "DELETE"
            setRequestProperty("Authorization", "Bearer $token")
            assertEquals(200, responseCode)
        }
        // A fresh dashboard makes new requests with the dead session, which ends in the expired
        // flag.
        val expired = dashboard()
        waitFor("the session-expired dialog") { expired.uiState.value.isSessionExpired == true }
        expired.logout()
        // Logging out sets the flag to false and clears the logging flag in prefs.
        waitFor("the log out") { expired.uiState.value.isSessionExpired == false && runBlocking { !prefs.getIsUserLogging() } }
    }

    @Test
    fun environment_newUserIsAskedForTheInitialAssessmentFirst() {
        // Each of the three survey use cases gets its own repository from surveys(), all over the
        // same bilan table.
        val environment = EnvironmentViewModel(
            GetUserUseCase(users), GetIsUserHasCompletedInitialSurvey3MonthsFlow(surveys()),
            GetUserSecondarySurveyHistoriesByLast3Months(surveys()), GetUserFollowUpSurveyHistoriesByLast30Days(surveys()),
            nutritionProfile(),
        )
        // The collector keeps the state flow running on Main while waitFor idles the main looper.
        // It is cancelled at the end of the test.
        val collecting = CoroutineScope(Dispatchers.Main)
        collecting.launch { environment.uiState.collect { } }
        waitFor("the user's state") { environment.uiState.value.categories.isNotEmpty() && environment.uiState.value.chosenModule.isNotEmpty() }
        val state = environment.uiState.value
        assertFalse(state.isPregnant)
        // A new user who is not pregnant gets these four axes in this order.
        assertEquals(listOf("AP", "NU", "ST", "SO"), state.categories.map { it.axe })
        // The first five kinds in declaration order all ask for the initial assessment, because no
        // initial assessment is recorded.
        BilanCategoryKind.entries.take(5).forEach { assertEquals(RequiredAction.INITIAL, state.nextAction(it).action) }
        collecting.cancel()
    }

    @Test
    fun environment_cardAsksForWhatTheLoadedStateNeeds() {
        // Compose state, so assigning a new value recomposes the screen with it.
        val state = mutableStateOf(EnvironmentState())
        val axes = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each axis the screen navigates to is recorded as its axe string.
        activity.setContent { MHFTheme { EnvironmentScreen(navigateToAxe = { axes += it }, state = state.value) } }
        // Lets the first frame compose with the default state before the state is replaced.
        shadowOf(Looper.getMainLooper()).idle()
        // the view model's state comes after the first frame: the initial review is done
        state.value = EnvironmentState(hasCompletedInitialWithin3Months = true)
        // Tapping the stress card opens a dialog; the second click confirms it with the yes
        // button.
        click(activity.window.decorView, activity.getString(R.string.stress_feature_name))
        click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.yes))
        // With the initial assessment done and no history, the stress card leads to its secondary
        // survey.
        assertEquals(listOf("STRESS_SECONDAIRE"), axes)
    }

    @Test
    fun eLearning_axeRecommendations_andSeenIsMarked() {
        val getUser = GetUserUseCase(users)
        // The route argument "AP" selects the axis whose e-learnings are loaded.
        val recommendation = ELearningRecommendationViewModel(
            SavedStateHandle(mapOf("ARG_AXE" to "AP")),
            GetELearningsByAxeUseCase(nutritionProfile(), ElearningRepositoryImpl(language, ELearningDatasourceImpl(database.elearningDao())), getUser),
            SetSeenElearningUseCase(UpdateUserDetailsUseCase(users), getUser),
        )
        waitFor("the e-learnings") { recommendation.uiState.value.elearning.isNotEmpty() }
        assertEquals(ELearningAxe.AP, recommendation.uiState.value.axe)
        // The content file yields exactly one AP e-learning for this user.
        assertEquals(listOf("Moving more every day"), recommendation.uiState.value.elearning.map { it.title })

        // opening one marks the e-learnings as seen on the user's account
        recommendation.onAction(ElearningRecommendationAction.SetSeenElearning)
        // Waits for one update-user request and for a logged line carrying the seen field set to
        // 1.
        waitFor("the seen flag") { requests("/api/mhf/update-user") == 1 && logged("\"has_seen_e_learning\":1") }
    }

    @Test
    fun settings_languageExportAndLogOut() {
        val settings = settings()
        // Changing the language updates the local source and also pushes it with one update-user
        // request.
        settings.updateLanguage("it")
        waitFor("the language") { language.currentLanguage.value == "it" && requests("/api/mhf/update-user") == 1 }

        settings.onEvent(SettingsEvents.ExportData)
        // The export is checked twice: the server logs the e-mail it sends, and the view model
        // shows a toast with the export_request text.
        waitFor("the export e-mail") { logged("the export of your data") }
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.export_request) }

        settings.onEvent(SettingsEvents.LogOut)
        waitFor("the log out") { runBlocking { !prefs.getIsUserLogging() } }
    }

    @Test
    fun settings_deleteAccount_endsTheSessionAndTheAccount() {
        settings().onEvent(SettingsEvents.DeleteMyAccount)
        // The server logs the deletion and the local session is ended.
        waitFor("the deletion") { logged("account $email deleted") && runBlocking { !prefs.getIsUserLogging() } }
        // Logging in again with the same credentials now fails, which proves the account is gone
        // on the server as well.
        runBlocking { assertTrue(login(email, password) is Result.Error) }
    }

    @Test
    fun settings_termsAndPrivacyConsentsOpenInTheirPagesUntilConfirmed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MHFTheme { SettingsScreen(settings()) } }
        // Each settings row is paired with the page its dialog must load.
        mapOf(
            R.string.terms_of_use to "https://consent-portal.example/terms-of-use/",
            R.string.privacy_policy to "https://consent-portal.example/privacy-policy/",
        ).forEach { (row, page) ->
            click(activity.window.decorView, activity.getString(row))
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The dialog holds exactly one WebView, and its last loaded URL must be the row's
            // page.
            assertEquals(page, shadowOf(views(dialog.window!!.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
            // Confirming closes the dialog, which the next line checks.
            click(dialog.window!!.decorView, activity.getString(R.string.confirm))
            assertFalse(dialog.isShowing)
        }
    }

    /** Clicks the Compose node that reads [text] in the window of [root], as a tap on it would. */
    private fun click(root: View, text: String) {
        // Flushes pending recomposition so the semantics tree matches the latest state before it
        // is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search that returns the first node whose own Text includes exactly text and
        // that has a click action; otherwise it tries the children in order.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // The window must hold exactly one Compose root, or single throws.
        val compose = views(root).filterIsInstance<ViewRootForTest>().single()
        // Fails with a null-pointer error if no clickable node has the text.
        find(compose.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        // Runs what the click posted, such as opening a dialog or navigating.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Flattens the view tree in pre-order, root included, so a search can scan every view of a
     * window.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun dashboard(): DashboardViewModel {
        val getUser = GetUserUseCase(users)
        // One XP source is shared by every gamification repository below.
        val xp = XPPointProgressDataSourceImpl(database.userDao(), database.levelDao())
        val badges = BadgeRepositoryImpl(language, BadgeDatasourceImpl(database.badgeDao()))
        // The engagement repository is shared by the engagement handler and the login-date use
        // case.
        val engagement = UserEngagementRepositoryImpl(UserEngagementDataSourceImpl(Dispatchers.IO, preferences), xp, preferences)
        val capsules = CapsuleDataSourceImpl(database.capsuleDao())
        val events = LogGamificationEventUseCase(
            HandleStressGamificationEventUseCase(StressGamificationRepositoryImpl(database.quickReliefExerciseHistoryDao(), xp, capsules, preferences, Dispatchers.IO), badges),
            HandleSleepGamificationEventUseCase(badges, SleepGamificationRepositoryImpl(SleepDataSourceImpl(database.sleepHistoryDao()), CapsuleRepositoryImpl(language, capsules), xp, preferences)),
            HandleEngagementGamificationUseCase(badges, engagement),
            HandleNutritionGamificationEventUseCase(badges, NutritionGamificationRepositoryImpl(NutritionGamificationDataSourceImpl(database.nutritionHistoryDao()), xp, preferences)),
            HandlePhysicalActivityGamificationEventUseCase(badges, PhysicalActivityGamificationRepositoryImpl(PhysicalActivityGamificationDataSourceImpl(database.physicalActivityHistoryDao()), xp, preferences)),
            HandleAssessmentGamificationEventUseCase(badges, AssessmentGamificationRepositoryImpl(AssessmentGamificationDataSourceImpl(database.surveyHistoryDao()), xp)),
            HandleCapsuleGamificationEventUseCase(badges, CapsuleGamificationRepositoryImpl(CapsuleGamificationDataSourceImpl(database.capsuleDao()))),
        )
        return DashboardViewModel(
            ProcessDailyChallengeUseCase(DailyChallengeRepositoryImpl(DailyChallengeLocalDataSourceImpl(Dispatchers.IO, preferences))),
            UpdateUserDetailsUseCase(users), getUser, LogOutUseCase(prefs), HandleLoginDateUseCase(engagement), events,
        )
    }

    /**
     * The settings view model is given the Robolectric application as its context, the same one
     * whose strings the toast check reads.
     */
    private fun settings() = SettingViewModel(
        RuntimeEnvironment.getApplication(),
        UpdateLanguageUseCase(LanguageRepositoryImpl(language), GetUserUseCase(users), UpdateUserDetailsUseCase(users)),
        LogOutUseCase(prefs), DeleteUserUseCase(users), ExportDataUseCase(users),
    )

    /**
     * Builds a new repository on each call, always over the same bilan table of the shared
     * database.
     */
    private fun surveys() = SurveyHistoryRepositoryImpl(database.bilanDao())

    /**
     * One GetUserUseCase instance serves both the BMI use case and the nutrition profile itself.
     */
    private fun nutritionProfile() = GetUserUseCase(users).let { GetNutritionProfilUsecase(it, GetUserBmiUsecase(it), surveys()) }


    /**
     * Reads under the list's lock because the list is filled while the test runs.
     */
    private fun logged(text: String) = synchronized(log) { log.any { it.contains(text) } }

    /**
     * Counts server request lines whose path is surrounded by spaces. For example, "
     * /api/mhf/update-user " does not match a longer path that only starts the same way.
     */
    private fun requests(path: String) = synchronized(log) { log.count { it.startsWith("[local-server]") && it.contains(" $path ") } }

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper each round so posted work and Main
     * coroutines run. On timeout, check throws IllegalStateException reading "no " plus what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
