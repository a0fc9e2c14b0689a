package com.evmedex.mhf.features.assessments

import android.os.Looper
import androidx.room.Room
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.SetUserInfoUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.SelfAssessmentRepositoryImpl
import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel
import com.evmedex.mhf.features.onboarding.data.datasources.impl.AuthRemoteDataSourceImpl
import com.evmedex.mhf.features.onboarding.data.repository.AuthRepositoryImpl
import com.evmedex.mhf.features.onboarding.domain.usecase.LoginUseCase
import hostkeystore.AndroidKeyStoreStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The self-assessment (bilan/self) through its view model, the user repository and the local
 * server, joined as the app's Hilt modules join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelfAssessmentJobTest {

    private lateinit var server: LocalServer
    private lateinit var database: MHFDatabase
    private lateinit var users: UserRepositoryImpl
    private lateinit var viewModel: SelfAssessmentViewModel
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LocalServer.start()
        System.setProperty("mhf.server.url", server.url)
        AndroidKeyStoreStandIn.install()
        val prefs = SharedPreferencesRepositoryImpl(Dispatchers.IO, DataSourceModuleProvider.provideEncryptedSharedPreferences(context))
        val httpClient = NetworkModule.provideHttpClient(prefs)
        database = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
        users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(httpClient), LocalUserDataSourceImpl(database.userDao()), LanguageDatasourceImpl(context),
            database.bilanDao(), database.hydrationHistoryDao(), database.nutritionHistoryDao(),
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        val connection = URL("${server.url}/api/mhf/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"email_address":"self@example.org","password":"Abcdef1!","password_confirmation":"Abcdef1!","age":30,"activation_code":""}""".toByteArray())
        }
        assertEquals(200, connection.responseCode)
        runBlocking {
            val auth = AuthRepositoryImpl(AuthRemoteDataSourceImpl(httpClient))
            assertTrue(LoginUseCase(auth, SetUserInfoUseCase(prefs), SetFirstTimeLoginUseCase(prefs))("self@example.org", "Abcdef1!") is Result.Success)
            assertTrue(GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(prefs))() !is Result.Error)
        }
        viewModel = SelfAssessmentViewModel(UpdateUserDetailsUseCase(users), GetUserUseCase(users), SelfAssessmentRepositoryImpl())
        waitFor("the questions") { viewModel.state.value.isNotEmpty() }
    }

    @After
    fun tearDown() {
        System.clearProperty("mhf.server.url")
        server.stop()
        database.close()
    }

    @Test
    fun answersHeightWeightAndHealth_thenTheProfileIsSaved() {
        var completed = false
        CoroutineScope(Dispatchers.Main).launch { viewModel.surveyCompleted.collect { completed = it } }

        fun answer(questionId: String, answerId: String) {
            assertEquals(questionId, viewModel.getCurrentQuestion()?.id)
            viewModel.onSimpleAnswerSelected(questionId, answerId)
            viewModel.navigateToNextQuestion()
        }
        // A male answer takes the pregnancy question out.
        answer("question_gender", "genderAnswer1")
        assertTrue(viewModel.state.value.none { it.id == "question_pregnant" })
        answer("chronic_disease", "chronic_average")

        assertEquals("bmi_calculation", viewModel.getCurrentQuestion()?.id)
        val bmi = viewModel.calculateBmi(180, 62)!!
        assertEquals(19.1f, bmi, 0.05f)
        viewModel.onBmiCalculated("bmi_calculation", bmi)
        viewModel.onHeightEntered("180")
        viewModel.onWeightEntered("62")
        viewModel.navigateToNextQuestion()

        // A lasting health problem asks the user to see a doctor.
        viewModel.onSimpleAnswerSelected("is_sedentaire", "health_good")
        assertTrue(viewModel.showAskDoctorDialog.value)
        viewModel.dismissAskDoctorDialog()
        viewModel.submitSurvey()

        waitFor("the saved profile") { completed }
        val user = runBlocking { users.getUser() }
        assertEquals(180.0, user.height!!, 0.0)
        assertEquals(62.0, user.weight!!, 0.0)
        assertEquals("BAD", user.healthStatus)
        assertFalse(user.isPregnant)
    }

    @Test
    fun pregnancyAnswer_showsItsWarning_thenSendsTheSurvey() {
        viewModel.onSimpleAnswerSelected("question_gender", "genderAnswer2")
        viewModel.navigateToNextQuestion()
        assertEquals("question_pregnant", viewModel.getCurrentQuestion()?.id)
        viewModel.onSimpleAnswerSelected("question_pregnant", "pregnantAnswer1")
        viewModel.navigateToNextQuestion()
        assertTrue(viewModel.showPregnancyDialog.value)
        // Closing the warning sends the survey; a pregnant user goes to the dashboard.
        viewModel.dismissPregnancyDialog()
        waitFor("the pregnancy flag") { viewModel.isPregnent.value }
        waitFor("the saved profile") { runBlocking { users.getUser() }.isPregnant }
    }

    @Test
    fun bmiBands() {
        assertEquals(context.getString(com.evmedex.core.desingsystem.R.string.bmi_underweight), viewModel.getBmiMessage(context, 18.4f))
        assertEquals(context.getString(com.evmedex.core.desingsystem.R.string.bmi_normal), viewModel.getBmiMessage(context, 18.5f))
        assertEquals(context.getString(com.evmedex.core.desingsystem.R.string.bmi_normal), viewModel.getBmiMessage(context, 24.9f))
        assertEquals(context.getString(com.evmedex.core.desingsystem.R.string.bmi_risk), viewModel.getBmiMessage(context, 25f))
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
