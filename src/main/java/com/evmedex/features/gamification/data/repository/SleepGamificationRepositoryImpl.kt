/*
 * Answers sleep-related gamification queries by delegating to the sleep and capsule sources, and
 * grants experience points after a sleep entry. awardSleepTrackingPoints reads streak and quality
 * data and picks at most one bonus action. It passes that bonus with SLEEP_ENTRY in a single
 * updateTotalExperience call. The time each bonus was last granted is kept in SharedPreferences as
 * epoch milliseconds under a per-bonus key, and a bonus is blocked until its window has passed
 * since that stored time.
 */
package com.evmedex.features.gamification.data.repository

import android.content.SharedPreferences

import com.evmedex.common.domain.repository.CapsuleRepository
import com.evmedex.features.gamification.data.datasource.SleepDataSource
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.features.gamification.domain.repository.SleepGamificationRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepGamificationRepositoryImpl @Inject constructor(
    private val sleepDataSource: SleepDataSource,
    private val capsuleRepository: CapsuleRepository,
    private val xpPointProgressDataSource: XPPointProgressDataSource,
    private val sharedPreferences: SharedPreferences
) : SleepGamificationRepository {

    override suspend fun getSleepManualEntryStreak(days: Int): Boolean {
        return sleepDataSource.getManualSleepEntryStreak(days)
    }

    override suspend fun hasSleepQualityAbove80PercentLast7Days(): Boolean {
        val lastQuality7Days: List<Int> = sleepDataSource.getSleepQualityLast7Days()
        // True only when exactly seven values come back and every one is greater than 4; a shorter
        // list, including an empty one, gives false even if every value present qualifies.
        return lastQuality7Days.size == 7 && lastQuality7Days.all { value ->
            value > 4
        }
    }

    override suspend fun hasSleepMoreThan7hLast7Days(): Boolean {
        val duration7Days: List<Float> = sleepDataSource.getSleepDurationLast7Days()
        // Same rule as the quality check: exactly seven durations, each strictly over 7, so a
        // value of exactly 7 fails.
        return duration7Days.size == 7 && duration7Days.all { value ->
            value > 7f
        }
    }

    override suspend fun getSleepCapsulesReadCount(): Int {
        return capsuleRepository.getCapsuleCountSeenByType("SOMMEIL")
    }

    override suspend fun awardSleepTrackingPoints() {
        withContext(Dispatchers.IO) {
            val today = System.currentTimeMillis()
            var bonus: XPActions? = null
            // 3 days sleep logging
            val isSleepStreak3Days = sleepDataSource.getManualSleepEntryStreak(3)
            val lastBonus3daysDate = getLastDateBonusGainByGamificationAction(BONUS_3_DAYS_CONSECUTIVE_LOGIN)
            // The window is 3 × 86,400,000 = 259,200,000 ms, so a streak granted at time T becomes
            // eligible again only after more than that has elapsed; a missing key means the bonus
            // was never granted.
            if (isSleepStreak3Days && (lastBonus3daysDate == null || today - lastBonus3daysDate > 3 * MILLIS_IN_DAY)) {
                bonus = XPActions.SLEEP_STREAK_3_DAYS
            }

            // Sleep quality score >80% for 5 days
            val isGoodQuality5Days = sleepDataSource.getSleepQualityLast7Days()
                .take(5) // Check only the first 5 days
                .let { days -> days.size == 5 && days.all { value -> value > 4 } }
            val lastBonusQualityDate = getLastDateBonusGainByGamificationAction(BONUS_5_DAYS_QUALITY)
            // take(5) keeps the first five values the source returns, and size == 5 rejects
            // shorter lists. If both bonuses qualify, this assignment replaces the streak bonus,
            // so only the quality bonus is passed on, and its date is saved at once.
            if (isGoodQuality5Days && (lastBonusQualityDate == null || today - lastBonusQualityDate > 5 * MILLIS_IN_DAY)) {
                bonus = XPActions.SLEEP_QUALITY_OVER_80
                saveLastDateBonusGainByGamificationAction(BONUS_5_DAYS_QUALITY, today)
            }

            // The streak date is stored only when the streak bonus was not replaced by the quality
            // bonus. When it was replaced, the streak key stays unchanged, so the streak can
            // qualify again on the next call.
            if (bonus == XPActions.SLEEP_STREAK_3_DAYS) {
                saveLastDateBonusGainByGamificationAction(BONUS_3_DAYS_CONSECUTIVE_LOGIN, today)
            }

            // SLEEP_ENTRY is awarded on every call; bonus is null when neither bonus qualified.
            xpPointProgressDataSource.updateTotalExperience(XPActions.SLEEP_ENTRY, bonus)
        }
    }

    /**
     * commit() writes synchronously, and its only caller runs inside Dispatchers.IO.
     */
    private fun saveLastDateBonusGainByGamificationAction(gamificationAction: String, date: Long) {
        val edit = sharedPreferences.edit()
        edit.putLong(gamificationAction, date)
        edit.commit()
    }

    /**
     * contains is checked first so that an absent key gives null instead of the default 0; callers
     * treat null as never granted.
     */
    private fun getLastDateBonusGainByGamificationAction(gamificationAction: String): Long? {
        return if (sharedPreferences.contains(gamificationAction)) {
            sharedPreferences.getLong(gamificationAction, 0)
        } else {
            null
        }
    }

    companion object {
        /**
         * An Int equal to 86,400,000; multiplied by 3 or 5 it still fits in Int and is widened
         * when compared with the Long time difference.
         */
        private const val MILLIS_IN_DAY = 1000 * 60 * 60 * 24
        private const val BONUS_3_DAYS_CONSECUTIVE_LOGIN = "BONUS_3_SLEEP_STREAK"
        private const val BONUS_5_DAYS_QUALITY = "BONUS_5_SLEEP_QUALITY"
    }
}
