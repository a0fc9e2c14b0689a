/*
 * A cold flow that turns progress rows into BilanHistory lists. Nothing runs until collect is
 * called, which then collects the upstream dao flow through a BilanHistoriesCollector built with
 * the zone and repository.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BilanHistoriesLambdaMapFlow(
    private val upstream: Flow<List<ProgressWithCategoryLocalizedRow>>,
    private val zone: ZoneId,
    private val repository: BilanRepositoryImpl
) : Flow<List<BilanHistory>> {
    override suspend fun collect(collector: FlowCollector<List<BilanHistory>>) {
        upstream.collect(BilanHistoriesCollector(collector, zone, repository = repository))
    }
}
