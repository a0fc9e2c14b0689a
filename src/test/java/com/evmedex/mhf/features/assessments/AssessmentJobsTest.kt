/*
 * Each test starts from a FeatureHarness that is signed in. setUp loads the account details
 * through a user repository built on the harness's HTTP client and database. The tests then drive
 * a view model and poll with app.until, because its results arrive asynchronously. The first test
 * compares the saved answers with the account the server returns and checks the BMI band edges.
 * The second saves a survey history, feeds the result use case nine categories and a 30-year-old
 * user through notYetBuilt, and checks the scores, the recommendation and the saved choice.
 */
package com.evmedex.mhf.features.assessments

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetUserDetailsUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.core.desingsystem.R
import com.evmedex.features.FeatureHarness
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.assessments.data.datasources.impl.LocalSurveyDataSourceImpl
import com.evmedex.mhf.features.assessments.data.datasources.impl.RemoteSurveyDataSourceImpl
import com.evmedex.mhf.features.assessments.data.repository.SelfAssessmentRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.SurveyRepositoryImpl
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.usecases.GetCategoriesV2UseCase
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.UpdateSurveyUseCase
import com.evmedex.mhf.features.assessments.presentation.primary.recommendation.RecommendationScreenViewModel
import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The self-assessment and the primary survey's result and recommendation through the app's view
 * models, repositories, Room database and HTTP client, against the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssessmentJobsTest {

    private lateinit var app: FeatureHarness
    private lateinit var users: UserRepository

    @Before
    fun setUp() {
        // signIn runs before the user repository is built, and every later call goes through this
        // signed-in harness.
        app = FeatureHarness()
        app.signIn()
        users = UserRepositoryImpl(
            RemoteUserDataSourceImpl(app.httpClient), LocalUserDataSourceImpl(app.db.userDao()), app.language,
            app.db.bilanDao(), app.db.hydrationHistoryDao(), app.db.nutritionHistoryDao(),
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        val prefs = SharedPreferencesRepositoryImpl(Dispatchers.IO, app.prefs)
        // If loading the details fails, setUp fails here instead of a test failing later on a
        // missing user.
        runBlocking { assertTrue(GetUserDetailsUseCase(users, SetIsUserLoggingUseCase(prefs))() !is Result.Error) }
    }

    @After
    fun tearDown() = app.close()

    /**
     * Each call builds a new repository over the same harness database, so a history saved through
     * one is read back through another.
     */
    private fun surveys() = SurveyRepositoryImpl(
        app.language,
        LocalSurveyDataSourceImpl(app.db.questionCategoryDao(), app.db.surveyAnswerHistoriesDao(), app.db.surveyHistoryDao()),
        RemoteSurveyDataSourceImpl(app.httpClient),
    )

    @Test
    fun selfAssessment_answersAreSavedOnTheAccount_andBmiFallsInItsBand() {
        val viewModel = SelfAssessmentViewModel(UpdateUserDetailsUseCase(users), GetUserUseCase(users), SelfAssessmentRepositoryImpl())
        viewModel.onSimpleAnswerSelected("question_gender", "genderAnswer2")
        viewModel.onSimpleAnswerSelected("is_sedentaire", "health_average")
        viewModel.onHeightEntered("170")
        viewModel.onWeightEntered("65")
        // A temporary health problem asks the user to see a doctor.
        assertTrue(viewModel.showAskDoctorDialog.value)

        // The result is sent asynchronously: updateSuccess stays null until it is known, and true
        // means the update succeeded.
        viewModel.submitSurvey()
        app.until { viewModel.updateSuccess.value != null }
        assertEquals(true, viewModel.updateSuccess.value)
        // The account is read back from the server. Height and weight are compared as numbers
        // parsed from their JSON content.
        val user = app.accountDetails()["user"]!!.jsonObject
        assertEquals(170.0, user["height"]!!.jsonPrimitive.content.toDouble(), 0.0)
        assertEquals(65.0, user["weight"]!!.jsonPrimitive.content.toDouble(), 0.0)
        assertEquals("TEMPORARY", user["health_status"]!!.jsonPrimitive.content)

        // 65 kg at 1.70 m: 22.5. Bands: under 18.5, 18.5 up to 25, 25 and over.
        assertEquals(22.49f, viewModel.calculateBmi(170, 65)!!, 0.01f)
        // A height of 0 gives null instead of a BMI.
        assertEquals(null, viewModel.calculateBmi(0, 65))
        assertEquals(app.context.getString(R.string.bmi_underweight), viewModel.getBmiMessage(app.context, 18.4f))
        // 18.5 is already normal, so the lower edge of the band is inclusive.
        assertEquals(app.context.getString(R.string.bmi_normal), viewModel.getBmiMessage(app.context, 18.5f))
        // 25 is already in the risk band, so the upper edge of normal is exclusive.
        assertEquals(app.context.getString(R.string.bmi_risk), viewModel.getBmiMessage(app.context, 25f))
    }

    @Test
    fun primaryResult_lowestPercentageIsRecommended_andTheChoiceIsSavedAndSent() {
        val surveys = surveys()
        // Stress 4/16 -> 75 %, sleep 12/16 -> 25 %, activity 2/8 -> 75 %, adult nutrition 3/10 -> 70 %.
        val history = SurveyHistory(stressScore = 4, sleepScore = 12, physicalActivityScore = 2, nutritionScore = 3)
        // The history is saved before the view model is built, so GetLastSurveyHistoryUseCase
        // finds it.
        runBlocking { surveys.saveSurveyHistory(history) }
        // The first nine BilanCategoryKind entries are built with index-based ids and orders and
        // no questions.
        val categories = BilanCategoryKind.entries.take(9).mapIndexed { i, kind ->
            BilanCategory(i.toLong(), BilanKind.INITIAL, kind, "#336699", null, kind.name, i, i, 16, questions = emptyList())
        }
        // The repository is given categoriesTree paired with these nine categories, and below
        // getUser is paired with a 30-year-old user.
        val bilan = app.notYetBuilt<BilanRepository>("categoriesTree" to flowOf(categories))
        val result = GetSurveyResultUseCase(GetCategoriesV2UseCase(bilan), GetUserUseCase(app.notYetBuilt<UserRepository>("getUser" to User(age = 30))))
        val viewModel = RecommendationScreenViewModel(result, GetLastSurveyHistoryUseCase(surveys), UpdateSurveyUseCase(surveys))
        // The wait ends once the view model has loaded the saved history.
        app.until { viewModel.uiState.value.surveyHistory != null }

        // Keying by bilanCategory makes the map comparable by kind alone.
        val scores = runBlocking { result(history) }.categoriesScores.mapKeys { it.key.bilanCategory }
        // Secondary categories and the minors' nutrition are left out for an adult.
        assertEquals(
            mapOf(
                BilanCategoryKind.NUTRITION_ADULTE to 70, BilanCategoryKind.ACTIVITE_PHYSIQUE to 75,
                BilanCategoryKind.SOMMEIL to 25, BilanCategoryKind.STRESS to 75,
            ),
            scores,
        )
        // SOMMEIL is recommended because its 25 is the lowest of 70, 75, 25 and 75.
        assertEquals(BilanCategoryKind.SOMMEIL, viewModel.uiState.value.recommendedSurveyCategory!!.bilanCategory)

        viewModel.updateSurveyResult("STRESS")
        // The loop polls the stored history until the chosen module reads STRESS.
        app.until { runBlocking { surveys.getLastSurveyHistory()!!.moduleChosen } == "STRESS" }
        // The same scores reach the server under the history's id.
        assertTrue(runBlocking { UpdateSurveyUseCase(surveys)(surveys.getLastSurveyHistory()!!) } is Result.Success)
    }
}
