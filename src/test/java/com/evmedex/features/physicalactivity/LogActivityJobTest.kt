/*
 * Covers logging a physical activity from four sides, on one harness loaded with content and a
 * stored user. The tests cover the add form from search to stored history, the date picker dialog
 * in two far-apart time zones, the calorie formula and the experience points and badges given on
 * each save. The activity data source, the history repository and the save use case are fields
 * rebuilt for each test instance. The form test, the calorie test and the experience test all
 * store through the same save use case.
 */
package com.evmedex.features.physicalactivity

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evmedex.features.FeatureHarness
import com.evmedex.features.gamification.data.datasource.impl.BadgeDatasourceImpl
import com.evmedex.features.gamification.data.repository.BadgeRepositoryImpl
import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityHistoryDataSourceImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityHistoryRepositoryImpl
import com.evmedex.features.physicalactivity.data.mapper.toPhysicalActivity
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
import com.evmedex.mhf.designsystem.components.MHFDatePickerDialog
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogActivityJobTest {

    /**
     * storeUser is needed by the experience test, which reads the stored user's totalExperience
     * with !!.
     */
    private val app = FeatureHarness().apply { loadContent(); storeUser() }
    private val activities = PhysicalActivityDataSourceImpl(app.db.physicalActivityDao())
    /**
     * Takes Dispatchers.IO and the harness prefs. The same repository is read back at the end of
     * the form test.
     */
    private val histories = PhysicalActivityHistoryRepositoryImpl(
        app.language,
        PhysicalActivityHistoryDataSourceImpl(app.db.physicalActivityHistoryDao()),
        activities,
        Dispatchers.IO,
        app.prefs,
    )
    /**
     * The save use case takes gamification as well as the histories, and the experience test reads
     * points and badges after each save.
     */
    private val save = SavePhysicalActivityHistoryUseCase(histories, app.gamification())

    @After
    fun tearDown() = app.close()

    @Test
    fun anActivityIsSearchedLoggedWithItsCaloriesAndStored() {
        // The form's catalogue: all activities and the search over them come from this repository.
        val catalogue = PhysicalActivityRepositoryImpl(app.language, activities, app.db.coachingDao())
        val form = AddPhysicalActivityFormViewModel(GetPhysicalActivitiesUseCase(catalogue), SearchPhysicalActivitiesUseCase(catalogue), save)
        val events = mutableListOf<PhysicalActivityExerciseHistoryEvent>()
        // Collecting starts before any action. Main.immediate starts the collector without a
        // dispatch on the main thread, so ExerciseAdded is not missed.
        GlobalScope.launch(Dispatchers.Main.immediate) { form.events.collect { events += it } }
        // The search below needs the catalogue loaded first.
        app.until { form.uiState.value.physicalActivities.isNotEmpty() }

        form.onAction(PhysicalActivityHistoryAction.UpdateSearchQuery("walk"))
        app.until { form.uiState.value.filteredActivities.isNotEmpty() }
        val activity = form.uiState.value.filteredActivities.first().physicalActivity
        // Exercise, duration 30 and weight 70 are the fields set before the submit flag is
        // checked.
        form.onAction(PhysicalActivityHistoryAction.OnFormChange(PhysicalActivityHistoryField.Exercise, activity))
        form.onAction(PhysicalActivityHistoryAction.OnFormChange(PhysicalActivityHistoryField.Duration, 30))
        form.onAction(PhysicalActivityHistoryAction.OnFormChange(PhysicalActivityHistoryField.Weight, 70))
        // Read straight after the three onAction calls, so the flag is expected to follow the
        // field changes at once.
        assertEquals(true, form.uiState.value.isSubmitEnabled)
        form.onAction(PhysicalActivityHistoryAction.AddExercise)
        app.until { PhysicalActivityExerciseHistoryEvent.ExerciseAdded in events }

        // Reads every history from epoch 0 to one minute ahead. single() fails unless exactly the
        // logged one is stored.
        val stored = runBlocking { histories.getPhysicalActivityHistoriesBetween(0, System.currentTimeMillis() + 60_000).first() }.single()
        // MET × 3.5 × 70 kg / 200 × 30 min
        assertEquals(Triple(activity.id, 30, (activity.met * 3.5 * 70 / 200 * 30).toInt()), Triple(stored.physicalActivity?.id, stored.duration, stored.calories))
    }

    /** The form's date picker, far east and far west of UTC: at any hour one of them is on another day than UTC. */
    @Test
    fun theDatePickerOffersTodayAndPastDaysAndGivesBackThePickedLocalDay() {
        // The same depth-first search as in HomeJobTest, here run on the dialog's window.
        fun composeRoot(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
            else -> null
        }
        // The default zone is process-wide, so it is saved here and put back in finally even if an
        // assertion fails.
        val zone = TimeZone.getDefault()
        try {
            // Etc/GMT+12 is UTC−12, because the POSIX sign is inverted, and Pacific/Kiritimati is
            // UTC+14, so the two are 26 hours apart.
            for (id in listOf("Pacific/Kiritimati", "Etc/GMT+12")) {
                // Set before the activity and dialog are built and before LocalDate.now() is read,
                // so all of them use this zone.
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                var picked = 0L
                val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                // The picker starts on now. Its confirm callback stores the picked millis, and its
                // dismiss callback does nothing.
                activity.setContent { MHFTheme { MHFDatePickerDialog(System.currentTimeMillis(), { picked = it }, {}) } }
                // Thirty 16 ms frames, about 480 ms of clock, let the dialog appear before its
                // nodes are read.
                repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
                // The picker is a dialog with its own window, so its Compose root is searched
                // under that window, not under the activity's.
                val nodes = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                // the month's days up to today, no later one
                val today = LocalDate.now()
                // Day cells are taken to be the nodes that have a Selected property at all,
                // whatever its value.
                val days = nodes.filter { SemanticsProperties.Selected in it.config }
                // The enabled days must number today's day of month. On the 17th, for example,
                // days 1 to 17 are enabled. The zone id names the failing zone in the message.
                assertEquals(id, today.dayOfMonth, days.count { SemanticsProperties.Disabled !in it.config })
                // Confirms through the node whose first text is "Done upper", calling its click
                // action directly.
                nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Done upper" }.config[SemanticsActions.OnClick].action!!()
                // The picked millis, read back in the same zone, must give today's local date.
                assertEquals(id, today, Instant.ofEpochMilli(picked).atZone(ZoneId.systemDefault()).toLocalDate())
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theCaloriesFollowTheMetWeightAndDuration() {
        // Builds a one-off history, saves it and returns its calories field, so the save must
        // write calories onto the object it is given.
        fun calories(met: Float?, weight: Int, minutes: Int): Int? {
            // The met value is the third argument. A null met leaves the history with no activity.
            val history = PhysicalActivityHistory(duration = minutes, weight = weight, physicalActivity = met?.let { PhysicalActivity(1, "", it, 0, "", null) })
            runBlocking { save(history) }
            return history.calories
        }
        // 8 × 3.5 × 70 / 200 × 30 = 9.8 × 30 = 294.
        assertEquals(294, calories(8f, 70, 30))
        // No activity gives 0 calories, and so do 0 minutes on the next line.
        assertEquals(0, calories(null, 70, 30))
        assertEquals(0, calories(8f, 70, 0))
    }

    @Test
    fun activitiesGiveTheirXp_threeDaysInARowGiveTheBonusOnce_andThreeKindsTheirBadge() = runBlocking {
        // The first three content activities, mapped with "fr". The destructuring needs at least
        // three of them.
        val (walking, cycling, running) = activities.getAllPhysicalActivities().map { it.toPhysicalActivity("fr") }
        val badges = BadgeRepositoryImpl(app.language, BadgeDatasourceImpl(app.db.badgeDao()))
        // Logs 30 minutes on the day that is daysAgo days back, and returns the user's total
        // experience after the save.
        suspend fun log(activity: PhysicalActivity, daysAgo: Int): Int {
            // The hour is set after moving the day, so the time stays inside that calendar day.
            // Minutes and seconds keep their current values.
            val noon = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 12) }
            save(PhysicalActivityHistory(duration = 30, date = noon.timeInMillis, physicalActivity = activity))
            return app.db.userDao().getUser()!!.totalExperience
        }
        suspend fun unlocked(rule: BadgeRules) = badges.getBadgeByRule(rule.ruleId).isUnlocked
        // 10 points an activity; today's, after the two days before, closes a 3-day run (+15)
        assertEquals(10, log(walking, 2))
        // Two logs on two days give 20 points.
        assertEquals(20, log(walking, 1))
        // Two days in a row are not yet a 3-day run.
        assertFalse(unlocked(BadgeRules.ON_X_CHALLENGES_COMPLETED_IN_3_DAYS))
        // This is the third day in a row: 20 + 10 + 15 bonus = 45.
        assertEquals(45, log(cycling, 0))
        assertTrue(unlocked(BadgeRules.ON_X_CHALLENGES_COMPLETED_IN_3_DAYS))
        // Only walking and cycling are logged so far, which is two kinds.
        assertFalse(unlocked(BadgeRules.ON_3_DIFFERENT_PHYSICAL_ACTIVITIES_RECORDED))
        // the bonus comes back only after three days; a third kind unlocks its badge
        assertEquals(55, log(running, 0))
        // Running is the third kind.
        assertTrue(unlocked(BadgeRules.ON_3_DIFFERENT_PHYSICAL_ACTIVITIES_RECORDED))
    }
}
