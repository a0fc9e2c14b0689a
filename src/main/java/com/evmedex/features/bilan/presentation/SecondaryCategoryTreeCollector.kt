/*
 * Adapts optional categories to lists for the wrapped collector. A null arrives downstream as an
 * empty list and is not skipped.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.FlowCollector

class SecondaryCategoryTreeCollector(
    private val collector: FlowCollector<List<BilanCategory>>,
) : FlowCollector<BilanCategory?> {
    override suspend fun emit(value: BilanCategory?) {
        collector.emit(listOfNotNull(value))
    }
}
