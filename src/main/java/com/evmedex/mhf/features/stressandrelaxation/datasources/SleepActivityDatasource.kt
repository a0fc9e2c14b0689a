/*
 * Sleep activity storage: a live list of activities with translations, and insertion of a single
 * entity without translations.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources

import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityWithTranslations
import kotlinx.coroutines.flow.Flow

interface SleepActivityDatasource {
    fun getSleepActivities(): Flow<List<SleepActivityWithTranslations>>

    suspend fun insert(sleepActivity: SleepActivityEntity)

}
