/*
 * Returns a copy of the state with activityDetailsQuestionId set to qid.
 */
package com.evmedex.features.bilan.presentation

private class BilanViewModelUiStateQid {
	suspend fun invoke(s: BilanState, qid: Long?): BilanState {
		return s.copy(activityDetailsQuestionId = qid)
	}
}
