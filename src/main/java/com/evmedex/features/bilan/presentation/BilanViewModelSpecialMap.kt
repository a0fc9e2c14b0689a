/*
 * Wraps an untyped upstream flow so that each value, read as a BilanState, reaches collectors as
 * its current category.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BilanViewModelSpecialMap(private val upstream: Flow<Any?>) : Flow<BilanCategory?> {
	override suspend fun collect(collector: FlowCollector<BilanCategory?>) {
		upstream.collect(BilanViewModelSpecialMapCollector<Any?>(collector))
	}
}
