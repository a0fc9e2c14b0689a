/*
 * Suspending reducer that returns a copy of BilanState with only activityScoreData replaced by the
 * given data.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.features.bilan.domain.logic.ActivityScoreData

private class BilanActivityScoreSecondaryUpdate : suspend (BilanState, ActivityScoreData) -> BilanState {
    override suspend fun invoke(
        state: BilanState,
        data: ActivityScoreData,
    ): BilanState = state.copy(activityScoreData = data)
}
