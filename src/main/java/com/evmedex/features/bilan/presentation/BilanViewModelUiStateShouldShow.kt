/*
 * Derives showSecondaryIntro on a copy of the state.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.features.bilan.domain.models.BilanStatus

private class BilanViewModelUiStateShouldShow {
	suspend fun invoke(s: BilanState, seen: Boolean): BilanState {
		val cat = s.currentCategory
		// True only in the SECONDARY or FOLLOW_UP phase, when the intro is unseen and a category
		// exists that is not FINISHED; null progress counts as unfinished.
		val shouldShow = (s.phase == BilanPhase.SECONDARY || s.phase == BilanPhase.FOLLOW_UP) && !seen && cat != null && cat.progress?.status != BilanStatus.FINISHED
		return s.copy(showSecondaryIntro = shouldShow)
	}
}
