/*
 * Stores daily challenge progress, a day counter and the last completion date, in
 * SharedPreferences, and runs each read and write on the injected IO dispatcher. Dates are saved
 * as ISO-8601 strings from LocalDate.toString and parsed back with LocalDate.parse. Writes use
 * apply, so they are queued rather than committed before the call returns.
 */
package com.evmedex.features.gamification.data.datasource.impl

import android.content.SharedPreferences
import com.evmedex.features.gamification.data.datasource.DailyChallengeLocalDataSource
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DailyChallengeLocalDataSourceImpl @Inject constructor(
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val prefs: SharedPreferences
) : DailyChallengeLocalDataSource {

    companion object {
        private const val KEY_CURRENT_DAY = "current_day"
        private const val KEY_LAST_COMPLETED_DATE = "last_completed_date"
    }

    override suspend fun getCurrentDay(): Int = withContext(ioDispatcher) {
        // A counter that was never written, or was cleared by reset, reads as 0.
        prefs.getInt(KEY_CURRENT_DAY, 0)
    }

    override suspend fun setCurrentDay(day: Int) = withContext(ioDispatcher) {
        prefs.edit().putInt(KEY_CURRENT_DAY, day).apply()
    }

    override suspend fun getLastCompletedDate(): LocalDate? = withContext(ioDispatcher) {
        // A missing key yields null without parsing anything.
        prefs.getString(KEY_LAST_COMPLETED_DATE, null)?.let { LocalDate.parse(it) }
    }

    override suspend fun setLastCompletedDate(date: LocalDate) = withContext(ioDispatcher) {
        prefs.edit().putString(KEY_LAST_COMPLETED_DATE, date.toString()).apply()
    }

    override suspend fun reset() = withContext(ioDispatcher) {
        // Both keys change in a single edit. Putting null for a string key removes that key, so
        // getLastCompletedDate returns null afterwards.
        prefs.edit()
            .putInt(KEY_CURRENT_DAY, 0)
            .putString(KEY_LAST_COMPLETED_DATE, null)
            .apply()
    }
}
