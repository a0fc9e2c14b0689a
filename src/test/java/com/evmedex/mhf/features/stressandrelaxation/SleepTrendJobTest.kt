/*
 * Checks, under Robolectric, that a sleep goal chosen on the trend screen's view model is stored
 * and read back by a fresh view model, and how a SleepRange formats its duration. The repositories
 * sit on one in-memory Room database and a "sleep" preferences file. The view model's use cases
 * read nights from the histories repository and the goal from the goals repository, and they load
 * asynchronously. Each assertion on loaded state therefore first waits through waitUntil, which
 * drains the main looper between checks. The database is closed after each test.
 */
package com.evmedex.mhf.features.stressandrelaxation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.SleepActivityDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.SleepHistoryDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoriesUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepRangeUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.SetSleepRangeUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend.QuickSleepTrackerAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend.SleepTrendViewModel
import com.evmedex.mhf.features.stressandrelaxation.repository.SleepActivityRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.SleepHistoryRepositoryImpl
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/**
 * The sleep trend's goal range through the app's own repositories, on an in-memory copy of the
 * app's Room database and a preferences file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepTrendJobTest {

    // The app starts ThreeTen in MHFApplication.onCreate.
    private val context = RuntimeEnvironment.getApplication().also { AndroidThreeTen.init(it) }
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * empty in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
    private val histories = SleepHistoryRepositoryImpl(SleepHistoryDatasourceImpl(db.sleepHistoryDao()))
    private val goals = SleepActivityRepositoryImpl(
        SleepActivityDatasourceImpl(db.sleepActivityDao()),
        Dispatchers.IO,
        LanguageDatasourceImpl(context),
        db.coachingDao(),
        context.getSharedPreferences("sleep", Context.MODE_PRIVATE)
    )

    @After
    fun tearDown() = db.close()

    /**
     * Each call builds a new view model with no state carried over, so whatever a second call
     * shows has to come from the repositories.
     */
    private fun trend() = SleepTrendViewModel(GetSleepHistoriesUseCase(histories), SetSleepRangeUseCase(goals), GetSleepRangeUseCase(goals))

    /**
     * This polls the condition up to 500 times, sleeping 10 ms between tries. That is roughly five
     * seconds plus looper time before it fails with "condition not met".
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            // This runs the tasks queued on the paused main looper, so work the view model posts
            // to the main thread can move forward while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The sleep gives work running on other threads, such as Dispatchers.IO, time to
            // finish before the next check.
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun goalSetOnTheTrendIsKeptForTheNextVisit() {
        // The seeded night makes sleepsHistory non-empty once loading is done. The waits below use
        // that as their "loaded" signal and would time out on an empty table.
        runBlocking { db.sleepHistoryDao().upsert(SleepHistoryEntity(id = "night", bedTime = 1L, wakeTime = 2L, createdAt = 3L)) }
        val first = trend()
        waitUntil { first.uiState.value.sleepsHistory.isNotEmpty() }
        // No goal stored yet: 00:00 to 07:00.
        assertEquals("7h 00m", first.uiState.value.sleepRange.toString())

        first.onAction(QuickSleepTrackerAction.OnSelectGoalClick)
        assertTrue(first.uiState.value.showSheet)
        val bed = LocalDateTime.of(2024, 3, 4, 22, 30)
        // The goal runs from 22:30 to 06:45 on the following day (22:30 plus 8h 15m). isNextDay
        // marks that the wake time crosses midnight.
        first.onAction(QuickSleepTrackerAction.OnSetGoal(SleepRange(bed, bed.plusHours(8).plusMinutes(15), isNextDay = true)))
        // The sheet closing is the sign that setting the goal has finished.
        waitUntil { !first.uiState.value.showSheet }

        val next = trend()
        waitUntil { next.uiState.value.sleepsHistory.isNotEmpty() }
        assertEquals(bed, next.uiState.value.sleepRange.bedTime)
        // The toString format is the total length, here 8h 15m, not the clock times.
        assertEquals("8h 15m", next.uiState.value.sleepRange.toString())
        assertFalse(next.uiState.value.showSheet)
    }

    @Test
    fun sleepDurationCountsAcrossMidnightInHoursAndTwoDigitMinutes() {
        val bed = LocalDateTime.of(2024, 3, 4, 23, 50)
        // From 23:50, adding 7h 15m crosses midnight to 07:05, and the duration still reads "7h
        // 15m".
        assertEquals("7h 15m", SleepRange(bed, bed.plusHours(7).plusMinutes(15)).toString())
        // Five minutes reads "0h 05m": the zero hours stay, and the minutes are padded to two
        // digits.
        assertEquals("0h 05m", SleepRange(bed, bed.plusMinutes(5)).toString())
    }
}
