/*
 * Saves two activity histories through the repository and checks the trend ViewModel in two ways.
 * A week window must show only the history dated inside it, grouped by day. A duration goal set
 * through one ViewModel must be read back by a new one. The repository is a field shared by both
 * ViewModels, so the goal has to outlive the first ViewModel's state.
 */
package com.evmedex.features.physicalactivity

import android.app.Application
import com.evmedex.features.FeatureHarness
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityHistoryDataSourceImpl
import com.evmedex.features.physicalactivity.data.mapper.toPhysicalActivity
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityHistoryRepositoryImpl
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDurationGoalUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityHistoriesUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetPhysicalActivityDurationGoalUseCase
import com.evmedex.features.physicalactivity.presentation.trend.PhysicalActivityTrendAction
import com.evmedex.features.physicalactivity.presentation.trend.PhysicalActivityTrendViewModel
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
class TrendJobTest {

    private val app = FeatureHarness().apply { loadContent() }
    /**
     * Takes Dispatchers.IO and the harness prefs. trend() builds every ViewModel over this one
     * instance.
     */
    private val repository = PhysicalActivityHistoryRepositoryImpl(
        app.language,
        PhysicalActivityHistoryDataSourceImpl(app.db.physicalActivityHistoryDao()),
        PhysicalActivityDataSourceImpl(app.db.physicalActivityDao()),
        Dispatchers.IO,
        app.prefs,
    )

    @After
    fun tearDown() = app.close()

    /**
     * Builds a new ViewModel on each call, so the second one starts with none of the first one's
     * state.
     */
    private fun trend() = PhysicalActivityTrendViewModel(
        GetPhysicalActivityHistoriesUseCase(repository),
        SetPhysicalActivityDurationGoalUseCase(repository),
        GetPhysicalActivityDurationGoalUseCase(repository),
    )

    @Test
    fun theWeekShowsTheLoggedActivitiesByDayAndTheGoalIsKept() {
        // The first content activity. Its activity.id is compared below.
        val walking = runBlocking { PhysicalActivityDataSourceImpl(app.db.physicalActivityDao()).getAllPhysicalActivities() }.first()
        val today = Calendar.getInstance()
        // Cloned, so moving a year back leaves today unchanged.
        val lastYear = (today.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
        runBlocking {
            repository.savePhysicalActivityHistory(PhysicalActivityHistory(duration = 30, date = today.timeInMillis, physicalActivity = walking.toPhysicalActivity("fr")))
            // Dated a year back and with no activity, this history lies outside the week asked for
            // below and must not show up.
            repository.savePhysicalActivityHistory(PhysicalActivityHistory(duration = 20, date = lastYear.timeInMillis))
        }
        val trend = trend()
        // the chart reports the week around today: only today's activity is in it
        val weekStart = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        // The week passed in runs from yesterday through today.
        trend.onAction(PhysicalActivityTrendAction.OnWeekChange(weekStart, today))
        app.until { trend.uiState.value.physicalActivities.isNotEmpty() }
        // single() fails unless there is exactly one day key holding exactly one entry. The
        // year-old history must not be in the map.
        val day = trend.uiState.value.physicalActivities.values.single().single()
        // The entry's duration and activity id: 30 minutes of walking.
        assertEquals(30 to walking.activity.id, day.duration to day.physicalActivity?.id)

        trend.onAction(PhysicalActivityTrendAction.ShowDurationPickerDialog)
        assertEquals(true, trend.uiState.value.showDurationPickerDialog)
        // Setting the goal to 45 minutes closes the picker dialog, which is waited on below.
        trend.onAction(PhysicalActivityTrendAction.OnSetGoalAction(45))
        app.until { !trend.uiState.value.showDurationPickerDialog }
        val reopened = trend()
        // The new ViewModel reads 45 back through the shared repository.
        app.until { reopened.uiState.value.physicalActivityDurationGoal == 45 }
    }
}
