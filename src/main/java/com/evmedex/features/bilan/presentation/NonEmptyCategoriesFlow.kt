/*
 * Presents an upstream list flow with its empty lists filtered out. Each collection collects the
 * upstream anew, and every value passes through NonEmptyCategoriesCollector.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCategoriesFlow(
    private val upstream: Flow<List<BilanCategory>>,
) : Flow<List<BilanCategory>> {
    override suspend fun collect(collector: FlowCollector<List<BilanCategory>>) {
        upstream.collect(NonEmptyCategoriesCollector(collector))
    }
}
