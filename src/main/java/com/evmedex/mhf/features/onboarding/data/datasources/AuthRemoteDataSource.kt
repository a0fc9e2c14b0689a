/*
 * Declares the suspend calls for onboarding authentication. Login and registration return an
 * AuthResponse on success. The MFA check, the password-reset OTP request, the code resend, the
 * password reset and the activation-code check return only Unit. Every call yields a Result whose
 * failure side is DataError.Remote, so callers branch on success or error.
 */
package com.evmedex.mhf.features.onboarding.data.datasources

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.data.remote.dto.ActivationCodeVerificationRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.AuthResponse
import com.evmedex.mhf.features.onboarding.data.remote.dto.CodeVerificationRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.EmailRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.LoginRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.RegisterRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.ResetPasswordRequest

interface AuthRemoteDataSource {
    suspend fun login(loginRequest: LoginRequest): Result<AuthResponse, DataError.Remote>

    suspend fun register(registerRequest: RegisterRequest): Result<AuthResponse, DataError.Remote>

    suspend fun checkMFA(codeVerificationRequest: CodeVerificationRequest): Result<Unit, DataError.Remote>

    suspend fun getOtpForgotPassword(emailRequest: EmailRequest): Result<Unit, DataError.Remote>

    /**
     * Unlike the other calls it takes no request, so the caller supplies no detail of where the
     * code is resent.
     */
    suspend fun resendCodeVerification(): Result<Unit, DataError.Remote>

    suspend fun resetForgotPassword(resetPasswordRequest: ResetPasswordRequest): Result<Unit, DataError.Remote>

    suspend fun checkActivationCode(codeVerificationRequest: ActivationCodeVerificationRequest): Result<Unit, DataError.Remote>

}
