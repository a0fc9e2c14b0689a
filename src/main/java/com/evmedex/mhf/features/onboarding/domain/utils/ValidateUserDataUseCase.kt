/*
 * Checks sign-up input: emails are trimmed and passed to the injected pattern validator. Passwords
 * are checked against four separate rules, returned together rather than as one pass or fail.
 */
package com.evmedex.mhf.features.onboarding.domain.utils

class ValidateUserDataUseCase(
    private val patternValidator: PatternValidator
) {

    companion object {
        /**
         * The minimum is inclusive, so a 9-character password passes and an 8-character one fails.
         */
        const val MIN_PASSWORD_LENGTH = 9
    }

    fun isValidEmail(email: String): Boolean =
        patternValidator.matches(email.trim())

    fun validatePassword(password: String): PasswordValidationState = PasswordValidationState(
        hasMinCharacters = password.length >= MIN_PASSWORD_LENGTH,
        hasNumber = password.any(Char::isDigit),
        hasLowerCaseCharacter = password.any(Char::isLowerCase),
        hasUpperCaseCharacter = password.any(Char::isUpperCase)
    )

}
