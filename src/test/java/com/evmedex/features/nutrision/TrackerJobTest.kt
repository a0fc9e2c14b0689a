/*
 * Drives the nutrition tracker view model over real repositories in the harness database. A drink,
 * a meal and two capsules are stored first. The test then sets the calendar and chart periods,
 * picks a chart bar and a day, changes the hydration goal, and opens and marks the daily capsule.
 * Each step goes through onAction, and where the work is asynchronous the test waits on the UI
 * state with app.until. The periods are set before the histories can reach the state, and the
 * daily capsule must be loaded before it is shown.
 */
package com.evmedex.features.nutrision

import android.app.Application
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.FeatureHarness
import com.evmedex.features.nutrision.data.datasource.impl.BeverageDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.LocalHydrationHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.LocalNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteHydrationHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.repository.HydrationHistoryRepositoryImpl
import com.evmedex.features.nutrision.data.repository.NutritionHistoryRepositoryImpl
import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.models.HydrationType
import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.usecase.CalculateHydrationScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase
import com.evmedex.features.nutrision.domain.usecase.GetPeriodicHydrationHistoriesUseCase
import com.evmedex.features.nutrision.domain.usecase.GetPeriodicNutritionHistoriesUseCase
import com.evmedex.features.nutrision.domain.usecase.GetTodayNutritionHistoryUseCase
import com.evmedex.features.nutrision.domain.usecase.SetHydrationGoalUseCase
import com.evmedex.features.nutrision.presentation.main.NutritionMainAction
import com.evmedex.features.nutrision.presentation.main.NutritionMainViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import com.evmedex.mhf.core.common.data.remote.dto.CapsuleDto
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerJobTest {

    /**
     * loadContent and storeUser prepare the content and a local user, with no sign-in.
     */
    private val app = FeatureHarness().apply { loadContent(); storeUser() }

    @After
    fun tearDown() = app.close()

    @Test
    fun theTrackerShowsTheWeekTheDayAndTheGoalAndTheCapsule() {
        // The hydration repository reads beverages from the same database and keeps the goal in
        // the harness preferences.
        val hydration = HydrationHistoryRepositoryImpl(
            LocalHydrationHistoryDataSourceImpl(app.db.hydrationHistoryDao()), RemoteHydrationHistoryDataSourceImpl(app.httpClient),
            BeverageDataSourceImpl(app.db.beverageDao()), Dispatchers.IO, app.prefs,
        )
        val meals = NutritionHistoryRepositoryImpl(app.language, LocalNutritionHistoryDataSourceImpl(app.db.nutritionHistoryDao()), RemoteNutritionHistoryDataSourceImpl(app.httpClient))
        val capsules = CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao()))
        // what the drink and meal forms store (the server is not signed in here: the posts fail and are only logged)
        runBlocking {
            // Beverage id 3 is the one the stored drink below refers to.
            app.db.beverageDao().insertBeverages(listOf(BeverageEntity(3, "Bottle", 150, 2)))
            app.db.ingredientDao().insertIngredients(listOf(IngredientEntity(7, "Carotte", "Légumes", "carotte.png")))
            app.db.capsuleDao().insertCapsules(listOf(CapsuleDto(60, "capsule_eat", "capsule_eat_desc", "NUTRITION").toCapsuleEntity(), CapsuleDto(61, "capsule_drink", "capsule_drink_desc", "NUTRITION").toCapsuleEntity()))
            // One bottle of 150 makes today's hydration total 150.
            hydration.upsert(listOf(HydrationHistory(beverage = Beverage(3, "Bottle", 150, HydrationType.BOTTLE), quantity = 1)))
            // The meal's ingredient has the same id 7 as the stored ingredient row.
            meals.addNutritionHistory(NutritionHistory(mealType = NutritionHistory.MealType.DINNER, plateSize = NutritionHistory.PlateSize.STANDARD, score = 70, ingredients = listOf(Ingredient(7, "Carotte", "Légumes", "carotte.png"))))
        }
        // The gamification object comes from the harness; the rest are real use cases over the
        // three repositories.
        val tracker = NutritionMainViewModel(
            GetPeriodicHydrationHistoriesUseCase(hydration), GetPeriodicNutritionHistoriesUseCase(meals),
            GetHydrationGoalUseCase(hydration), SetHydrationGoalUseCase(hydration), CalculateHydrationScoreUseCase(),
            GetTodayNutritionHistoryUseCase(meals), GetDailyCapsuleByTypeUseCase(capsules), MarkCapsuleAsSeenUseCase(capsules), app.gamification(),
        )
        // the calendar and the chart report the week around today
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }
        // Three days back to three days ahead gives seven days with today in the middle.
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }
        tracker.onAction(NutritionMainAction.OnHydrationPeriodChange(start, end))
        tracker.onAction(NutritionMainAction.OnNutritionPeriodChange(start, end))
        // Both histories load asynchronously after the period changes, so the test waits for both.
        app.until { tracker.uiState.value.hydrationHistories.isNotEmpty() && tracker.uiState.value.nutritionHistories.isNotEmpty() }
        // The hydration histories are a map with a single day key; its total is quantity times
        // beverage size, 0 for a missing beverage, here 1 × 150.
        assertEquals(150, tracker.uiState.value.hydrationHistories.values.single().sumOf { it.quantity * (it.beverage?.quantity ?: 0) })

        // a bar of the chart: 150 cl of the 200 goal
        tracker.onAction(NutritionMainAction.OnHydrationBarSelected(System.currentTimeMillis(), 150))
        // 150 of a 200 goal gives 150 × 100 / 200 = 75.
        assertEquals(75, tracker.uiState.value.selectedHydration?.score)
        // a day of the calendar: its meals by type, with the day's score
        tracker.onAction(NutritionMainAction.OnDateSelected(LocalDate.now()))
        // The selected day's meals keep their type and ingredients; the one dinner holds
        // ingredient 7.
        assertEquals(listOf(NutritionHistory.MealType.DINNER to listOf(7)), tracker.uiState.value.dateIngredients.map { it.mealType to it.ingredients.map { i -> i.id } })
        // With one meal, the day's score is that meal's 70.
        assertEquals(70, tracker.uiState.value.dayNutritionHistoryUIModel?.score)
        // the day's score is the meals' average: 70, 80 and 90 give 80, excellent
        tracker.updateNutritionHistories(listOf(70, 80, 90).map { NutritionHistory(mealType = NutritionHistory.MealType.LUNCH, score = it) })
        // Selecting the day again rebuilds the day's summary from the replaced histories.
        tracker.onAction(NutritionMainAction.OnDateSelected(LocalDate.now()))
        assertEquals(80, tracker.uiState.value.dayNutritionHistoryUIModel?.score)

        // The goal click only opens the picker dialog.
        tracker.onAction(NutritionMainAction.OnHydrationGoalClick)
        assertEquals(true, tracker.uiState.value.showHydrationGoalPickerDialog)
        // The test waits for the dialog to close before it reads the goal back.
        tracker.onAction(NutritionMainAction.OnHydrationChange(300))
        app.until { !tracker.uiState.value.showHydrationGoalPickerDialog }
        // A new use case reads the goal from the repository, not from the view model state.
        assertEquals(300, runBlocking { GetHydrationGoalUseCase(hydration)() })

        // The daily capsule comes asynchronously from the two NUTRITION capsules stored above.
        app.until { tracker.uiState.value.dailyCapsule != null }
        // ShowDialog(true) opens the capsule dialog.
        tracker.onAction(NutritionMainAction.ShowDialog(true))
        assertEquals(true, tracker.uiState.value.showCapsule)
        // Marking the capsule as seen both closes the dialog and sets isSeen, and the wait checks
        // both together.
        tracker.onAction(NutritionMainAction.MarkCapsuleAsSeen(tracker.uiState.value.dailyCapsule!!.id))
        app.until { !tracker.uiState.value.showCapsule && tracker.uiState.value.dailyCapsule?.isSeen == true }
    }
}
