/*
 * Returns a copy of the state with answerPopup set to ap.
 */
package com.evmedex.features.bilan.presentation

private class BilanViewModelUiStateAp {
	suspend fun invoke(s: BilanState, ap: String?): BilanState {
		return s.copy(answerPopup = ap)
	}
}
