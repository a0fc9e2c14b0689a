/*
 * Returns a copy of the state with videoPopup set to vp.
 */
package com.evmedex.features.bilan.presentation

private class BilanViewModelUiStatePopup {
	suspend fun invoke(s: BilanState, vp: VideoPopup?): BilanState {
		return s.copy(videoPopup = vp)
	}
}
