/*
 * Declares suspend reads of stored beverage entities, either all of them or one by id.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity

interface BeverageDataSource {
    suspend fun getBeverages(): List<BeverageEntity>

    /**
     * Null for an unknown id.
     */
    suspend fun getBeverageById(id: Int): BeverageEntity?
}
