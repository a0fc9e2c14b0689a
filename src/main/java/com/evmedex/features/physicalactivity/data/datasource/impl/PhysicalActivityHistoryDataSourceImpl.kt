package com.evmedex.features.physicalactivity.data.datasource.impl

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityHistoryDataSource
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PhysicalActivityHistoryDataSourceImpl @Inject constructor(
    private val physicalActivityHistoryDao: PhysicalActivityHistoryDao
) : PhysicalActivityHistoryDataSource {
    /**
     * Suspends until the DAO's save returns, and with no try/catch here any exception from the DAO
     * reaches the caller.
     */
    override suspend fun savePhysicalActivityHistory(physicalActivityHistoryEntity: PhysicalActivityHistoryEntity) {
        physicalActivityHistoryDao.savePhysicalActivityHistory(physicalActivityHistoryEntity)
    }

    override fun getPhysicalActivityHistory(): Flow<List<PhysicalActivityHistoryEntity>> = physicalActivityHistoryDao.getPhysicalActivityHistory()

    /**
     * The two bounds go through in this order with no checks, so a reversed or equal range behaves
     * however the DAO query defines.
     */
    override fun getPhysicalActivityHistoryBetween(
        startDate: Long,
        endDate: Long
    ): Flow<List<PhysicalActivityHistoryEntity>> = physicalActivityHistoryDao.getPhysicalActivityHistoryBetween(startDate, endDate)
}
