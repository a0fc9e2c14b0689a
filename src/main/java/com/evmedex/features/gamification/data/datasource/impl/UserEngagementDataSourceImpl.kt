/*
 * Stores user engagement in SharedPreferences as two string sets: the calendar days the user
 * logged in and the app sections they visited. Each method runs on the IO dispatcher. Writers copy
 * the stored set, add the new entry only if it is absent, and commit synchronously. Login dates
 * are stored as LocalDate strings, then parsed back and sorted, so the latest day is last.
 */
package com.evmedex.features.gamification.data.datasource.impl

import android.content.SharedPreferences
import androidx.core.content.edit
import com.evmedex.features.gamification.data.datasource.UserEngagementDataSource
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserEngagementDataSourceImpl @Inject constructor(
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
) : UserEngagementDataSource {

    private companion object {
        const val LOGIN_DATES_KEY = "login_dates"
        const val VISITED_SECTIONS_KEY = "visited_sections"
        /**
         * markSectionVisited records only these names, and hasVisitedAllSections needs all nine of
         * them stored.
         */
        val ALL_SECTIONS = setOf(
            "Environment",
            "Nutrition",
            "Activity",
            "Sleep",
            "Stress",
            "Map",
            "Badge",
            "Assessment",
            "Elearning",
        )
    }

    override suspend fun getLoginDates(): List<LocalDate> = withContext(ioDispatcher) {
        // LocalDate.toString writes ISO-8601 text, which LocalDate.parse reads back; the list is
        // sorted in ascending date order.
        sharedPreferences.getStringSet(LOGIN_DATES_KEY, emptySet())
            ?.map { LocalDate.parse(it) }
            ?.sorted()
            ?: emptyList()
    }

    /**
     * Depends on the ascending sort in getLoginDates; returns null when no date is stored.
     */
    override suspend fun getLastLoginDate(): LocalDate? = getLoginDates().lastOrNull()

    override suspend fun addOrUpdateLoginDate(date: LocalDate) = withContext(ioDispatcher) {
        val dates =
            sharedPreferences.getStringSet(LOGIN_DATES_KEY, emptySet())?.toMutableSet()
                ?: mutableSetOf()
        // A second login on the same day adds nothing and skips the write.
        if (!dates.contains(date.toString())) {
            dates.add(date.toString())
            sharedPreferences.edit(commit = true) { putStringSet(LOGIN_DATES_KEY, dates) }
        }
    }

    override suspend fun markSectionVisited(section: String) = withContext(ioDispatcher) {
        val visited =
            sharedPreferences.getStringSet(VISITED_SECTIONS_KEY, emptySet())?.toMutableSet()
                ?: mutableSetOf()
        // An unknown section name is ignored without any error.
        if (!visited.contains(section) && ALL_SECTIONS.contains(section)) {
            visited.add(section)
            sharedPreferences.edit(commit = true) { putStringSet(VISITED_SECTIONS_KEY, visited) }
        }
    }

    override suspend fun hasVisitedAllSections(): Boolean = withContext(ioDispatcher) {
        val visited = sharedPreferences.getStringSet(VISITED_SECTIONS_KEY, emptySet()) ?: emptySet()
        // Stored names outside ALL_SECTIONS do not affect the result.
        visited.containsAll(ALL_SECTIONS)
    }
}
