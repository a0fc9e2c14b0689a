/*
 * Checks three parts of the nutrition profile feature: the profile view model's day questionnaire
 * over the harness database, the profile classification from age, weight, height and screening
 * scores, and the rule engine that picks interpretation messages. Repositories that the code under
 * test only reads from are replaced by notYetBuilt stubs, each given a method name paired with the
 * value to return. The day questionnaire depends on the profile that GetNutritionProfilUsecase
 * derives, so the stubbed user and survey decide which content day is loaded.
 */
package com.evmedex.features.nutritionprofile

import android.app.Application
import com.evmedex.common.domain.models.NutritionProfil
import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.features.FeatureHarness
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.features.nutritionprofile.data.datasource.impl.NutritionProfileDataSourceImpl
import com.evmedex.features.nutritionprofile.data.datasource.impl.NutritionProfileHistoryDataSourceImpl
import com.evmedex.features.nutritionprofile.data.repository.NutritionProfileHistoryRepositoryImpl
import com.evmedex.features.nutritionprofile.data.repository.NutritionProfileRepositoryImpl
import com.evmedex.features.nutritionprofile.domain.logic.RuleEngine
import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileInterpretation
import com.evmedex.features.nutritionprofile.domain.usecase.ComputeChoiceSelectionSetUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.GetNutritionProfileDaysUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.GetNutritionProfileInterpretationUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.InterpretNutritionProfileDayUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.LoadNutritionProfileAnswersForInterpretEngineUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.ReplaceNutritionProfileChoiceAnswersUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.SaveNutritionProfileSliderUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.SubmitNutritionProfileDayUseCase
import com.evmedex.features.nutritionprofile.domain.usecase.ValidateNutritionProfileDayHistoryUseCase
import com.evmedex.features.nutritionprofile.presentation.NutritionProfileEvent
import com.evmedex.features.nutritionprofile.presentation.NutritionProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NutritionProfileJobTest {

    /**
     * loadContent fills the database with the profile days and interpretations the view model
     * reads.
     */
    private val app = FeatureHarness().apply { loadContent() }

    @After
    fun tearDown() = app.close()

    /**
     * Builds a stubbed user and last screening survey from the arguments and returns the profile
     * the use case derives from them.
     */
    private fun classify(age: Int, weight: Double? = null, height: Double? = null, sarcf: Int = 0, scoff: Int = 0, must: Int = 0, pyms: Int = 0, surveyed: Boolean = true): NutritionProfil {
        // The getUser stub returns a user holding only the given age, weight and height.
        val user = GetUserUseCase(app.notYetBuilt<UserRepository>("getUser" to User(age = age, weight = weight, height = height)))
        val survey = SecondarySurveyHistory(
            sarcfScore = sarcf, scoffScore = scoff, mustScore = must, pymsScore = pyms, updatedAt = 0, createdAt = 0,
            bilanCategory = BilanCategory(1, BilanKind.SECONDARY, BilanCategoryKind.NUTRITION_SECONDAIRE, null, null, null, null, null, null, questions = emptyList()),
        )
        // takeIf makes the stub return null when surveyed is false, as if no screening survey
        // existed.
        val surveys = app.notYetBuilt<SurveyHistoryRepository>("getLastSecondarySurveyByCategory" to survey.takeIf { surveyed })
        return runBlocking { GetNutritionProfilUsecase(user, GetUserBmiUsecase(user), surveys)() }
    }

    @Test
    fun theDayQuestionnaireIsAnsweredInterpretedAndSubmitted() {
        // This age and SARC-F give SARCO in the classification test below.
        val user = GetUserUseCase(app.notYetBuilt<UserRepository>("getUser" to User(age = 70)))
        val survey = SecondarySurveyHistory(
            sarcfScore = 4, updatedAt = 0, createdAt = 0,
            bilanCategory = BilanCategory(1, BilanKind.SECONDARY, BilanCategoryKind.NUTRITION_SECONDAIRE, null, null, null, null, null, null, questions = emptyList()),
        )
        // One history repository is shared by loading, saving, submitting and replacing answers,
        // so what one use case saves the others see.
        val history = NutritionProfileHistoryRepositoryImpl(NutritionProfileHistoryDataSourceImpl(app.db.nutritionProfileHistoryDao()))
        val profile = NutritionProfileViewModel(
            GetNutritionProfileDaysUseCase(
                NutritionProfileRepositoryImpl(NutritionProfileDataSourceImpl(app.db.nutritionProfileDao()), app.language),
                history,
                GetNutritionProfilUsecase(user, GetUserBmiUsecase(user), app.notYetBuilt<SurveyHistoryRepository>("getLastSecondarySurveyByCategory" to survey)),
            ),
            LoadNutritionProfileAnswersForInterpretEngineUseCase(history),
            SaveNutritionProfileSliderUseCase(history),
            SubmitNutritionProfileDayUseCase(history),
            ReplaceNutritionProfileChoiceAnswersUseCase(history),
            InterpretNutritionProfileDayUseCase(GetNutritionProfileInterpretationUseCase()),
            ValidateNutritionProfileDayHistoryUseCase(),
            ComputeChoiceSelectionSetUseCase(),
        )
        // a 70-year-old with a SARC-F of 4 has the sarcopenia profile, the one the content holds
        app.until { profile.uiState.value.currentDay != null }
        val day = profile.uiState.value.currentDay!!
        // The class names give the kinds and order of the day's components: a Slider, a Choice and
        // a FicheConseil.
        assertEquals(listOf("Slider", "Choice", "FicheConseil"), day.components.map { it::class.simpleName })

        // Submitting before any answer shows the pop-up instead of completing the day.
        profile.onEvent(NutritionProfileEvent.Submit)
        assertEquals(true, profile.uiState.value.showPopUp)
        profile.onEvent(NutritionProfileEvent.DismissPopUp)

        // fewer than 3 portions of vegetables: the low interpretation
        profile.onEvent(NutritionProfileEvent.SliderChanged(day.components[0].id, 2))
        // The interpretation appears asynchronously once the slider value is saved.
        app.until { (profile.uiState.value.currentDay!!.components[0] as DayComponent.Slider).selectedInterpretation != null }
        val choice = day.components[1] as DayComponent.Choice
        profile.onEvent(NutritionProfileEvent.ChoiceSelected(choice.id, choice.options.first()))
        // Waits until the chosen option is stored in the choice's history.
        app.until { (profile.uiState.value.currentDay!!.components[1] as DayComponent.Choice).history.orEmpty().isNotEmpty() }
        // The slider's message is still the low one after the choice is saved.
        assertEquals("Try adding a vegetable to every meal.", (profile.uiState.value.currentDay!!.components[0] as DayComponent.Slider).selectedInterpretation)

        profile.onEvent(NutritionProfileEvent.Submit)
        // With both answers stored, the second submit marks the day completed.
        app.until { profile.uiState.value.currentDay!!.isCompleted }
    }

    @Test
    fun theProfileFollowsTheAgeBmiAndScreeningScores() {
        // With no survey and no weight or height, the profile is UNKNOWN.
        assertEquals(NutritionProfil.UNKNOWN, classify(age = 40, surveyed = false))
        // At 40, a SCOFF score of 1 gives DYS.
        assertEquals(NutritionProfil.DYS, classify(age = 40, scoff = 1))
        // At the same height, a weight of 60 gives SAINE and 90 gives HYPO, so here the weight
        // alone decides through the BMI.
        assertEquals(NutritionProfil.SAINE, classify(age = 40, weight = 60.0, height = 170.0))
        assertEquals(NutritionProfil.HYPO, classify(age = 40, weight = 90.0, height = 170.0))
        // At 40, a MUST of 2 gives FORTIF.
        assertEquals(NutritionProfil.FORTIF, classify(age = 40, must = 2))
        // under 18 the PYMS replaces the MUST
        assertEquals(NutritionProfil.FORTIF, classify(age = 12, must = 0, pyms = 2))
        assertEquals(NutritionProfil.SARCO, classify(age = 70, sarcf = 4))
        // At 70, a MUST of 1 wins over the SARC-F of 4 and gives FORTIF instead of SARCO.
        assertEquals(NutritionProfil.FORTIF, classify(age = 70, sarcf = 4, must = 1))
    }

    @Test
    fun theRuleEngineTakesTheFirstMatchingRuleByPriority() {
        // Each rule's id is its priority as text, and every rule targets component S; the rule
        // text is a JSON logic expression whose var entries look up keys in the answers map.
        fun rule(rule: String, priority: Int, message: String) = NutritionProfileInterpretation("$priority", "SLIDER", "S", rule, priority, message)
        // The list is not in priority order, so the results show the engine checks rules by
        // priority, lowest number first.
        val rules = listOf(
            rule("true", 3, "any"),
            rule("""{"<": [{"var": "S"}, 3]}""", 1, "low"),
            rule("""{"and": [{">=": [{"var": "S"}, 3]}, {"==": [{"var": "C"}, "A2"]}]}""", 2, "high and A2"),
        )
        // S = 2 matches both priority 1 and the "true" rule, and priority 1 wins.
        assertEquals("low", RuleEngine.interpretAll("S", mapOf("S" to 2), rules))
        // S = 4 fails priority 1, while priority 2 needs S ≥ 3 and C = A2 and matches before
        // "true".
        assertEquals("high and A2", RuleEngine.interpretAll("S", mapOf("S" to 4, "C" to "A2"), rules))
        // With C = A1, only the catch-all "true" rule matches.
        assertEquals("any", RuleEngine.interpretAll("S", mapOf("S" to 4, "C" to "A1"), rules))
        // rules of other components never apply
        assertNull(RuleEngine.interpretAll("OTHER", mapOf("S" to 2), rules))
    }
}
