/*
 * Returns a copy of the state with videoConsent set to vc.
 */
package com.evmedex.features.bilan.presentation

private class BilanViewModelUiStateVideoPopup {
	suspend fun invoke(s: BilanState, vc: VideoPopup?): BilanState {
		return s.copy(videoConsent = vc)
	}
}
