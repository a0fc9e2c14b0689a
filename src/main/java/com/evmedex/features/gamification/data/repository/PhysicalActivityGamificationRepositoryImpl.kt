/*
 * Awards experience for physical activity and answers count and streak queries through the
 * physical activity data source. The award path checks a three-day and a five-day tracking streak,
 * each guarded by a cooldown timestamp saved in SharedPreferences under its own key. It then sends
 * the base PHYSICAL_ACTIVITY action with at most one bonus to the XP data source. Calls within a
 * cooldown therefore get the base action only.
 */
package com.evmedex.features.gamification.data.repository

import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.core.content.edit
import com.evmedex.features.gamification.data.datasource.PhysicalActivityGamificationDataSource
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.features.gamification.domain.repository.PhysicalActivityGamificationRepository
import javax.inject.Inject

class PhysicalActivityGamificationRepositoryImpl @Inject constructor(
    private val physicalActivityGamificationDataSource: PhysicalActivityGamificationDataSource,
    private val xpPointProgressDataSource: XPPointProgressDataSource,
    private val sharedPreferences: SharedPreferences,
) : PhysicalActivityGamificationRepository {

    override suspend fun getDifferentPhysicalActivitiesCount(): Int {
        return physicalActivityGamificationDataSource.getDifferentPhysicalActivitiesCount()
    }

    override suspend fun getPhysicalActivitySessionsCount(): Int {
        return physicalActivityGamificationDataSource.getPhysicalActivitySessionsCount()
    }

    /**
     * awardPhysicalActivityPoints calls this with 3 and 5; the Boolean comes from the data source
     * unchanged.
     */
    override suspend fun getPhysicalActivityTrackingStreak(days: Int): Boolean {
        return physicalActivityGamificationDataSource.getPhysicalActivityTrackingStreak(days)
    }

    override suspend fun awardPhysicalActivityPoints() {
        val now = System.currentTimeMillis()
        var bonusAction: XPActions? = null

        val hasPhysicalActivityStreak3Days = getPhysicalActivityTrackingStreak(3)
        val last3PhysicalActivityStreakDate =
            getLastDateBonusGainByGamificationAction("BONUS_3_PHYSICAL_ACTIVITY_STREAK")

        // A null timestamp means the bonus was never granted; otherwise more than three full days
        // must have passed, so a call at exactly three days after the saved time is refused.
        if (hasPhysicalActivityStreak3Days &&
            (last3PhysicalActivityStreakDate == null ||
            now - last3PhysicalActivityStreakDate > 3L * DateUtils.DAY_IN_MILLIS)
        ) {
            bonusAction = XPActions.PHYSICAL_ACTIVITY_STREAK_3_DAYS
        }

        val hasPhysicalActivityRecommendation5Days = getPhysicalActivityTrackingStreak(5)
        val last5PhysicalActivityRecommendationDate =
            getLastDateBonusGainByGamificationAction("BONUS_5_PHYSICAL_ACTIVITY_RECOS")

        // The 5-day bonus uses a 5-day cooldown. If both checks pass, it replaces the 3-day bonus,
        // and only the timestamp of the bonus actually granted is saved.
        if (hasPhysicalActivityRecommendation5Days &&
            (last5PhysicalActivityRecommendationDate == null ||
            now - last5PhysicalActivityRecommendationDate > 5L * DateUtils.DAY_IN_MILLIS)
        ) {
            bonusAction = XPActions.ACTIVITY_5_RECOMMENDATIONS
            saveLastDateBonusGainByGamificationAction("BONUS_5_PHYSICAL_ACTIVITY_RECOS", now)
        }

        // The three-day key stays untouched when replaced, so on the next call this bonus can be
        // granted while the five-day cooldown blocks the larger one.
        if (bonusAction == XPActions.PHYSICAL_ACTIVITY_STREAK_3_DAYS) {
            saveLastDateBonusGainByGamificationAction("BONUS_3_PHYSICAL_ACTIVITY_STREAK", now)
        }

        // The base action is always sent; bonusAction is null when neither streak check passes.
        xpPointProgressDataSource.updateTotalExperience(
            XPActions.PHYSICAL_ACTIVITY,
            bonusAction
        )
    }

    private fun saveLastDateBonusGainByGamificationAction(gamificationAction: String, date: Long) {
        // commit = true writes synchronously, so the cooldown is stored before the XP update runs.
        sharedPreferences.edit(commit = true) {
            putLong(gamificationAction, date)
        }
    }

    private fun getLastDateBonusGainByGamificationAction(gamificationAction: String): Long? {
        // contains is checked first because getLong needs a default, and returning 0 for a missing
        // key would look like a real timestamp.
        return if (sharedPreferences.contains(gamificationAction)) {
            sharedPreferences.getLong(gamificationAction, 0)
        } else {
            null
        }
    }
}
