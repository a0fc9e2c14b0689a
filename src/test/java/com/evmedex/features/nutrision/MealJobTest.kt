/*
 * Runs the meal form end to end on the harness: real repositories over the harness database and
 * HTTP client feed FormNutritionViewModel. The test walks the form pages with actions, then checks
 * the stored history, the posted account JSON and the result screen's message. A second test calls
 * the score use case directly on hand-built plates. Each test gets a fresh harness, closed after
 * it. The ingredient row is inserted before the view model is built, and the wait on a non-empty
 * ingredient list depends on that row.
 */
package com.evmedex.features.nutrision

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.evmedex.core.desingsystem.R
import com.evmedex.features.FeatureHarness
import com.evmedex.features.nutrision.data.datasource.impl.IngredientDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.LocalNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.PortionDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.repository.IngredientRepositoryImpl
import com.evmedex.features.nutrision.data.repository.NutritionHistoryRepositoryImpl
import com.evmedex.features.nutrision.data.repository.PortionRepositoryImpl
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.models.Portion
import com.evmedex.features.nutrision.domain.usecase.CalculateNutritionHistoryScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetIngredientCategoryUseCase
import com.evmedex.features.nutrision.domain.usecase.GetIngredientsUseCase
import com.evmedex.features.nutrision.domain.usecase.GetPortionsUseCase
import com.evmedex.features.nutrision.domain.usecase.GetTodayNutritionHistoryUseCase
import com.evmedex.features.nutrision.domain.usecase.SaveNutritionHistoryUseCase
import com.evmedex.features.nutrision.presentation.form.FormNutritionAction
import com.evmedex.features.nutrision.presentation.form.FormNutritionEvent
import com.evmedex.features.nutrision.presentation.form.FormNutritionViewModel
import com.evmedex.features.nutrision.presentation.result.NutritionResultViewModel
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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

/**
 * Robolectric supplies the Android framework on the JVM, so the view models, database and main
 * looper run without a device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own harness, released in
     * tearDown.
     */
    private val app = FeatureHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun aMealIsComposedStoredPostedAndScored() {
        // Signing in comes first because the account details read near the end must hold the
        // posted meal.
        app.signIn()
        // Id 7 is the only ingredient, so the form's list holds one entry and single() below picks
        // it.
        runBlocking { app.db.ingredientDao().insertIngredients(listOf(IngredientEntity(7, "Carotte", "Légumes", "carotte.png"))) }
        val ingredients = IngredientRepositoryImpl(app.language, IngredientDataSourceImpl(app.db.ingredientDao()))
        val histories = NutritionHistoryRepositoryImpl(
            app.language,
            LocalNutritionHistoryDataSourceImpl(app.db.nutritionHistoryDao()),
            RemoteNutritionHistoryDataSourceImpl(app.httpClient),
        )
        // Every collaborator is a real implementation over the shared harness database; only the
        // saved-state handle is empty.
        val form = FormNutritionViewModel(
            SavedStateHandle(),
            GetIngredientCategoryUseCase(ingredients),
            GetIngredientsUseCase(ingredients),
            GetPortionsUseCase(PortionRepositoryImpl(PortionDataSourceImpl())),
            CalculateNutritionHistoryScoreUseCase(),
            SaveNutritionHistoryUseCase(histories),
            GetTodayNutritionHistoryUseCase(histories),
        )
        val events = mutableListOf<FormNutritionEvent>()
        // Main.immediate starts collecting at once, so the event sent while the form loads is not
        // missed; events are appended in the order they arrive.
        GlobalScope.launch(Dispatchers.Main.immediate) { form.events.collect { events += it } }
        // The ingredient load reaching the state marks the end of start-up, and by then the
        // welcome event must be the only one seen.
        app.until { form.uiState.value.ingredients.isNotEmpty() }
        assertEquals(listOf<FormNutritionEvent>(FormNutritionEvent.ShowWelcomePage), events)

        // Each Continue moves one page on: meal type, plate size, ingredients, then the plate
        // composition.
        form.onAction(FormNutritionAction.OnMealSelected(NutritionHistory.MealType.LUNCH))
        form.onAction(FormNutritionAction.OnContinueClick)
        form.onAction(FormNutritionAction.OnPlatSizeSelected(NutritionHistory.PlateSize.STANDARD))
        form.onAction(FormNutritionAction.OnContinueClick)
        form.onAction(FormNutritionAction.OnIngredientToggle(form.uiState.value.ingredients.single()))
        form.onAction(FormNutritionAction.OnContinueClick)
        // After three Continue clicks the form is on page 3, where the percentages are set.
        assertEquals(3, form.uiState.value.currentPage)
        // the plate: fruit and vegetables, protein, cereal, other
        form.onAction(FormNutritionAction.OnPercentChange(listOf(0.4f, 0.2f, 0.3f, 0.1f)))
        form.onAction(FormNutritionAction.OnContinueClick)
        // Saving and posting run asynchronously, and the NutritionHistoryAdded event marks the end
        // of the save.
        app.until { FormNutritionEvent.NutritionHistoryAdded in events }

        // 40 + 20 + 22.5 - 10 + 10 for the standard plate
        val score = form.uiState.value.nutritionHistory.score
        // The sum above is 82.5 and the expected score is 82, so the half point is dropped.
        assertEquals(82, score)
        // Read back through the same repository; exactly one history is saved for today.
        val stored = runBlocking { histories.getTodayNutritionHistory() }.single()
        // Pairing the two values lets one assertion check the meal type and the ingredient ids
        // together.
        assertEquals(NutritionHistory.MealType.LUNCH to listOf(7), stored.mealType to stored.ingredients.map { it.id })
        assertEquals(NutritionHistory.PlateSize.STANDARD, stored.plateSize)
        // The harness keeps what was posted in the account details, and exactly one nutrition
        // history must be there.
        val posted = app.accountDetails()["m_h_f_nutrition_histories"]!!.jsonArray.single().jsonObject
        // jsonPrimitive.content gives the value's text, so "82" matches whether the score was sent
        // as a number or a string.
        assertEquals("82", posted["score"]!!.jsonPrimitive.content)

        // The result screen takes its inputs only from the saved-state keys nutritionScore and
        // nutritionSource, here the form's score.
        val result = NutritionResultViewModel(SavedStateHandle(mapOf("nutritionScore" to score, "nutritionSource" to "form")))
        // A form score of 82 selects the high-score message.
        assertEquals(R.string.nutrition_score_high, result.uiState.value.message)
    }

    @Test
    fun theMealScoreCapsEachGroupAndRewardsOnlyTheStandardPlate() {
        // The use case keeps no state and is called as a function with a plate size and the four
        // portions.
        val score = CalculateNutritionHistoryScoreUseCase()
        // Builds the portions in the order fruit, protein, cereal, other, the same order the form
        // reports percentages in.
        fun plate(fruit: Float, protein: Float, cereal: Float, other: Float) = listOf(
            Portion(Portion.PortionGroup.FRUIT, fruit), Portion(Portion.PortionGroup.PROTEIN, protein),
            Portion(Portion.PortionGroup.CEREAL, cereal), Portion(Portion.PortionGroup.OTHER, other),
        )
        assertEquals(100, score(NutritionHistory.PlateSize.STANDARD, plate(50f, 25f, 25f, 0f)))
        // The same plate scores 10 less on a large plate than on the standard one, and the small
        // plate below gets no bonus: 10 + 5 + 5 minus the capped 18 leaves 2.
        assertEquals(90, score(NutritionHistory.PlateSize.LARGE, plate(50f, 25f, 25f, 0f)))
        // the unhealthy part costs at most 18 points
        assertEquals(2, score(NutritionHistory.PlateSize.SMALL, plate(10f, 5f, 5f, 80f)))
    }
}
