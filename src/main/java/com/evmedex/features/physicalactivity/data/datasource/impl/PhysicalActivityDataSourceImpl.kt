/*
 * Implements PhysicalActivityDataSource by passing each call unchanged to the injected
 * PhysicalActivityDao, so results, nulls and Flow behaviour are exactly the DAO's.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDataSource
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDao
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityWithTranslatedMessages
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PhysicalActivityDataSourceImpl @Inject constructor(
    private val physicalActivityDao: PhysicalActivityDao
) : PhysicalActivityDataSource {

    override fun searchPhysicalActivities(query: String): Flow<List<PhysicalActivityWithTranslatedMessages>> =
        physicalActivityDao.searchPhysicalActivities(query)

    override suspend fun getAllPhysicalActivities(): List<PhysicalActivityWithTranslatedMessages> =
        physicalActivityDao.getAllPhysicalActivities()

    override suspend fun getPhysicalActivityById(id: Int): PhysicalActivityWithTranslatedMessages? =
        physicalActivityDao.getPhysicalActivityById(id)
}
