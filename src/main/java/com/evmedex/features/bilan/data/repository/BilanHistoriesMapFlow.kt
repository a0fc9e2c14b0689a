/*
 * Maps each language string from upstream to an Int id through languageMap. Strings absent from
 * the map become 3.
 */
package com.evmedex.features.bilan.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BilanHistoriesMapFlow(
    private val upstream: Flow<String>,
    private val languageMap: Map<String, Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(BilanHistoriesMapCollector<String>(collector, languageMap))
    }
}
