/*
 * Forwards the currentCategory of each emitted state to the downstream collector.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

import kotlinx.coroutines.flow.FlowCollector

class BilanViewModelSpecialMapCollector<T> (private val downstream: FlowCollector<BilanCategory?>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// A value that is not a BilanState throws ClassCastException here.
		downstream.emit((value as BilanState).currentCategory)
	}
}
