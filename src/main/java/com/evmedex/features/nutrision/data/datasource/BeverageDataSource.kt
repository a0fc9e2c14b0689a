package com.evmedex.features.nutrision.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity

interface BeverageDataSource {
    suspend fun getBeverages(): List<BeverageEntity>

    /**
     * The return is non-null; what happens for an unknown id is left to the DAO.
     */
    suspend fun getBeverageById(id: Int): BeverageEntity
}
