package com.evmedex.features.bilan.presentation

import com.evmedex.features.bilan.domain.logic.ActivityScoreData

/**
 * Replaces only activityScoreDataFollowUp; the secondary update writes activityScoreData instead.
 */
private class BilanActivityScoreStateUpdate : suspend (BilanState, ActivityScoreData) -> BilanState {
    override suspend fun invoke(
        state: BilanState,
        data: ActivityScoreData,
    ): BilanState = state.copy(activityScoreDataFollowUp = data)
}
