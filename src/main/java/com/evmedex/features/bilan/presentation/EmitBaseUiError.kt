/*
 * Emits a non-loading error state, using a fixed fallback text when the throwable has no message.
 */
package com.evmedex.features.bilan.presentation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BilanState>.emitBaseUiError(e: Throwable) {
    emit(BilanState(isLoading = false, error = e.message ?: "Unknown error"))
}
