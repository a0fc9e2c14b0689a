package com.evmedex.features.physicalactivity

import android.app.Application
import com.evmedex.features.FeatureHarness
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityHistoryDataSourceImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityHistoryRepositoryImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityRepositoryImpl
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivitiesUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SavePhysicalActivityHistoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SearchPhysicalActivitiesUseCase
import com.evmedex.features.physicalactivity.presentation.form.AddPhysicalActivityFormViewModel
import com.evmedex.features.physicalactivity.presentation.form.PhysicalActivityExerciseHistoryEvent
import com.evmedex.features.physicalactivity.presentation.form.PhysicalActivityHistoryAction
import com.evmedex.features.physicalactivity.presentation.form.PhysicalActivityHistoryField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogActivityJobTest {

    private val app = FeatureHarness().apply { loadContent(); storeUser() }
    private val activities = PhysicalActivityDataSourceImpl(app.db.physicalActivityDao())
    private val histories = PhysicalActivityHistoryRepositoryImpl(
        app.language,
        PhysicalActivityHistoryDataSourceImpl(app.db.physicalActivityHistoryDao()),
        activities,
        Dispatchers.IO,
        app.prefs,
    )
    private val save = SavePhysicalActivityHistoryUseCase(histories, app.gamification())

    @After
    fun tearDown() = app.close()

    @Test
    fun anActivityIsSearchedLoggedWithItsCaloriesAndStored() {
        val catalogue = PhysicalActivityRepositoryImpl(app.language, activities, app.db.coachingDao())
        val form = AddPhysicalActivityFormViewModel(GetPhysicalActivitiesUseCase(catalogue), SearchPhysicalActivitiesUseCase(catalogue), save)
        val events = mutableListOf<PhysicalActivityExerciseHistoryEvent>()
        GlobalScope.launch(Dispatchers.Main.immediate) { form.events.collect { events += it } }
        app.until { form.uiState.value.physicalActivities.isNotEmpty() }

        form.onAction(PhysicalActivityHistoryAction.UpdateSearchQuery("walk"))
        app.until { form.uiState.value.filteredActivities.isNotEmpty() }
        val activity = form.uiState.value.filteredActivities.first().physicalActivity
        form.onAction(PhysicalActivityHistoryAction.OnFormChange(PhysicalActivityHistoryField.Exercise, activity))
        form.onAction(PhysicalActivityHistoryAction.OnFormChange(PhysicalActivityHistoryField.Duration, 30))
        form.onAction(PhysicalActivityHistoryAction.OnFormChange(PhysicalActivityHistoryField.Weight, 70))
        assertEquals(true, form.uiState.value.isSubmitEnabled)
        form.onAction(PhysicalActivityHistoryAction.AddExercise)
        app.until { PhysicalActivityExerciseHistoryEvent.ExerciseAdded in events }

        val stored = runBlocking { histories.getPhysicalActivityHistoriesBetween(0, System.currentTimeMillis() + 60_000).first() }.single()
        // MET × 3.5 × 70 kg / 200 × 30 min
        assertEquals(Triple(activity.id, 30, (activity.met * 3.5 * 70 / 200 * 30).toInt()), Triple(stored.physicalActivity?.id, stored.duration, stored.calories))
    }

    @Test
    fun theCaloriesFollowTheMetWeightAndDuration() {
        fun calories(met: Float?, weight: Int, minutes: Int): Int? {
            val history = PhysicalActivityHistory(duration = minutes, weight = weight, physicalActivity = met?.let { PhysicalActivity(1, "", it, 0, "", null) })
            runBlocking { save(history) }
            return history.calories
        }
        assertEquals(294, calories(8f, 70, 30))
        assertEquals(0, calories(null, 70, 30))
        assertEquals(0, calories(8f, 70, 0))
    }
}
