/*
 * Drives the stress summary, exercise-done, sleep summary and add-sleep view models against real
 * repositories built on the database, language and preferences that AppContent provides. setUp
 * stores one user and wires LogGamificationEventUseCase with real stress, sleep and capsule
 * handlers. The other handlers get proxies whose every call throws. Each test builds its own
 * screen view models on the same database, so one screen's writes reach another only through
 * stored rows. Tests wait on view-model state through app.waitFor. xpNow reads XP through the same
 * XP data source that the logging writes to. tearDown cancels the event-collecting scope, then
 * closes app.
 */
package com.evmedex.mhf.features.stressandrelaxation

import androidx.lifecycle.SavedStateHandle
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.coaching.AppContent
import com.evmedex.features.gamification.data.datasource.impl.BadgeDatasourceImpl
import com.evmedex.features.gamification.data.datasource.impl.CapsuleGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.SleepDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.XPPointProgressDataSourceImpl
import com.evmedex.features.gamification.data.repository.BadgeRepositoryImpl
import com.evmedex.features.gamification.data.repository.CapsuleGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.SleepGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.StressGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.XPPointProgressRepositoryImpl
import com.evmedex.features.gamification.domain.usecase.GetUserProgressUseCase
import com.evmedex.features.gamification.domain.usecase.HandleAssessmentGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleCapsuleGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleEngagementGamificationUseCase
import com.evmedex.features.gamification.domain.usecase.HandleNutritionGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandlePhysicalActivityGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleSleepGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleStressGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefExerciseDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefExerciseHistoryDataSourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefRateDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.SleepActivityDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.SleepHistoryDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.AddUserSleepActivityUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.AddUserSleepHistoryUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.DisLikeQuickReliefExerciseUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExercisesUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepActivityUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoriesUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepHistoryByDateUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepIndicationUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetSleepRangeUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.LikeQuickReliefExerciseUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseDoneAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseDoneViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepEvent
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepField
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary.SleepSummaryScreenViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary.StressSummaryAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary.StressSummaryViewModel
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefExerciseRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.RateQuickReliefExerciseRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.SleepActivityRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.SleepHistoryRepositoryImpl
import com.jakewharton.threetenabp.AndroidThreeTen
import java.lang.reflect.Proxy
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/**
 * The stress home, the exercise-done screen and the sleep form through the app's own classes, on
 * the local server's content as the app stores it, with a stored user and the gamification that
 * these screens log to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StressSleepHomesJobTest {

    /**
     * These are rebuilt in setUp before every test, so each test starts from a fresh AppContent
     * and a newly stored user.
     */
    private lateinit var app: AppContent
    private lateinit var users: UserRepositoryImpl
    private lateinit var log: LogGamificationEventUseCase
    private lateinit var xp: XPPointProgressDataSourceImpl
    /**
     * Test coroutines such as event collectors run in this scope; tearDown cancels it.
     */
    private val scope = MainScope()

    /**
     * This returns a java.lang.reflect.Proxy for interface T; T must be an interface, or Proxy
     * creation fails. Every method call, including toString, equals and hashCode, throws
     * UnsupportedOperationException carrying the method's name. So any path that reaches one of
     * these dependencies fails the test. The function is inline so that T can be reified and
     * T::class.java resolved.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    @Before
    fun setUp() {
        app = AppContent()
        // The app starts ThreeTen in MHFApplication.onCreate.
        AndroidThreeTen.init(app.context)
        // This is the one stored user that every GetUserUseCase in these tests reads, for the
        // exercise lists and for the likes.
        runBlocking { app.db.userDao().upsertUser(UserEntity(age = 40, isPregnant = false, isSedentaire = 0, created_at = "2025-01-01 08:00:00")) }
        // The first dependency is a throwing proxy. The Firebase controller's enable does nothing
        // here.
        users = UserRepositoryImpl(
            unused(), LocalUserDataSourceImpl(app.db.userDao()), app.language,
            app.db.bilanDao(), app.db.hydrationHistoryDao(), app.db.nutritionHistoryDao(),
            object : FirebaseControllerRepository { override suspend fun enable() = Unit },
        )
        // This one XP data source is shared by the stress and sleep gamification repositories and
        // by xpNow. A rise seen through xpNow therefore reflects what those handlers wrote.
        xp = XPPointProgressDataSourceImpl(app.db.userDao(), app.db.levelDao())
        val badges = BadgeRepositoryImpl(app.language, BadgeDatasourceImpl(app.db.badgeDao()))
        val capsules = CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao()))
        // The engagement, nutrition, physical-activity and assessment handlers get only throwing
        // proxies. Only the stress, sleep and capsule handlers have working dependencies.
        log = LogGamificationEventUseCase(
            HandleStressGamificationEventUseCase(
                StressGamificationRepositoryImpl(app.db.quickReliefExerciseHistoryDao(), xp, CapsuleDataSourceImpl(app.db.capsuleDao()), app.preferences, Dispatchers.IO),
                badges
            ),
            HandleSleepGamificationEventUseCase(badges, SleepGamificationRepositoryImpl(SleepDataSourceImpl(app.db.sleepHistoryDao()), capsules, xp, app.preferences)),
            HandleEngagementGamificationUseCase(unused(), unused()),
            HandleNutritionGamificationEventUseCase(unused(), unused()),
            HandlePhysicalActivityGamificationEventUseCase(unused(), unused()),
            HandleAssessmentGamificationEventUseCase(unused(), unused()),
            HandleCapsuleGamificationEventUseCase(badges, CapsuleGamificationRepositoryImpl(CapsuleGamificationDataSourceImpl(app.db.capsuleDao()))),
        )
    }

    @After
    fun tearDown() {
        // Cancelling first stops any event collector a test launched before app is closed.
        scope.cancel()
        app.close()
    }

    /**
     * This blocks for the first value of the progress flow and returns its xp. It is meant for
     * before-and-after comparisons.
     */
    private fun xpNow() = runBlocking { GetUserProgressUseCase(XPPointProgressRepositoryImpl(xp))().first().xp }

    @Test
    fun stressHomeListsItsExercisesAndCapsule_andALikeGivenOnTheDoneScreenShowsThere() {
        val exercises = QuickReliefExerciseRepositoryImpl(
            QuickReliefExerciseDatasourceImpl(app.db.quickReliefExerciseDao()),
            QuickReliefRateDatasourceImpl(app.db.quickReliefRateDao()),
            QuickReliefExerciseHistoryDataSourceImpl(app.db.quickReliefExerciseHistoryDao()),
            app.language
        )
        val capsules = CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao()))
        // The home view model gets its own exercise and capsule repositories over the shared
        // database. A like recorded by the done screen's repositories can reach it only through
        // the rate table.
        val home = StressSummaryViewModel(
            GetQuickRelaxationExercisesUseCase(GetUserUseCase(users), exercises),
            GetDailyCapsuleByTypeUseCase(capsules), MarkCapsuleAsSeenUseCase(capsules), log
        )
        // The content holds two stress exercises and two sleep ones.
        app.waitFor("the stress exercises") { home.uiState.value.exercises.map { it.id } == listOf(1, 2) }
        // No like is stored at the start, so every exercise loads unliked.
        assertTrue(home.uiState.value.exercises.none { it.isLiked })
        // Today's stress capsule: reading it marks it seen and closes it.
        app.waitFor("the stress capsule") { home.uiState.value.dailyCapsule?.type == "STRESS" }
        home.onAction(StressSummaryAction.ShowDialog(true))
        home.onAction(StressSummaryAction.MarkCapsuleAsSeen(home.uiState.value.dailyCapsule!!.id))
        // Both conditions are awaited together: the capsule is flagged seen, and the dialog opened
        // at 252 is closed again.
        app.waitFor("the capsule seen") { home.uiState.value.dailyCapsule?.isSeen == true && !home.uiState.value.showDialog }

        val rates = RateQuickReliefExerciseRepositoryImpl(QuickReliefRateDatasourceImpl(app.db.quickReliefRateDao()))
        // The done screen takes its exercise id from the "exerciseId" entry of the
        // SavedStateHandle, here exercise 1.
        val done = QuickReliefExerciseDoneViewModel(
            SavedStateHandle(mapOf("exerciseId" to 1)), GetQuickRelaxationExerciseByIdUseCase(exercises),
            LikeQuickReliefExerciseUseCase(GetUserUseCase(users), rates), DisLikeQuickReliefExerciseUseCase(GetUserUseCase(users), rates), log
        )
        app.waitFor("the finished exercise") { done.uiState.value.exercise?.id == 1 }
        done.onAction(QuickReliefExerciseDoneAction.OnYesClicked)
        // isSatisfied is checked without waiting, so OnYesClicked sets it before returning.
        assertEquals(true, done.uiState.value.isSatisfied)

        // The like appears on the separately built home screen as isLiked with rates at 1.
        app.waitFor("the like on the stress home") {
            home.uiState.value.exercises.first { it.id == 1 }.let { it.isLiked && it.rates == 1 }
        }
        // Exercise 2 stays at 0 rates and unliked, so the like applies only to the exercise that
        // was finished.
        assertTrue(home.uiState.value.exercises.first { it.id == 2 }.let { !it.isLiked && it.rates == 0 })

        // "No" afterwards takes the user's own like back.
        done.onAction(QuickReliefExerciseDoneAction.OnNoClicked)
        // Rates drops from 1 back to 0, so the count held only this user's like.
        app.waitFor("the like taken back") {
            home.uiState.value.exercises.first { it.id == 1 }.let { !it.isLiked && it.rates == 0 }
        }
    }

    @Test
    fun sleepHomeListsTheSleepExercises_withTheSleepCoachingProgress() {
        val exercises = QuickReliefExerciseRepositoryImpl(
            QuickReliefExerciseDatasourceImpl(app.db.quickReliefExerciseDao()),
            QuickReliefRateDatasourceImpl(app.db.quickReliefRateDao()),
            QuickReliefExerciseHistoryDataSourceImpl(app.db.quickReliefExerciseHistoryDao()),
            app.language
        )
        // Sleep activities take the coaching DAO and preferences as well. The sleep indication's
        // progress is read through this repository.
        val activities = SleepActivityRepositoryImpl(
            SleepActivityDatasourceImpl(app.db.sleepActivityDao()), Dispatchers.IO, app.language, app.db.coachingDao(), app.preferences
        )
        val capsules = CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao()))
        val home = SleepSummaryScreenViewModel(
            GetQuickRelaxationExercisesUseCase(GetUserUseCase(users), exercises), GetSleepIndicationUseCase(activities),
            GetDailyCapsuleByTypeUseCase(capsules), MarkCapsuleAsSeenUseCase(capsules), log
        )
        // Ids 3 and 4 are the two sleep exercises, in the same content where 1 and 2 are the
        // stress ones.
        app.waitFor("the sleep exercises") { home.uiState.value.exercises.map { it.id } == listOf(3, 4) }
        // No session of the sleep coaching is done yet.
        assertEquals(0, home.uiState.value.sleepIndication?.progress)
    }

    @Test
    fun nightAddedOnTheForm_endsTheNextMorning_givesXp_andReopensForEditing() {
        // The form's repositories use the same sleep-history DAO as the sleep gamification handler
        // in setUp, so logging sees the saved night.
        val histories = SleepHistoryRepositoryImpl(SleepHistoryDatasourceImpl(app.db.sleepHistoryDao()))
        val activities = SleepActivityRepositoryImpl(
            SleepActivityDatasourceImpl(app.db.sleepActivityDao()), Dispatchers.IO, app.language, app.db.coachingDao(), app.preferences
        )
        // Each call builds a fresh form view model. A later call has only the database to learn
        // that a night was already saved.
        fun form() = AddSleepViewModel(
            GetSleepActivityUseCase(activities), GetSleepHistoriesUseCase(histories), AddUserSleepActivityUseCase(activities),
            AddUserSleepHistoryUseCase(histories, GetSleepRangeUseCase(activities), log), GetSleepHistoryByDateUseCase(histories)
        )
        // The goal is stored before the first form is built, with bed time at 22:00 and wake time
        // at 07:00, both taken on today's date.
        runBlocking { activities.setSleepRangeGoal(SleepRange(LocalDateTime.now().withHour(22).withMinute(0), LocalDateTime.now().withHour(7).withMinute(0))) }
        val first = form()
        // The content holds three sleep activities. The list reaching that size marks the form as
        // loaded.
        app.waitFor("the sleep activities") { first.uiState.value.sleepActivities.size == 3 }
        val events = mutableListOf<AddSleepEvent>()
        // Collecting starts before the save is clicked, so the success event emitted after it
        // lands in events.
        scope.launch { first.events.collect { events += it } }

        val reading = first.uiState.value.sleepActivities[0].sleepActivity
        // The wake time 07:00 is earlier on the clock than bed at 23:00 on the same date. The
        // saved night, checked at 326, ends at 07:00 the next day, an 8-hour night.
        first.onAction(AddSleepAction.OnFormChange(AddSleepField.RANGE, SleepRange(LocalDateTime.now().withHour(23).withMinute(0), LocalDateTime.now().withHour(7).withMinute(0))))
        first.onAction(AddSleepAction.OnFormChange(AddSleepField.ACTIVITY, reading))
        first.onAction(AddSleepAction.OnFormChange(AddSleepField.MOOD, 2))
        first.onAction(AddSleepAction.OnFormChange(AddSleepField.RATE, 4))
        // XP is read before the save, so the comparison at 335 isolates the XP the save awarded.
        val xpBefore = xpNow()
        first.onAction(AddSleepAction.OnAddUpdateClicked)
        app.waitFor("the night saved") { AddSleepEvent.AddSleepHistorySuccess in events }

        // single() fails unless exactly one night was stored.
        val night = runBlocking { app.db.sleepHistoryDao().getAllSleepHistory().first() }.single()
        // day is today's local midnight. createdAt must equal it, so a night is dated by its
        // bed-time day.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val bed = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 23) }
        // The wake time is built by adding one day before setting 07:00, which gives tomorrow
        // morning.
        val wake = (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 7) }
        assertEquals(day.timeInMillis, night.createdAt)
        assertEquals(bed.timeInMillis, night.bedTime)
        assertEquals(wake.timeInMillis, night.wakeTime)
        // The stored goal: its bed time starts the goal's sleep, its wake time ends it (both on the wake-up day).
        val goalBed = (wake.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 22) }
        assertEquals(goalBed.timeInMillis to wake.timeInMillis, night.goalSleepStart to night.goalSleepEnd)
        assertEquals(2 to 4, night.mood to night.rate)
        // Activities are stored as one ", "-joined string of names, so the check splits the string
        // and looks for the chosen activity's name.
        assertTrue(night.activity!!.split(", ").contains(reading.name))
        assertTrue(xpNow() > xpBefore)

        // A new form with nothing carried over must find today's stored night and open it for
        // editing.
        val again = form()
        app.waitFor("the night reopened") { again.uiState.value.isEditMode }
        // The reopened range shows bed at hour 23 and wake at hour 7, the values saved from the
        // first form.
        assertEquals(23 to 7, again.uiState.value.sleepRange.bedTime.hour to again.uiState.value.sleepRange.wakeTime.hour)
        // The activity chosen in the first form comes back ticked, matched by id.
        app.waitFor("its activity ticked") { again.uiState.value.sleepActivities.first { it.sleepActivity.id == reading.id }.isSelected }
    }
}
