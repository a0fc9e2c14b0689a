package com.evmedex.features.bilan.data.repository

import kotlinx.coroutines.flow.FlowCollector

class BilanHistoriesMapCollector<T>(
    private val downstream: FlowCollector<Int>,
    private val languageMap: Map<String, Int>
) : FlowCollector<String> {
    /**
     * With an empty map, every upstream string maps to 3.
     */
    override suspend fun emit(value: String) {
        // Languages missing from the map fall back to id 3
        downstream.emit(languageMap[value] ?: 3)
    }
}
