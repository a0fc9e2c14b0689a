/*
 * Tests hydration logging and scoring over FeatureHarness's database, HTTP client and preferences.
 * The first test signs in, stores four beverages, and picks two glasses and one bottle. It checks
 * the form's total and the submitted event, the rows written to Room, the record posted to the
 * account, and the score the result screen derives from the quantity in its route. The second test
 * pins CalculateHydrationScoreUseCase as the percentage of the goal, capped at 100.
 */
package com.evmedex.features.nutrision

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.evmedex.core.desingsystem.R
import com.evmedex.features.FeatureHarness
import com.evmedex.features.nutrision.data.datasource.impl.BeverageDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.LocalHydrationHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteHydrationHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.repository.BeverageRepositoryImpl
import com.evmedex.features.nutrision.data.repository.HydrationHistoryRepositoryImpl
import com.evmedex.features.nutrision.domain.models.HydrationType
import com.evmedex.features.nutrision.domain.usecase.AddHydrationHistoryUseCase
import com.evmedex.features.nutrision.domain.usecase.CalculateHydrationScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetBeverageListUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHistoryHydrationListUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase
import com.evmedex.features.nutrision.presentation.hydration.AddHydrationAction
import com.evmedex.features.nutrision.presentation.hydration.AddHydrationEvent
import com.evmedex.features.nutrision.presentation.hydration.AddHydrationViewModel
import com.evmedex.features.nutrision.presentation.hydration.result.HydrationResultViewModel
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationJobTest {

    /**
     * One harness per test instance, closed in tearDown.
     */
    private val app = FeatureHarness()
    /**
     * Local rows, remote posts, beverage lookups and preferences all share the harness, so the
     * form and the result screen see the same data.
     */
    private val repository = HydrationHistoryRepositoryImpl(
        LocalHydrationHistoryDataSourceImpl(app.db.hydrationHistoryDao()),
        RemoteHydrationHistoryDataSourceImpl(app.httpClient),
        BeverageDataSourceImpl(app.db.beverageDao()),
        Dispatchers.IO,
        app.prefs,
    )

    @After
    fun tearDown() = app.close()

    @Test
    fun aDrinkIsStoredPostedAndScoredAgainstTheGoal() {
        // Signing in first lets the submit reach the account that accountDetails reads back.
        app.signIn()
        // the beverages the content download stores
        runBlocking {
            // The third argument is the volume, so 2 glasses and 1 bottle give 2×25 + 150 = 200.
            app.db.beverageDao().insertBeverages(
                listOf(BeverageEntity(1, "Glass", 25, 0), BeverageEntity(2, "Small bottle", 50, 1), BeverageEntity(3, "Bottle", 150, 2), BeverageEntity(4, "Big bottle", 200, 3))
            )
        }
        val form = AddHydrationViewModel(
            GetBeverageListUseCase(BeverageRepositoryImpl(BeverageDataSourceImpl(app.db.beverageDao()))),
            AddHydrationHistoryUseCase(repository),
            GetHistoryHydrationListUseCase(repository),
            GetHydrationGoalUseCase(repository),
        )
        // Beverages load asynchronously, so the test waits for all four.
        app.until { form.uiState.value.beverages.size == 4 }
        val beverages = form.uiState.value.beverages.associateBy { it.hydrationType }
        form.onAction(AddHydrationAction.OnHydrationQuantityChange(2, beverages.getValue(HydrationType.GLASS)))
        form.onAction(AddHydrationAction.OnHydrationQuantityChange(1, beverages.getValue(HydrationType.BOTTLE)))
        // The total is 2×25 + 1×150 = 200.
        assertEquals(200, form.uiState.value.total)

        // The collector starts on Main.immediate before OnSubmit, so it is already waiting when
        // the form emits its event.
        val event = GlobalScope.async(Dispatchers.Main.immediate) { form.events.first() }
        form.onAction(AddHydrationAction.OnSubmit)
        app.until { event.isCompleted }
        assertEquals(AddHydrationEvent.HydrationAdded(200), event.getCompleted())

        val now = System.currentTimeMillis()
        // Two rows fall in today's range.
        assertEquals(2, runBlocking { app.db.hydrationHistoryDao().getAllHydrationHistory(now, now) }.size)
        // The account holds exactly one hydration record, with a count for each beverage type.
        val posted = app.accountDetails()["m_h_f_hydration_histories"]!!.jsonArray.single().jsonObject
        // The counts are 2 glasses, 0 small bottles, 1 bottle and 0 big bottles, as strings.
        assertEquals(listOf("2", "0", "1", "0"), listOf("glass", "small_bottle", "bottle", "big_bottle").map { posted[it]!!.jsonPrimitive.content })

        // the result screen reads the quantity from its route: 200 cl of the default 200 goal
        val result = HydrationResultViewModel(SavedStateHandle(mapOf("beverageQuantity" to 200)), GetHydrationGoalUseCase(repository), CalculateHydrationScoreUseCase())
        app.until { result.uiState.value.message != null }
        // 200 of a 200 goal is 100, which maps to the high message.
        assertEquals(100, result.uiState.value.score)
        assertEquals(R.string.hydration_score_high, result.uiState.value.message)
    }

    @Test
    fun theHydrationScoreIsThePercentOfTheGoalCappedAt100() {
        val score = CalculateHydrationScoreUseCase()
        // 150 of 200 is 75; 500 of 200 would be 250 but is capped at 100; and 0 gives 0.
        assertEquals(75, score(goal = 200, beverageQuantity = 150))
        assertEquals(100, score(goal = 200, beverageQuantity = 500))
        assertEquals(0, score(goal = 200, beverageQuantity = 0))
    }
}
