/*
 * Adapts a stream of optional categories into lists for the wrapped collector, so downstream code
 * always receives a list.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.FlowCollector

class FollowUpCategoryTreeCollector(
    private val collector: FlowCollector<List<BilanCategory>>,
) : FlowCollector<BilanCategory?> {
    override suspend fun emit(value: BilanCategory?) {
        // A null value becomes an empty list, and that empty list is still emitted downstream.
        val list = listOfNotNull(value)
        collector.emit(list)
    }
}
