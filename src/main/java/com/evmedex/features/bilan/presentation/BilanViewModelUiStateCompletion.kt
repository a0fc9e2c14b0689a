/*
 * Returns a copy of the state with completion set to c.
 */
package com.evmedex.features.bilan.presentation

private class BilanViewModelUiStateCompletion {
	suspend fun invoke(s: BilanState, c: BilanCompletion?): BilanState {
		return s.copy(completion = c)
	}
}
