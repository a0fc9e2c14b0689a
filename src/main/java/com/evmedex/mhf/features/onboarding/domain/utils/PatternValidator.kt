/*
 * Defines a single yes-or-no string check, which ValidateUserDataUseCase uses to validate email
 * addresses.
 */
package com.evmedex.mhf.features.onboarding.domain.utils

interface PatternValidator {
    fun matches(value: String): Boolean
}
