/*
 * Resets a forgotten password through the repository using the email, the one-time code and the
 * new password, and returns the repository's result as is.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(
        email: String,
        otp: String,
        password: String,
    ): Result<Unit, DataError> {
        // The same password is passed as its confirmation, so the two always match. Any check that
        // the user typed it twice must happen before this call.
        return authRepository.resetForgotPassword(
            email = email,
            otp = otp,
            password = password,
            passwordConfirmation = password
        )
    }
}
