/*
 * Implements the beverage source by delegating each call straight to BeverageDao, adding no
 * caching, mapping or error handling, so lists and nulls come back exactly as the DAO returns
 * them.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.features.nutrision.data.datasource.BeverageDataSource
import com.evmedex.mhf.core.common.data.local.dao.BeverageDao
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity
import javax.inject.Inject

class BeverageDataSourceImpl @Inject constructor(
    private val beverageDao: BeverageDao
) : BeverageDataSource {
    override suspend fun getBeverages(): List<BeverageEntity> {
        return beverageDao.getAllBeverages()
    }

    override suspend fun getBeverageById(id: Int): BeverageEntity? {
        return beverageDao.getBeverageById(id = id)
    }
}
