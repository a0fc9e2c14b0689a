/*
 * Turns an optional-category flow into a list flow. Each collection re-collects the upstream, and
 * every value goes through SatisfactionCategoryTreeCollector before reaching the caller's
 * collector.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SatisfactionCategoryTreeFlow(
    private val upstream: Flow<BilanCategory?>,
) : Flow<List<BilanCategory>> {
    override suspend fun collect(collector: FlowCollector<List<BilanCategory>>) {
        upstream.collect(SatisfactionCategoryTreeCollector(collector))
    }
}
