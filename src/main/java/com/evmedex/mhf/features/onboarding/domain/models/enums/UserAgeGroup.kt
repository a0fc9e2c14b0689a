/*
 * The age groups that CheckUserAgeRangeUseCase maps an integer age into.
 */
package com.evmedex.mhf.features.onboarding.domain.models.enums

enum class UserAgeGroup {
    KIDS,
    MINOR,
    ADULT
}
