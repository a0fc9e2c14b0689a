/*
 * Passes login-date and section-visit queries through to the engagement data source, and grants
 * experience points for a login. awardEngagementTrackingPoints sorts the stored login dates. It
 * may then award a first-connection action, a once-per-day DAILY_CONNECTION that carries the
 * streak bonus, and a return-after-inactivity action, each through its own updateTotalExperience
 * call. Last-grant days are kept in SharedPreferences as epoch days from LocalDate.toEpochDay,
 * under the daily and streak keys.
 */
package com.evmedex.features.gamification.data.repository

import android.content.SharedPreferences

import com.evmedex.features.gamification.data.datasource.UserEngagementDataSource
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.features.gamification.domain.repository.UserEngagementRepository

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserEngagementRepositoryImpl @Inject constructor(
    private val dataSource: UserEngagementDataSource,
    private val xpPointProgressDataSource: XPPointProgressDataSource,
    private val sharedPreferences: SharedPreferences
) : UserEngagementRepository {

    override suspend fun getLoginDates(): List<LocalDate> {
        return dataSource.getLoginDates()
    }

    override suspend fun getLastLoginDate(): LocalDate? {
        return dataSource.getLastLoginDate()
    }

    override suspend fun addOrUpdateLoginDate(date: LocalDate) {
        dataSource.addOrUpdateLoginDate(date)
    }

    override suspend fun markSectionVisited(section: String) {
        dataSource.markSectionVisited(section)
    }

    override suspend fun hasVisitedAllSections(): Boolean {
        return dataSource.hasVisitedAllSections()
    }

    override suspend fun awardEngagementTrackingPoints() {
        withContext(Dispatchers.IO) {
            val today = LocalDate.now()
            var bonus: XPActions? = null
            // Sorting ascending makes takeLast pick the most recent dates and places the previous
            // login at index size - 2.
            val loginDates = dataSource.getLoginDates().sorted()

            // FIRST_CONNECTION
            if (loginDates.size == 1 && getLastDateBonusGainByGamificationAction(DAILY_ACTION) == null) {
                // Granted when exactly one login date exists and no daily grant has ever been
                // saved. The DAILY_ACTION key is saved later in this call, so a second call on the
                // same data no longer passes.
                xpPointProgressDataSource.updateTotalExperience(XPActions.FIRST_CONNECTION, null)
            }

            // Check that the last 5 login dates are consecutive days
            val lastFiveLoginDates = loginDates.takeLast(5)
            // zipWithNext pairs neighbours, for example days 1,2,3,4,5 give four pairs each one
            // day apart, so the check is true, while a gap such as 3 then 5 makes it false. Fewer
            // than five dates gives false.
            val isLogin7DaysBonus = lastFiveLoginDates.size == 5 && lastFiveLoginDates.zipWithNext().map { (a, b) ->
                b.minusDays(1) == a
            }.all { it }
            val lastBonus7daysDate = getLastDateBonusGainByGamificationAction(BONUS_7_DAYS_CONSECUTIVE_LOGIN)
            // Both sides are epoch days, so a streak granted on day 100 is blocked through day 105
            // and allowed again from day 106.
            if (isLogin7DaysBonus && (lastBonus7daysDate == null || today.toEpochDay() - lastBonus7daysDate > 5)) {
                // The streak bonus reaches the XP source only as the bonus argument of the
                // DAILY_CONNECTION call below.
                bonus = XPActions.STREAK_7_DAYS
                saveLastDateBonusGainByGamificationAction(BONUS_7_DAYS_CONSECUTIVE_LOGIN, today.toEpochDay())
            }

            // DAILY_CONNECTION at most once per day
            val lastUpdateDate = getLastDateBonusGainByGamificationAction(DAILY_ACTION)
            // Runs when no daily grant is stored or the stored day is earlier than today. For
            // example, with stored day 200, a call on day 200 skips and a call on day 201 grants.
            if (!(lastUpdateDate != null && today.toEpochDay() <= lastUpdateDate)) {
                xpPointProgressDataSource.updateTotalExperience(
                    XPActions.DAILY_CONNECTION,
                    bonus
                )
                saveLastDateBonusGainByGamificationAction(DAILY_ACTION, today.toEpochDay())
            }

            // Previous login is more than 10 days ago ==> RETURN_AFTER_INACTIVITY
            if (loginDates.size > 1) {
                // With sorted dates the last entry is taken as the current login, so size - 2 is
                // the login before it; the size > 1 guard keeps this index valid.
                val lastLoginDay = loginDates[loginDates.size - 2]
                // lastUpdateDate was read before the daily save above, so this repeats the daily
                // condition with the value from before this call. Inactivity is granted only on a
                // call that also granted DAILY_CONNECTION, and only when the previous login is
                // more than 10 days before today.
                if (today.toEpochDay() - lastLoginDay.toEpochDay() > 10 && !(lastUpdateDate != null && today.toEpochDay() <= lastUpdateDate)) {
                    xpPointProgressDataSource.updateTotalExperience(
                        XPActions.RETURN_AFTER_INACTIVITY,
                        bonusXPActions = null
                    )
                }
            }
        }
    }

    /**
     * commit() writes synchronously; the caller's withContext(Dispatchers.IO) block runs it on the
     * IO dispatcher.
     */
    private fun saveLastDateBonusGainByGamificationAction(gamificationAction: String, date: Long) {
        val edit = sharedPreferences.edit()
        edit.putLong(gamificationAction, date)
        edit.commit()
    }

    /**
     * A missing key gives null, which callers read as never granted; the default 0 is never
     * returned for an absent key.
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
         * Holds the epoch day of the last streak bonus grant.
         */
        private const val BONUS_7_DAYS_CONSECUTIVE_LOGIN = "BONUS_7_LOGIN_STREAK"
        /**
         * Holds the epoch day of the last DAILY_CONNECTION grant; its absence also gates
         * FIRST_CONNECTION.
         */
        private const val DAILY_ACTION = "DAILY_ACTION"
    }
}
