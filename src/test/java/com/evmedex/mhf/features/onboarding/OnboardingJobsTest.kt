/*
 * Each test builds real onboarding objects and points them at a new local server through the
 * mhf.server.url system property. It then drives a view model with actions and polls its state or
 * its collected events until the expected outcome appears. LocalBackend.capture receives the log
 * list and the saved System.out. The log is what codes() searches for mailed codes and what the
 * session test searches for tokens. Events are collected on a main-dispatcher scope, so they only
 * arrive while waitFor idles the main looper. tearDown cancels that scope, closes the database,
 * stops the server and puts System.out back.
 */
package com.evmedex.mhf.features.onboarding

import android.os.Looper
import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase
import com.evmedex.common.domain.usecases.GetDeviceInfoUseCase
import com.evmedex.common.domain.usecases.GetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.GetIsContentLoadUseCase
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedInitialSurvey3Months
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedPrimarySurvey
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSecondarySurvey
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserInfoUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.LoadContentUseCase
import com.evmedex.common.domain.usecases.SetContentLoadUseCase
import com.evmedex.common.domain.usecases.SetDBVersionUseCase
import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.SetMFACheckedUseCase
import com.evmedex.common.domain.usecases.SetUserInfoUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.impl.AndroidDeviceDataSource
import com.evmedex.mhf.core.common.data.datasources.impl.ContentLocalDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.ContentRemoteDataSourcesImpl
import com.evmedex.mhf.core.common.data.datasources.impl.DBVersionDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.repository.ContentRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.DBVersionRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.DeviceRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SurveyHistoryRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.onboarding.data.datasources.impl.AuthRemoteDataSourceImpl
import com.evmedex.mhf.features.onboarding.data.repository.AuthRepositoryImpl
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckActivationCodeUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckMFAUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.CheckUserAgeRangeUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.GetOtpForgotPasswordUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.LoginUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.RegisterUserUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.ResendCodeVerificationUserUseCase
import com.evmedex.mhf.features.onboarding.domain.usecase.ResetPasswordUseCase
import com.evmedex.mhf.features.onboarding.presentation.confirmation.RegisterConfirmationAction
import com.evmedex.mhf.features.onboarding.presentation.confirmation.RegisterConfirmationEvent
import com.evmedex.mhf.features.onboarding.presentation.confirmation.RegisterConfirmationViewModel
import com.evmedex.mhf.features.onboarding.presentation.forgotpassword.ForgotPasswordAction
import com.evmedex.mhf.features.onboarding.presentation.forgotpassword.ForgotPasswordEvent
import com.evmedex.mhf.features.onboarding.presentation.forgotpassword.ForgotPasswordViewModel
import com.evmedex.mhf.features.onboarding.presentation.login.LoginAction
import com.evmedex.mhf.features.onboarding.presentation.login.LoginEvent
import com.evmedex.mhf.features.onboarding.presentation.login.LoginViewModel
import com.evmedex.mhf.features.onboarding.presentation.register.AccountFormField
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterEvent
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterStep
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterViewModel
import com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashEvent
import com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashViewModel
import com.evmedex.mhf.navigation.OnboardingRoute
import hostkeystore.AndroidKeyStoreStandIn
import start.LocalBackend
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
 * The onboarding jobs through the app's view models, use cases, repositories and HTTP client,
 * against the local server; the objects are joined as the app's Hilt modules join them. Codes that
 * the server would e-mail are read from its log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingJobsTest {

    /**
     * Output lines gathered through LocalBackend.capture. codes() and the token check read it
     * inside synchronized(log), because it keeps filling while a test runs.
     */
    private val log = mutableListOf<String>()
    /**
     * The System.out in place when the test object is built. It is handed to capture and restored
     * in tearDown.
     */
    private val out = System.out
    /**
     * Flows passed to collect() run here. Under Robolectric the main dispatcher is the main
     * looper, so collectors only progress while a test idles that looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * All of these are set in setUp before each test, so every test gets a new server, new
     * preferences, a new database and new repositories.
     */
    private lateinit var server: LocalServer
    private lateinit var prefs: SharedPreferencesRepository
    private lateinit var auth: AuthRepository
    private lateinit var database: MHFDatabase
    private lateinit var users: UserRepositoryImpl
    private lateinit var userDetails: GetUserDetailsUseCase

    /** These tests start no Firebase app (no content providers created): push stays off. */
    private val noPushService = object : FirebaseControllerRepository {
        // Does nothing, so enabling push has no effect in these tests.
        override suspend fun enable() = Unit
    }

    @Before
    fun setUp() {
        // Capture starts before the server does, so the server's output from its start onwards can
        // reach log.
        LocalBackend.capture(log, out)
        server = LocalServer.start()
        // Set before any HTTP client or route is built. The last test of the relief-exercise tests
        // shows that routes are built under this URL.
        System.setProperty("mhf.server.url", server.url)
        // Installed before the encrypted shared preferences are created on the next lines.
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        prefs = SharedPreferencesRepositoryImpl(Dispatchers.IO, DataSourceModuleProvider.provideEncryptedSharedPreferences(context))
        // The client takes the preferences. The session test shows that it reads the stored tokens
        // from them and writes the refreshed access token back.
        val httpClient = NetworkModule.provideHttpClient(prefs)
        auth = AuthRepositoryImpl(AuthRemoteDataSourceImpl(httpClient))
        // An in-memory database, so nothing a test stores survives into the next one.
        database = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
        users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(httpClient), LocalUserDataSourceImpl(database.userDao()), LanguageDatasourceImpl(context),
            database.bilanDao(), database.hydrationHistoryDao(), database.nutritionHistoryDao(), noPushService,
        )
        // One instance is shared by the login view model and every register view model.
        userDetails = GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(prefs))
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so the flow collectors stop before the database and the
        // server go away.
        scope.cancel()
        database.close()
        server.stop()
        // Clearing the property keeps the next test from seeing the URL of a server that has been
        // stopped.
        System.clearProperty("mhf.server.url")
        // Undoes whatever capture did to standard output.
        System.setOut(out)
    }

    /**
     * On first start the splash view model loads all content from the server into Room and records
     * that in preferences. The test waits for DataLoaded and then checks both places.
     */
    @Test
    fun splash_firstContentImport() {
        val context = RuntimeEnvironment.getApplication()
        val httpClient = NetworkModule.provideHttpClient(prefs)
        val versions = DBVersionRepositoryImpl(DBVersionDataSourceImpl(httpClient, prefs))
        // ContentRepositoryImpl takes every content DAO of the same in-memory database. It also
        // takes the version use cases, so the remote content version can be fetched and stored.
        val content = with(database) {
            ContentRepositoryImpl(
                ContentRemoteDataSourcesImpl(httpClient, GetDBVersionRemoteUseCase(versions)), ContentLocalDataSourceImpl(Dispatchers.IO, context),
                translationDao(), questionDao(), physicalActivityDemoExerciseDao(), quickReliefRateDao(), quickReliefMusicDao(),
                quickReliefExerciseDao(), sleepActivityDao(), physicalActivityDao(), ingredientDao(), mealDao(), beverageDao(),
                nutritionProfileDao(), badgeDao(), elearningDao(), levelDao(), capsuleDao(), bilanDao(), userDao(), coachingDao(),
                GetDBVersionRemoteUseCase(versions), SetDBVersionUseCase(versions),
            )
        }
        val viewModel = SplashViewModel(GetIsContentLoadUseCase(prefs), LoadContentUseCase(content, SetContentLoadUseCase(prefs)))
        val events = collect(viewModel.events)
        // The loading work runs off the main thread, so the event is polled for rather than
        // expected at once.
        waitFor("the content") { SplashEvent.DataLoaded in events }
        runBlocking {
            assertTrue(prefs.getContentLoaded())
            // The version stored after the import is the code that the local server publishes.
            assertEquals(LocalServer.CONTENT_CODE, prefs.getContentVersion())
            // A non-empty beverage table shows that content rows were written, not just the flags.
            assertTrue(database.beverageDao().getAllBeverages().isNotEmpty())
        }
    }

    /**
     * The registration flow on the activation pages (age, clinical study, licence code) and then
     * the account pages, ending on a server that already knows the e-mail.
     */
    @Test
    fun register_ageStudyAndLicence_thenAccountWithTakenEmail() {
        val viewModel = registerViewModel()
        viewModel.onAction(RegisterAction.OnFormChange(AccountFormField.AGE, "30"))
        viewModel.onAction(RegisterAction.AccountActivation.OnContinueClick)
        viewModel.onAction(RegisterAction.OnFormChange(AccountFormField.CLINICAL_STUDY, "true"))
        viewModel.onAction(RegisterAction.AccountActivation.OnContinueClick)
        // Age 30 and a yes to the study each move the activation pager on by one page, from 0 to
        // 2, the code page.
        assertEquals(2, viewModel.registerState.registerActivationCurrentPage)

        // the licence server refuses the code: it is marked invalid and the user stays
        viewModel.onAction(RegisterAction.OnFormChange(AccountFormField.ACTIVATION_CODE, "ABC123"))
        // The second change, flagged isValidate, is the one the test then waits on for a licence
        // answer. The first change only fills the field.
        viewModel.onAction(RegisterAction.OnFormChange(AccountFormField.ACTIVATION_CODE, "ABC123", isValidate = true))
        // isCodeValid stays null until the server has answered, and isLoading turns false once the
        // answer has been handled.
        waitFor("the licence answer") { !viewModel.registerState.isLoading && viewModel.registerState.isCodeValid != null }
        assertEquals(false, viewModel.registerState.isCodeValid)
        assertEquals(RegisterStep.ACTIVATION, viewModel.registerState.currentStep)
        assertFalse(viewModel.registerState.canContinue)

        // not in the study: on to the account
        val account = registerViewModel()
        account.onAction(RegisterAction.OnFormChange(AccountFormField.AGE, "30"))
        account.onAction(RegisterAction.AccountActivation.OnContinueClick)
        account.onAction(RegisterAction.OnFormChange(AccountFormField.CLINICAL_STUDY, "false"))
        account.onAction(RegisterAction.AccountActivation.OnContinueClick)
        // A no to the study skips the licence code and goes straight to the CREATION step.
        assertEquals(RegisterStep.CREATION, account.registerState.currentStep)

        val email = "taken@example.org"
        // The address is registered on the server directly, so the app's own registration meets a
        // taken e-mail.
        LocalBackend.register(server.url, email, "Abcdef1!")
        account.onAction(RegisterAction.OnFormChange(AccountFormField.EMAIL, email))
        account.onAction(RegisterAction.OnFormChange(AccountFormField.PASSWORD, "Abcdef1!"))
        account.onAction(RegisterAction.OnFormChange(AccountFormField.CONFIRM_PASSWORD, "Abcdef1!"))
        // canContinue is polled because it becomes true only after the form checks have run.
        waitFor("Continue") { account.registerState.canContinue }
        account.onAction(RegisterAction.AccountCreation.OnContinueClick)
        // Two Continue clicks move the account pager from page 0 to page 2, where registering
        // happens.
        account.onAction(RegisterAction.AccountCreation.OnContinueClick)
        assertEquals(2, account.registerState.registerAccountCurrentPage)

        // the taken e-mail brings the user back to the first page with its message
        account.onAction(RegisterAction.AccountCreation.OnRegisterClick)
        // The server's refusal first sets isEmailTaken, and then the pager goes back to page 0.
        // Each change is awaited in turn.
        waitFor("the register answer") { account.registerState.isEmailTaken == true }
        waitFor("page 0") { account.registerState.registerAccountCurrentPage == 0 }
    }

    /**
     * The age decides which disclaimer shows and where dismissing it leaves the user. The account
     * form rejects a bad e-mail, a bad password and a confirmation that does not match.
     */
    @Test
    fun register_ageRangeAndFormChecks() {
        val kid = registerViewModel()
        val kidEvents = collect(kid.events)
        // Age 13 raises the kids disclaimer. Dismissing it leaves the user on page 0.
        kid.onAction(RegisterAction.OnFormChange(AccountFormField.AGE, "13"))
        kid.onAction(RegisterAction.AccountActivation.OnContinueClick)
        waitFor("the kids disclaimer") { RegisterEvent.ShowKidsDisclaimer in kidEvents }
        kid.onAction(RegisterAction.AccountActivation.OnDialogDismiss)
        assertEquals(0, kid.registerState.registerActivationCurrentPage)

        val minor = registerViewModel()
        val minorEvents = collect(minor.events)
        // Age 18 raises the minor disclaimer. After dismissing it the user is on page 1, so this
        // age goes on.
        minor.onAction(RegisterAction.OnFormChange(AccountFormField.AGE, "18"))
        minor.onAction(RegisterAction.AccountActivation.OnContinueClick)
        waitFor("the minor disclaimer") { RegisterEvent.ShowMinorDisclaimer in minorEvents }
        minor.onAction(RegisterAction.AccountActivation.OnDialogDismiss)
        assertEquals(1, minor.registerState.registerActivationCurrentPage)

        val tooOld = registerViewModel()
        // Age 121 fails the range check at once. There is no event to wait for, and the page stays
        // 0.
        tooOld.onAction(RegisterAction.OnFormChange(AccountFormField.AGE, "121"))
        tooOld.onAction(RegisterAction.AccountActivation.OnContinueClick)
        assertEquals(false, tooOld.registerState.isAgeValid)
        assertEquals(0, tooOld.registerState.registerActivationCurrentPage)

        // e-mail and password are checked on Continue; the confirmation must match
        val form = registerViewModel()
        form.onAction(RegisterAction.OnFormChange(AccountFormField.EMAIL, "not-an-email"))
        form.onAction(RegisterAction.OnFormChange(AccountFormField.PASSWORD, "abcdefg1"))
        // The two passwords differ only in their last character, so the confirmation check fails.
        // It is set shortly after the change, so it is awaited.
        form.onAction(RegisterAction.OnFormChange(AccountFormField.CONFIRM_PASSWORD, "abcdefg2"))
        waitFor("the confirmation check") { form.registerState.isConfirmPasswordValid == false }
        // The e-mail and password checks only run on Continue. Both fail here, so the account
        // pager stays on page 0.
        form.onAction(RegisterAction.AccountCreation.OnContinueClick)
        assertEquals(false, form.registerState.isEmailValid)
        assertEquals(false, form.registerState.isPasswordValid)
        assertEquals(0, form.registerState.registerAccountCurrentPage)
    }

    /**
     * Logs in with a wrong password and then the right one. It then goes through the login code
     * check: a wrong code, a resend, and the newest code from the log.
     */
    @Test
    fun login_wrongPasswordThenCode_resendAndVerify() {
        val email = "user@example.org"
        LocalBackend.register(server.url, email, "Abcdef1!")
        val viewModel = LoginViewModel(
            LoginUseCase(auth, SetUserInfoUseCase(prefs), SetFirstTimeLoginUseCase(prefs)),
            GetUserInfoUseCase(prefs), userDetails, GetFirstTimeLoginUseCase(prefs), SetFirstTimeLoginUseCase(prefs),
        )
        val events = collect(viewModel.events)
        viewModel.onAction(LoginAction.OnEmailChanged(TextFieldState(email)))
        viewModel.onAction(LoginAction.OnPasswordChanged(TextFieldState("Wrong-pass1")))
        // canLogin does not depend on the password being right. The wrong password is only refused
        // by the server.
        assertTrue(viewModel.loginState.canLogin)
        viewModel.onAction(LoginAction.OnLoginClick)
        waitFor("the login error") { events.any { it is LoginEvent.Error } }

        // The same view model is used again after the error, now with the registered password.
        viewModel.onAction(LoginAction.OnPasswordChanged(TextFieldState("Abcdef1!")))
        viewModel.onAction(LoginAction.OnLoginClick)
        waitFor("the login") { events.any { it is LoginEvent.LoginSuccess } }

        // the code sent by e-mail: a wrong one, a new one, the right one
        val surveys = SurveyHistoryRepositoryImpl(database.bilanDao())
        // ARG_IS_LOGIN set to true in the saved state puts the confirmation screen in login-code
        // mode, as isLoginMfa confirms.
        val confirmation = RegisterConfirmationViewModel(
            SavedStateHandle(mapOf(OnboardingRoute.ARG_IS_LOGIN to true)),
            CheckMFAUseCase(auth, SetIsUserLoggingUseCase(prefs), SetMFACheckedUseCase(prefs)), ResendCodeVerificationUserUseCase(auth),
            GetIsUserHasCompletedPrimarySurvey(surveys), GetIsUserHasCompletedSecondarySurvey(surveys),
            GetIsUserHasCompletedInitialSurvey3Months(surveys), GetUserUseCase(users),
        )
        val confirmed = collect(confirmation.events)
        assertTrue(confirmation.registerConfirmationState.isLoginMfa)
        // The typed code always differs from the last one mailed: 11111 if that was 00000, and
        // 00000 otherwise. This makes the first validation fail for certain.
        confirmation.onAction(RegisterConfirmationAction.OnCodeChanged(if (lastCode("verification") == "00000") "11111" else "00000"))
        assertTrue(confirmation.registerConfirmationState.canClick)
        confirmation.onAction(RegisterConfirmationAction.OnValidateClick)
        waitFor("the code error") { confirmation.registerConfirmationState.isCodeValid == false }

        // The number of verification codes logged so far, so that exactly one more can be waited
        // for after the resend.
        val mails = codes("verification").size
        confirmation.onAction(RegisterConfirmationAction.OnResendCodeClick)
        // Waits for the new code to appear in the log and for loading to end before typing that
        // code.
        waitFor("a new code") { codes("verification").size == mails + 1 && !confirmation.registerConfirmationState.isLoading }
        confirmation.onAction(RegisterConfirmationAction.OnCodeChanged(lastCode("verification")))
        confirmation.onAction(RegisterConfirmationAction.OnValidateClick)
        waitFor("the confirmation") { confirmed.isNotEmpty() }
        // a new user has done no assessment yet: the first one is due
        assertEquals(RegisterConfirmationEvent.OnCodeVerificationSuccess(false, false, false, false), confirmed.single())
        // A verified login leaves both the logging flag and the code-checked flag set in
        // preferences.
        runBlocking { assertTrue(prefs.getIsUserLogging() && prefs.getMFAChecked()) }
    }

    @Test
    fun session_expiredAccessTokenIsRefreshed() {
        val email = "session@example.org"
        LocalBackend.register(server.url, email, "Abcdef1!")
        runBlocking {
            // The login use case is called directly, only to get the tokens stored in preferences.
            assertTrue(LoginUseCase(auth, SetUserInfoUseCase(prefs), SetFirstTimeLoginUseCase(prefs))(email, "Abcdef1!") is Result.Success)
            // the access token has expired by the next start of the app
            val stored = prefs.getAuthInfo()!!
            // Only the access token is replaced. The refresh token is kept, so the client has
            // something to refresh with.
            prefs.setAuthInfo(stored.copy(accessToken = "expired"))
            // A new repository on a new client, built the way the app builds one at start, reads
            // the altered tokens from preferences.
            val restarted = AuthRepositoryImpl(AuthRemoteDataSourceImpl(NetworkModule.provideHttpClient(prefs)))
            // Any authenticated call would do. The resend succeeding, together with the stored
            // access token changing, shows that the client refreshed the token and retried.
            assertTrue(ResendCodeVerificationUserUseCase(restarted)() !is Result.Error)
            val refreshed = prefs.getAuthInfo()!!
            assertNotEquals("expired", refreshed.accessToken)
            // The refresh keeps the same refresh token and replaces only the access token.
            assertEquals(stored.refreshToken, refreshed.refreshToken)
            // what the HTTP client prints of the login and the refresh shows neither token
            assertTrue(synchronized(log) { log.none { stored.refreshToken in it || refreshed.accessToken in it } })
        }
    }

    /**
     * Requests a reset code, sets a new password while the confirmation goes wrong and right,
     * resets, and then checks which password logs in.
     */
    @Test
    fun forgotPassword_codeNewPasswordAndConfirmation_thenLogIn() {
        val email = "forgot@example.org"
        LocalBackend.register(server.url, email, "Abcdef1!")
        val viewModel = ForgotPasswordViewModel(GetOtpForgotPasswordUseCase(auth), ResetPasswordUseCase(auth))
        val events = collect(viewModel.events)
        viewModel.onAction(ForgotPasswordAction.OnEmailChanged(email))
        viewModel.onAction(ForgotPasswordAction.OnSendLinkClick)
        // EmailSend comes once the server has accepted the request, and isEmailSend is set with
        // it.
        waitFor("the code e-mail") { ForgotPasswordEvent.EmailSend in events }
        assertTrue(viewModel.uiState.value.isEmailSend)

        // The code is taken from the newest password-reset mail in the log.
        viewModel.onAction(ForgotPasswordAction.OnOTPChange(lastCode("password reset")))
        viewModel.onAction(ForgotPasswordAction.OnPassword("Newpass1!"))
        viewModel.onAction(ForgotPasswordAction.OnPasswordConfirmation("Newpass2!"))
        // Newpass1! against Newpass2! fails the confirmation check, and Send stays off.
        waitFor("the mismatch") { viewModel.uiState.value.isConfirmPasswordValid == false }
        assertFalse(viewModel.uiState.value.canSend)
        viewModel.onAction(ForgotPasswordAction.OnPasswordConfirmation("Newpass1!"))
        waitFor("Send") { viewModel.uiState.value.canSend }
        // a password changed after its confirmation must be confirmed again
        viewModel.onAction(ForgotPasswordAction.OnPassword("Newpass3!"))
        // Changing the password alone is enough to turn Send off again, with no new confirmation
        // typed.
        waitFor("the new mismatch") { !viewModel.uiState.value.canSend }
        viewModel.onAction(ForgotPasswordAction.OnPassword("Newpass1!"))
        waitFor("Send again") { viewModel.uiState.value.canSend }
        // Send is on only with a code, a valid password and a matching confirmation. Here all
        // three hold.
        viewModel.onAction(ForgotPasswordAction.OnResetPasswordClick)
        waitFor("the reset") { ForgotPasswordEvent.ResetPasswordSuccess in events }

        val login = LoginUseCase(auth, SetUserInfoUseCase(prefs), SetFirstTimeLoginUseCase(prefs))
        runBlocking {
            // After the reset the old password fails and the new one logs in.
            assertTrue(login(email, "Abcdef1!") is Result.Error)
            assertTrue(login(email, "Newpass1!") is Result.Success)
        }
    }

    /**
     * Each call builds a fresh view model, with its own device-info use case over a new HTTP
     * client. prefs, auth and userDetails are the only parts shared between the view models.
     */
    private fun registerViewModel(): RegisterViewModel {
        val context = RuntimeEnvironment.getApplication()
        val device = GetDeviceInfoUseCase(DeviceRepositoryImpl(AndroidDeviceDataSource(Dispatchers.IO, context), NetworkModule.provideHttpClient(prefs)))
        return RegisterViewModel(
            CheckUserAgeRangeUseCase(), RegisterUserUseCase(auth, SetUserInfoUseCase(prefs), device), userDetails, CheckActivationCodeUseCase(auth),
        )
    }


    /**
     * Every code of the given kind, in the order it was logged. For example, a line ending "your
     * verification code is 12345" gives "12345". Only digits are captured.
     */
    private fun codes(kind: String): List<String> = synchronized(log) {
        log.mapNotNull { Regex("your $kind code is (\\d+)").find(it)?.groupValues?.get(1) }
    }

    /**
     * Throws NoSuchElementException if no code of that kind has been logged yet.
     */
    private fun lastCode(kind: String): String = codes(kind).last()

    /**
     * Returns the live list that the collector appends to. Callers see new events after waitFor
     * has idled the main looper, which is where the collector runs.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        val events = mutableListOf<T>()
        scope.launch { flow.collect { events += it } }
        return events
    }

    /**
     * Polls for up to 30 s of real time. Each round moves the main looper's clock on by 20 ms, so
     * main-dispatcher coroutines advance, and then sleeps 20 ms so that IO threads and the local
     * server can finish. If time runs out it fails with "no <what>".
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
