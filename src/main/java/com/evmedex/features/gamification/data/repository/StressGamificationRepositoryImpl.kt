/*
 * Tracks stress-relief activity and turns it into experience points: it counts quick-relief
 * exercise history, checks daily streaks of seen stress capsules, measures mood change across the
 * last seven days of exercise history, and awards capsule XP with optional bonuses. Capsule dates
 * come from each capsule's seenAt epoch milliseconds, converted in the system default time zone.
 * Bonus grant dates are kept in SharedPreferences as ISO date strings keyed by bonus name, read
 * before a bonus is chosen and written after, so the award method depends on the save and get
 * helpers using the same keys and format.
 */
package com.evmedex.features.gamification.data.repository

import android.content.SharedPreferences
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.features.gamification.domain.repository.StressGamificationRepository
import com.evmedex.mhf.core.common.data.datasources.CapsuleDataSource
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseHistoryDao
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injected ioDispatcher is used only by the two preference helpers at the end of the class.
 */
class StressGamificationRepositoryImpl @Inject constructor(
    private val quickReliefExerciseHistoryDao: QuickReliefExerciseHistoryDao,
    private val xpPointProgressDataSource: XPPointProgressDataSource,
    private val capsuleDataSource: CapsuleDataSource,
    private val sharedPreferences: SharedPreferences,
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : StressGamificationRepository {
    override suspend fun getQuickReliefExerciseHistoryCount(
        sectionType: String,
    ): Int {
        return quickReliefExerciseHistoryDao.getCountBySectionType(sectionType)
    }

    override suspend fun getRelaxationCapsuleStreak(days: Int): Boolean {
        val capsules = capsuleDataSource.getCapsulesByType("STRESS")
        val today = LocalDate.now()
        // With days = 3 this yields today, yesterday and the day before as yyyy-MM-dd strings;
        // days = 0 yields an empty list, so all returns true.
        val streakDates = (0 until days).map { today.minusDays(it.toLong()) }.map { it.toString() }
        return streakDates.all { date ->

            return@all capsules.any {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault())
                val dateString = formatter.format(Instant.ofEpochMilli(it.capsule.seenAt!!))
                // Both strings use the yyyy-MM-dd form, so this matches a capsule seen on the same
                // calendar day.
                dateString.startsWith(date)
            }
        }
    }

    override suspend fun hasStressMoodReducedBy20PercentLast7Days(): Boolean {
        val today = LocalDate.now()
        val startDate = today.minusDays(6).toString() // inclusivo
        val endDate = today.toString()
        // The first and last entries, in the order the DAO returns them, are compared.
        val history = quickReliefExerciseHistoryDao.getHistoryBetweenDates(startDate, endDate).filterNotNull()

        if (history.size < 2) return false

        val initialMood = history.first().mood
        val finalMood = history.last().mood

        if (initialMood == 0) return false // evita divisão por zero

        // An initial mood of 10 and a final mood of 8 give (10 - 8) / 10 * 100 = 20, which passes;
        // a rise in mood gives a negative value and fails.
        val reductionPercentage = ((initialMood - finalMood).toDouble() / initialMood) * 100
        return reductionPercentage >= 20.0
    }

    override suspend fun awardRelaxationCapsulePoints() {
        withContext(Dispatchers.IO) {
            var bonus: XPActions? = null
            val xpAction = XPActions.RELAXATION_CAPSULE

            val today = LocalDate.now()
            val capsules = capsuleDataSource.getCapsulesByType("STRESS")
            // The window covers seven days inclusive: weekStart through today.
            val weekStart = today.minusDays(6)
            val capsulesThisWeek = capsules.filter { capsule ->
                val date = Instant.ofEpochMilli(capsule.capsule.seenAt!!).atZone(ZoneId.systemDefault()).toLocalDate()
                !date.isBefore(weekStart) && !date.isAfter(today)
            }

            val lastBonus3Date = getLastDateBonusGainByGamificationAction("BONUS_3_CAPSULES")

            // A grant dated exactly on weekStart still blocks the bonus; a grant seven or more
            // days ago does not.
            if (capsulesThisWeek.size >= 3 && (lastBonus3Date == null || lastBonus3Date.isBefore(weekStart))) {
                bonus = XPActions.RELAXATION_3_PER_WEEK
            }

            // The streak needs at least one capsule seen on each of the last seven days, today
            // included.
            val streakDates = (0..6).map { today.minusDays(it.toLong()) }
            val streakOk = streakDates.all { streakDate ->
                capsules.any {
                    val date = Instant.ofEpochMilli(it.capsule.seenAt!!).atZone(ZoneId.systemDefault()).toLocalDate()
                    date.isEqual(streakDate)
                }
            }
            val lastBonus7Date = getLastDateBonusGainByGamificationAction("BONUS_7_STREAK")

            // When both bonuses qualify in one call, the streak bonus replaces the three-capsule
            // one, and only the date of the bonus granted is saved.
            if (streakOk && (lastBonus7Date == null || lastBonus7Date.isBefore(today))) {
                // A saved date equal to today is not before today, so the streak bonus is granted
                // at most once per calendar day.
                bonus = XPActions.RELAXATION_STREAK_7_DAYS
                saveLastDateBonusGainByGamificationAction("BONUS_7_STREAK", today)
            }

            if (bonus == XPActions.RELAXATION_3_PER_WEEK) {
                saveLastDateBonusGainByGamificationAction("BONUS_3_CAPSULES", today)
            }

            // The base capsule action is always applied, and bonus stays null when neither
            // condition held.
            xpPointProgressDataSource.updateTotalExperience(xpAction, bonus)
        }
    }

    /**
     * commit writes the value synchronously on the IO dispatcher.
     */
    private suspend fun saveLastDateBonusGainByGamificationAction(
        gamificationAction: String,
        date: LocalDate,
    ): Unit = withContext(ioDispatcher) {
        val editor = sharedPreferences.edit()
        editor.putString(gamificationAction, date.toString())
        editor.commit()
    }

    /**
     * Returns null when the key was never saved; otherwise it parses the ISO date written by the
     * save helper.
     */
    private suspend fun getLastDateBonusGainByGamificationAction(
        gamificationAction: String,
    ): LocalDate? = withContext(ioDispatcher) {
        return@withContext sharedPreferences.getString(gamificationAction, null)?.let { date ->
            LocalDate.parse(date)
        }
    }
}
