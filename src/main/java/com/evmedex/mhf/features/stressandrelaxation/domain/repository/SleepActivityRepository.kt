/*
 * Contract for sleep data: a stream of sleep activities, inserting one activity, a stream of the
 * sleep indication, and saving and reading the sleep range goal.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.repository

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepIndication
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import kotlinx.coroutines.flow.Flow

interface SleepActivityRepository {
    fun getSleepActivities(): Flow<List<SleepActivity>>
    suspend fun insertSleepActivity(sleepActivity: SleepActivity)
    suspend fun getIndication(): Flow<SleepIndication?>
    suspend fun setSleepRangeGoal(sleepRange: SleepRange)
    /**
     * Callers must handle a null goal.
     */
    suspend fun getSleepRangeGoal(): SleepRange?
}
