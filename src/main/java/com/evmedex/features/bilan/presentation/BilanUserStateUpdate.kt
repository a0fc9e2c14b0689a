/*
 * Suspending reducer that returns a copy of BilanState with its user replaced by the given User.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.User

private class BilanUserStateUpdate : suspend (BilanState, User) -> BilanState {
    override suspend fun invoke(
        state: BilanState,
        user: User,
    ): BilanState = state.copy(user = user)
}
