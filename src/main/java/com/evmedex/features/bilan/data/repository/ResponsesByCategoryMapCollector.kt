/*
 * Adapts a domain response-list collector to receive entity lists, mapping every element with
 * asDomain in order; an empty input still emits an empty list.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import com.evmedex.mhf.core.common.data.mapper.asDomain

import kotlinx.coroutines.flow.FlowCollector

class ResponsesByCategoryMapCollector(private val collector: FlowCollector<List<BilanResponse>>) :
    FlowCollector<List<BilanResponseEntity>> {
    override suspend fun emit(value: List<BilanResponseEntity>) {
        collector.emit(value.map { it.asDomain() })
    }
}
