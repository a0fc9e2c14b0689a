/*
 * Forwards category lists to the wrapped collector only when they contain at least one item, so
 * empty lists are silently dropped.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCategoriesCollector(
    private val collector: FlowCollector<List<BilanCategory>>,
) : FlowCollector<List<BilanCategory>> {
    override suspend fun emit(value: List<BilanCategory>) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
