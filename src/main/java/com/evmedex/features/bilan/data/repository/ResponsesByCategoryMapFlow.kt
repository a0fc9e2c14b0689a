/*
 * Presents a flow of response-entity lists as domain response lists; each collect collects the
 * wrapped flow through ResponsesByCategoryMapCollector, giving one converted list per upstream
 * list.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponsesByCategoryMapFlow(private val flow: Flow<List<BilanResponseEntity>>) :
    Flow<List<BilanResponse>> {
    override suspend fun collect(collector: FlowCollector<List<BilanResponse>>) {
        flow.collect(ResponsesByCategoryMapCollector(collector))
    }
}
