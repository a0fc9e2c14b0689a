/*
 * Returns a copy of the state whose physicalProfiles list is replaced by the given profiles.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType

private class BilanViewModelUiStateProfiles {
	suspend fun invoke(s: BilanState, profiles: List<BilanPhysicalProfileType>): BilanState {
		return s.copy(physicalProfiles = profiles)
	}
}
