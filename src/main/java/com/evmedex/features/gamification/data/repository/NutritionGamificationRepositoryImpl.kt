/*
 * Awards experience for nutrition tracking and health capsules through the XP data source, picking
 * a streak bonus from the nutrition data source's streak checks. Bonus cooldowns are millisecond
 * timestamps in SharedPreferences under one key per bonus, read before each check and written when
 * the bonus is granted, so repeated calls within a cooldown send only the base action.
 */
package com.evmedex.features.gamification.data.repository

import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.core.content.edit
import com.evmedex.features.gamification.data.datasource.NutritionGamificationDataSource
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.features.gamification.domain.repository.NutritionGamificationRepository
import javax.inject.Inject

class NutritionGamificationRepositoryImpl @Inject constructor(
    private val nutritionGamificationDataSource: NutritionGamificationDataSource,
    private val xpPointProgressDataSource: XPPointProgressDataSource,
    private val sharedPreferences: SharedPreferences,
) : NutritionGamificationRepository {
    override suspend fun getNutritionTrackingStreak(days: Int): Boolean {
        return nutritionGamificationDataSource.getNutritionTrackingStreak(days)
    }

    /**
     * Awards FOOD_PHOTO with at most one bonus. When both checks pass, the later 7-day check
     * replaces the 3-day bonus, and only the timestamp of the bonus granted is saved.
     */
    override suspend fun awardNutritionTrackingPoints() {
        val now = System.currentTimeMillis()
        var bonusAction: XPActions? = null

        val hasNutritionStreak3Days = getNutritionTrackingStreak(3)
        // A missing key reads as null, which counts as never granted and lets the bonus through.
        val last3NutritionStreakDate = getLastDateBonusGainByGamificationAction("BONUS_3_NUTRITION_STREAK")

        // The comparison is strict: for a bonus saved at time t, a call at exactly t plus three
        // days is still refused.
        if (hasNutritionStreak3Days &&
            (last3NutritionStreakDate == null || now - last3NutritionStreakDate > 3L * DateUtils.DAY_IN_MILLIS)) {
            bonusAction = XPActions.FOOD_PHOTO_3_SAME_DAY
        }

        val hasNutritionRecommendation7Days = getNutritionTrackingStreak(7)
        val last7NutritionRecommendationDate = getLastDateBonusGainByGamificationAction("BONUS_7_NUTRITION_RECOS")

        if (hasNutritionRecommendation7Days &&
            (last7NutritionRecommendationDate == null || now - last7NutritionRecommendationDate > 5L * DateUtils.DAY_IN_MILLIS)) {
            bonusAction = XPActions.NUTRITION_STREAK_7_DAYS
            saveLastDateBonusGainByGamificationAction("BONUS_7_NUTRITION_RECOS", now)
        }

        // Because the three-day key is left alone when replaced, the three-day bonus can qualify
        // on the very next call while the seven-day cooldown blocks the larger bonus.
        if (bonusAction == XPActions.FOOD_PHOTO_3_SAME_DAY) {
            saveLastDateBonusGainByGamificationAction("BONUS_3_NUTRITION_STREAK", now)
        }

        // bonusAction stays null when no bonus qualifies, and FOOD_PHOTO is sent either way.
        xpPointProgressDataSource.updateTotalExperience(
            XPActions.FOOD_PHOTO,
            bonusAction
        )
    }

    override suspend fun awardNutritionCapsulePoints() {
        xpPointProgressDataSource.updateTotalExperience(XPActions.HEALTH_CAPSULE, null)
    }

    private fun saveLastDateBonusGainByGamificationAction(gamificationAction: String, date: Long) {
        // commit = true writes synchronously, so the timestamp is stored before the XP update that
        // follows.
        sharedPreferences.edit(commit = true) {
            putLong(gamificationAction, date)
        }
    }

    private fun getLastDateBonusGainByGamificationAction(gamificationAction: String): Long? {
        // contains is checked first because getLong needs a default, and a stored 0 must stay
        // distinguishable from a missing key.
        return if (sharedPreferences.contains(gamificationAction)) {
            sharedPreferences.getLong(gamificationAction, 0)
        } else {
            null
        }
    }
}
