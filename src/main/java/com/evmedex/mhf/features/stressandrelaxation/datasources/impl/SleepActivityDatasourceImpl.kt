/*
 * Saves sleep activities and streams the full list with translations, both straight through the
 * DAO.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl

import com.evmedex.mhf.core.common.data.local.dao.SleepActivityDao
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityWithTranslations
import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepActivityDatasource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SleepActivityDatasourceImpl @Inject constructor(
    private val sleepActivityDao: SleepActivityDao
) : SleepActivityDatasource {

    override suspend fun insert(sleepActivity: SleepActivityEntity) {
        sleepActivityDao.insertSleepActivity(sleepActivity)
    }

    /**
     * The DAO's flow is returned unchanged, so whatever it emits, an empty list included, reaches
     * collectors as is.
     */
    override fun getSleepActivities(): Flow<List<SleepActivityWithTranslations>> {
        return sleepActivityDao.getAllSleepActivities()
    }
}
