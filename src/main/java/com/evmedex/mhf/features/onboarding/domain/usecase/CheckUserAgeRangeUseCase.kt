/*
 * Maps an integer age to a UserAgeGroup without any I/O or state.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.mhf.features.onboarding.domain.models.enums.UserAgeGroup
import javax.inject.Inject

class CheckUserAgeRangeUseCase @Inject constructor() {
    operator fun invoke(age: Int): UserAgeGroup {
        return when {
            // "14 until 19" covers 14 to 18, so 18 is MINOR, 19 is ADULT, and 13 or below,
            // including negative ages, is KIDS.
            age in 14 until 19 -> UserAgeGroup.MINOR
            age < 14 -> UserAgeGroup.KIDS
            else -> UserAgeGroup.ADULT
        }
    }
}
