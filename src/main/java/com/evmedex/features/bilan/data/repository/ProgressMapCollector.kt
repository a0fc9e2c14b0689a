/*
 * Adapts a domain progress collector to receive progress entities, converting each emitted entity
 * with asDomain; a null entity passes through as null without conversion.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.mapper.asDomain

import kotlinx.coroutines.flow.FlowCollector

class ProgressMapCollector(private val collector: FlowCollector<BilanProgress?>) :
    FlowCollector<BilanProgressEntity?> {
    override suspend fun emit(value: BilanProgressEntity?) {
        collector.emit(value?.asDomain())
    }
}
