/*
 * Exposes a flow of progress entities as a flow of domain progress; each collect collects the
 * wrapped flow anew through ProgressMapCollector, converting each emission.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressMapFlow(private val flow: Flow<BilanProgressEntity?>) :
    Flow<BilanProgress?> {
    override suspend fun collect(collector: FlowCollector<BilanProgress?>) {
        flow.collect(ProgressMapCollector(collector))
    }
}
