/*
 * Turns an Int key into a stream of BilanHistory lists. It observes the repository dao's progress
 * rows for that key and forwards each mapped list to the given collector.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanHistory
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BilanHistoriesFlatMapLatest(
    private val repository: BilanRepositoryImpl,
    private val zone: ZoneId
) {
    suspend operator fun invoke(collector: FlowCollector<List<BilanHistory>>, value: Int) {
        collector.emitAll(
            BilanHistoriesLambdaMapFlow(repository.dao.observeProgressWithCategoryLocalized(value), zone, repository)
        )
    }
}
