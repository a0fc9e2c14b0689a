/*
 * Runs the gamification layer end to end on an AppContent database holding one stored user. XP
 * goes through XPPointProgressDataSourceImpl over the user and level tables, and badges go through
 * BadgeRepositoryImpl over the badge table. The daily challenge and login engagement keep their
 * state in the encrypted preferences. Each test builds the use case or repository under test,
 * triggers events, then reads XP through GetUserProgressUseCase and badge state by rule. Expected
 * XP values are running totals, so each assertion depends on every award made before it in the
 * same test.
 */
package com.evmedex.features.gamification

import com.evmedex.features.coaching.AppContent
import com.evmedex.features.gamification.data.datasource.impl.AssessmentGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.BadgeDatasourceImpl
import com.evmedex.features.gamification.data.datasource.impl.DailyChallengeLocalDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.PhysicalActivityGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.SleepDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.UserEngagementDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.XPPointProgressDataSourceImpl
import com.evmedex.features.gamification.data.repository.AssessmentGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.BadgeRepositoryImpl
import com.evmedex.features.gamification.data.repository.DailyChallengeRepositoryImpl
import com.evmedex.features.gamification.data.repository.PhysicalActivityGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.SleepGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.UserEngagementRepositoryImpl
import com.evmedex.features.gamification.data.repository.XPPointProgressRepositoryImpl
import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.usecase.GetBadgeUseCase
import com.evmedex.features.gamification.domain.usecase.GetUserProgressUseCase
import com.evmedex.features.gamification.domain.usecase.HandleAssessmentGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleEngagementGamificationUseCase
import com.evmedex.features.gamification.domain.usecase.HandleLoginDateUseCase
import com.evmedex.features.gamification.domain.usecase.HandlePhysicalActivityGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleSleepGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.ObserveBadgeUnlockedUseCase
import com.evmedex.features.gamification.domain.usecase.ProcessDailyChallengeUseCase
import com.evmedex.features.gamification.presentation.screen.BadgeTrackerViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * XP, levels, badges and the daily challenge through the gamification use cases, repositories and
 * data sources, on the content of the local server and a stored user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamificationJobTest {

    /**
     * Rebuilt in setUp for each test, all over the same AppContent database.
     */
    private lateinit var app: AppContent
    private lateinit var xp: XPPointProgressDataSourceImpl
    private lateinit var badges: BadgeRepositoryImpl
    private lateinit var progress: GetUserProgressUseCase

    @Before
    fun setUp() {
        app = AppContent()
        // Stores the single user whose XP every test reads back.
        runBlocking { app.db.userDao().upsertUser(UserEntity(age = 40, isPregnant = false, isSedentaire = 0, created_at = "2025-01-01")) }
        xp = XPPointProgressDataSourceImpl(app.db.userDao(), app.db.levelDao())
        badges = BadgeRepositoryImpl(app.language, BadgeDatasourceImpl(app.db.badgeDao()))
        progress = GetUserProgressUseCase(XPPointProgressRepositoryImpl(xp))
    }

    @After
    fun tearDown() = app.close()

    /**
     * Builds a new use case on each call. Its state lives in the database and in badges, so later
     * calls see the awards of earlier ones.
     */
    private fun assessment() = HandleAssessmentGamificationEventUseCase(
        badges, AssessmentGamificationRepositoryImpl(AssessmentGamificationDataSourceImpl(app.db.surveyHistoryDao()), xp)
    )

    /**
     * Takes the first value the progress flow emits, which is the current XP.
     */
    private fun xpNow() = runBlocking { progress().first().xp }

    @Test
    fun surveyAnswered_givesXp_andUnlocksItsBadgeOnce() = runBlocking {
        val unlocked = ObserveBadgeUnlockedUseCase(badges)
        // The primary survey is expected to give 30 XP and unlock the first-review badge.
        assessment()(GamificationAction.AssessmentAction.PrimarySurvey)
        assertEquals(30, xpNow())
        // Waits up to 2 s for an unlock event; !! fails the test if none comes.
        val badge = withTimeoutOrNull(2_000) { unlocked().first() }!!
        assertEquals(BadgeRules.ON_BILAN_INITIAL_COMPLETED, badge.rules)
        assertEquals("First review", badge.name)
        assertTrue(badge.isUnlocked)

        // A second primary survey still adds 30, making 60. The badge is already unlocked, so no
        // event is expected within 300 ms.
        assessment()(GamificationAction.AssessmentAction.PrimarySurvey)
        assertEquals(60, xpNow())
        assertNull(withTimeoutOrNull(300) { unlocked().first() })
    }

    @Test
    fun badgeTracker_showsEveryBadge_andTheLevelOfTheXp() {
        val tracker = BadgeTrackerViewModel(GetBadgeUseCase(badges), progress)
        // The state has no xpPoint until the view model has read the progress.
        app.waitFor("the tracker") { tracker.uiState.value.xpPoint != null }
        assertEquals(BadgeRules.entries.size, tracker.uiState.value.badges.size)
        assertTrue(tracker.uiState.value.badges.none { it.isUnlocked })
        // At 0 XP the user is at level 1.
        assertEquals(1 to "Débutant", tracker.uiState.value.xpPoint!!.level.let { it.level to it.name })

        // Levels: 0, 100 and 300 points; each follow-up review gives 50
        val assessments = AssessmentGamificationRepositoryImpl(AssessmentGamificationDataSourceImpl(app.db.surveyHistoryDao()), xp)
        // 2 × 50 = 100 reaches the second threshold, level 2.
        runBlocking { repeat(2) { assessments.awardAssessmentPoints("SUIVI") } }
        app.waitFor("level 2") { tracker.uiState.value.xpPoint?.level?.level == 2 }
        assertEquals(100, tracker.uiState.value.xpPoint!!.xp)
        // Lower case "suivi" is expected to give the same 50 each time: 100 + 150 = 250, still
        // below 300.
        runBlocking { repeat(3) { assessments.awardAssessmentPoints("suivi") } }
        app.waitFor("still level 2 at 250") { tracker.uiState.value.xpPoint?.xp == 250 }
        assertEquals(2, tracker.uiState.value.xpPoint!!.level.level)
        // One more 50 makes 300, the third threshold, whose level is named Expert.
        runBlocking { assessments.awardAssessmentPoints("SUIVI") }
        app.waitFor("level 3") { tracker.uiState.value.xpPoint?.level?.name == "Expert" }
    }

    @Test
    fun dailyChallenge_countsDays_oncePerDay_resetsAfterAMissedDay_andCompletesAtDayFive() = runBlocking {
        // Keeps the challenge state in the app's preferences, which the test sets directly between
        // calls.
        val store = DailyChallengeLocalDataSourceImpl(Dispatchers.IO, app.preferences)
        val challenge = ProcessDailyChallengeUseCase(DailyChallengeRepositoryImpl(store))
        val today = LocalDate.now()

        // The first call of the day gives day 1 with the dialog; a second call on the same day
        // keeps day 1 without it.
        val first = challenge()
        assertEquals(1 to true, first.challenge.day to first.showDialog)
        val again = challenge()
        assertEquals(1 to false, again.challenge.day to again.showDialog)

        // Completed yesterday at day 3, so today's call moves on to day 4.
        store.setLastCompletedDate(today.minusDays(1))
        store.setCurrentDay(3)
        assertEquals(4, challenge().challenge.day)

        // Day 4 completed yesterday, so today reaches day 5, completes the cycle and stores day 0.
        store.setLastCompletedDate(today.minusDays(1))
        val fifth = challenge()
        assertEquals(5, fifth.challenge.day)
        assertTrue(fifth.isCompletedCycle)
        assertEquals(0, store.getCurrentDay())

        // A three-day gap sends the count back to 1 even though day 3 was stored.
        store.setLastCompletedDate(today.minusDays(3))
        store.setCurrentDay(3)
        val afterGap = challenge()
        assertEquals(1, afterGap.challenge.day)
        assertFalse(afterGap.isCompletedCycle)
    }

    @Test
    fun loginOnANewDay_givesDailyXpOnce_andFiveDaysInARowUnlockTheStreakBadge() = runBlocking {
        val engagementStore = UserEngagementDataSourceImpl(Dispatchers.IO, app.preferences)
        // Reads login dates from engagementStore and the daily-award marker from the same
        // preferences.
        val engagement = UserEngagementRepositoryImpl(engagementStore, xp, app.preferences)
        val login = HandleLoginDateUseCase(engagement)
        val connexion = HandleEngagementGamificationUseCase(badges, engagement)

        // First login ever: first connection and daily connection, once however often it is handled
        login()
        // After one login, the two connection calls together are expected to come to 15 XP.
        connexion(GamificationAction.EngagementAction.Connexion)
        connexion(GamificationAction.EngagementAction.Connexion)
        assertEquals(15, xpNow())

        // Four earlier days in a row, the last daily award yesterday: today's login closes a
        // five-day run
        val today = LocalDate.now()
        (1L..4L).forEach { engagementStore.addOrUpdateLoginDate(today.minusDays(it)) }
        // Stores yesterday, as an epoch day, under DAILY_ACTION, so a daily award is due today.
        app.preferences.edit().putLong("DAILY_ACTION", today.minusDays(1).toEpochDay()).commit()
        connexion(GamificationAction.EngagementAction.Connexion)
        // Today's connection adds 5 for the day and 20 for the run, 15 + 5 + 20 = 40. It unlocks
        // the badge of rule ON_7_DAILY_LOGIN_STREAK.
        assertEquals(15 + 5 + 20, xpNow())
        assertTrue(badges.getBadgeByRule(BadgeRules.ON_7_DAILY_LOGIN_STREAK.ruleId).isUnlocked)

        // A second connection on the same day leaves XP at 40.
        connexion(GamificationAction.EngagementAction.Connexion)
        assertEquals(40, xpNow())
    }

    @Test
    fun sleepEntries_giveXpEach_andTheSevenGoodNightsBadgeNeedsSevenNights() = runBlocking {
        val sleep = HandleSleepGamificationEventUseCase(
            badges, SleepGamificationRepositoryImpl(
                SleepDataSourceImpl(app.db.sleepHistoryDao()),
                CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao())), xp, app.preferences
            )
        )
        // Milliseconds in a day. Night n starts one day after night n − 1, lasts 8 h and is rated
        // 5.
        val day = 86_400_000L
        val firstBed = 1_700_000_000_000L
        // Saves night n and then raises AddSleep, so the use case sees each entry just after it is
        // stored.
        suspend fun night(n: Int) {
            val bed = firstBed + n * day
            app.db.sleepHistoryDao().upsert(SleepHistoryEntity(id = "$n", bedTime = bed, wakeTime = bed + 8 * 3_600_000L, rate = 5))
            sleep(GamificationAction.SleepAction.AddSleep)
        }
        night(0)
        // One entry gives 5 XP, and the seven-night quality badge stays locked.
        assertEquals(5, xpNow())
        assertFalse(badges.getBadgeByRule(BadgeRules.ON_7_DAYS_SLEEP_QUALITY_ABOVE_80_PERCENT.ruleId).isUnlocked)

        (1..6).forEach { night(it) }
        // Seven consecutive 8 h nights rated 5 are expected to unlock the quality, more-than-7 h
        // and five-day entry-streak badges.
        assertTrue(badges.getBadgeByRule(BadgeRules.ON_7_DAYS_SLEEP_QUALITY_ABOVE_80_PERCENT.ruleId).isUnlocked)
        assertTrue(badges.getBadgeByRule(BadgeRules.ON_7_DAYS_SLEEP_MORE_THAN_7H.ruleId).isUnlocked)
        assertTrue(badges.getBadgeByRule(BadgeRules.ON_5_DAYS_SLEEP_MANUAL_ENTRY_STREAK.ruleId).isUnlocked)
    }

    @Test
    fun sleepBonuses_dueTogether_theStreakBonusComesWithTheNextEntry() = runBlocking {
        // Calls the repository directly, so the points from each award call can be counted one
        // call at a time.
        val sleep = SleepGamificationRepositoryImpl(
            SleepDataSourceImpl(app.db.sleepHistoryDao()),
            CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao())), xp, app.preferences
        )
        (0..4).forEach { n ->
            val bed = 1_700_000_000_000L + n * 86_400_000L
            // Five consecutive 8 h nights rated 5 are stored before any award is made.
            app.db.sleepHistoryDao().upsert(SleepHistoryEntity(id = "$n", bedTime = bed, wakeTime = bed + 8 * 3_600_000L, rate = 5))
        }
        // Entry 5 + good quality 20, then entry 5 + three nights in a row 10
        sleep.awardSleepTrackingPoints()
        // First call: 5 for the entry plus 20 for quality makes 25.
        assertEquals(25, xpNow())
        sleep.awardSleepTrackingPoints()
        // Second call: 5 more plus the 10 for three nights in a row, 25 + 15 = 40.
        assertEquals(40, xpNow())
    }

    @Test
    fun twentyActivitySessionsOnOneDay_unlockTheTwentySessionsBadge() = runBlocking {
        val activity = HandlePhysicalActivityGamificationEventUseCase(
            badges, PhysicalActivityGamificationRepositoryImpl(
                PhysicalActivityGamificationDataSourceImpl(app.db.physicalActivityHistoryDao()), xp, app.preferences
            )
        )
        // Each session has its own id and the current time, so all of them fall on the same day.
        suspend fun session(n: Int) {
            app.db.physicalActivityHistoryDao().savePhysicalActivityHistory(PhysicalActivityHistoryEntity(id = "$n", date = System.currentTimeMillis()))
            activity(GamificationAction.PhysicalActivityAction.AddPhysicalActivity)
        }
        (1..19).forEach { session(it) }
        // 19 sessions leave the badge locked, and the 20th unlocks it.
        assertFalse(badges.getBadgeByRule(BadgeRules.ON_20_PHYSICAL_ACTIVITY_SESSIONS_RECORDED.ruleId).isUnlocked)
        session(20)
        assertTrue(badges.getBadgeByRule(BadgeRules.ON_20_PHYSICAL_ACTIVITY_SESSIONS_RECORDED.ruleId).isUnlocked)
    }
}
