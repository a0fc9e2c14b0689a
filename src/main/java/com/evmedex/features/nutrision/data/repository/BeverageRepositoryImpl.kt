/*
 * Maps each beverage record from the injected data source to a domain Beverage for callers of
 * BeverageRepository.
 */
package com.evmedex.features.nutrision.data.repository

import com.evmedex.features.nutrision.data.datasource.BeverageDataSource
import com.evmedex.features.nutrision.data.mapper.toBeverage
import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.repository.BeverageRepository
import javax.inject.Inject

class BeverageRepositoryImpl @Inject constructor(
    private val beverageDataSource: BeverageDataSource
) : BeverageRepository {
    override suspend fun getBeverages(): List<Beverage> {
        // The result keeps the source's order and size, and an empty source gives an empty list.
        return beverageDataSource.getBeverages().map { it.toBeverage() }
    }
}
