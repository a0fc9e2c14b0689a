/*
 * Supplies portions by returning the portion data source's list as is, with no mapping, caching or
 * filtering; unlike the survey repository, the call does not suspend.
 */
package com.evmedex.features.nutrision.data.repository

import com.evmedex.features.nutrision.data.datasource.PortionDataSource
import com.evmedex.features.nutrision.domain.models.Portion
import com.evmedex.features.nutrision.domain.repository.PortionRepository
import javax.inject.Inject

class PortionRepositoryImpl @Inject constructor(
    private val portionDataSource: PortionDataSource
) : PortionRepository {
    override fun getPortions(): List<Portion> {
        return portionDataSource.getPortions()
    }
}
