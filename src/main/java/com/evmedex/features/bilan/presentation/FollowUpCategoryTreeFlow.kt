/*
 * Presents an optional-category flow as a list flow. Each collection of it starts a fresh
 * collection of the upstream, and every value is routed through FollowUpCategoryTreeCollector.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowUpCategoryTreeFlow(
    private val upstream: Flow<BilanCategory?>,
) : Flow<List<BilanCategory>> {
    override suspend fun collect(collector: FlowCollector<List<BilanCategory>>) {
        upstream.collect(FollowUpCategoryTreeCollector(collector))
    }
}
