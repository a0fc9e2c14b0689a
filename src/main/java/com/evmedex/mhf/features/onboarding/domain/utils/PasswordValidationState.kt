/*
 * Holds one flag per password rule: length, digit, lowercase and uppercase.
 */
package com.evmedex.mhf.features.onboarding.domain.utils

data class PasswordValidationState(
    val hasMinCharacters: Boolean,
    val hasNumber: Boolean,
    val hasLowerCaseCharacter: Boolean,
    val hasUpperCaseCharacter: Boolean
)
