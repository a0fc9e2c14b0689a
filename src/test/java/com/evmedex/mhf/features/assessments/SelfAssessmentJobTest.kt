package com.evmedex.mhf.features.assessments

import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.features.FeatureHarness
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.SelfAssessmentRepositoryImpl
import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The self-assessment's question moves (bilan/self) through its view model and the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelfAssessmentJobTest {

    private val app = FeatureHarness().also { it.signIn() }
    private val users = UserRepositoryImpl(
        RemoteUserDataSourceImpl(app.httpClient), LocalUserDataSourceImpl(app.db.userDao()), app.language,
        app.db.bilanDao(), app.db.hydrationHistoryDao(), app.db.nutritionHistoryDao(),
        object : FirebaseControllerRepository { override suspend fun enable() = Unit },
    )

    @After
    fun tearDown() = app.close()

    @Test
    fun genderDecidesThePregnancyQuestion_andThePregnancyWarningSendsTheSurvey() {
        app.storeUser()
        val viewModel = SelfAssessmentViewModel(UpdateUserDetailsUseCase(users), GetUserUseCase(users), SelfAssessmentRepositoryImpl())
        app.until { viewModel.state.value.isNotEmpty() }

        // A male answer takes the pregnancy question out; a female one puts it back after gender.
        viewModel.onSimpleAnswerSelected("question_gender", "genderAnswer1")
        assertTrue(viewModel.state.value.none { it.id == "question_pregnant" })
        viewModel.onSimpleAnswerSelected("question_gender", "genderAnswer2")
        viewModel.navigateToNextQuestion()
        assertEquals("question_pregnant", viewModel.getCurrentQuestion()?.id)

        // "Yes" keeps the question and shows the warning; closing it sends the survey, and a
        // pregnant user goes on to the dashboard.
        viewModel.onSimpleAnswerSelected("question_pregnant", "pregnantAnswer1")
        viewModel.navigateToNextQuestion()
        assertTrue(viewModel.showPregnancyDialog.value)
        assertEquals("question_pregnant", viewModel.getCurrentQuestion()?.id)
        viewModel.dismissPregnancyDialog()
        app.until { viewModel.updateSuccess.value == true }
        assertTrue(viewModel.isPregnent.value)
        assertEquals("1", app.accountDetails()["user"]!!.jsonObject["is_pregnant"]!!.jsonPrimitive.content)
    }

    @Test
    fun healthAnswerTakenBack_theSurveySendsNoHealthStatus() {
        app.storeUser()
        val viewModel = SelfAssessmentViewModel(UpdateUserDetailsUseCase(users), GetUserUseCase(users), SelfAssessmentRepositoryImpl())
        // A tap on the chosen answer of the last question takes it back before Next sends the survey.
        viewModel.onSimpleAnswerSelected("is_sedentaire", "health_average")
        viewModel.onAnswerDeselected("is_sedentaire", "health_average")
        viewModel.submitSurvey()
        app.until { viewModel.updateSuccess.value == true }
        assertEquals("UNKNOWN", app.accountDetails()["user"]!!.jsonObject["health_status"]!!.jsonPrimitive.content)
    }
}
