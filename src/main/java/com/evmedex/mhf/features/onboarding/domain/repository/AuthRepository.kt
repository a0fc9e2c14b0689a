/*
 * Declares the suspending authentication calls that the onboarding use cases build on:
 * activation-code and MFA checks, registration, login, resending a verification code and the
 * forgot-password flow. Every method returns a Result whose error side is DataError.Remote. Only
 * register and login return AuthInfo; every other call returns Unit.
 */
package com.evmedex.mhf.features.onboarding.domain.repository

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.models.UserRegister

interface AuthRepository {
    suspend fun checkActivationCode(code: String): Result<Unit, DataError.Remote>
    suspend fun checkMFA(code: String): Result<Unit, DataError.Remote>
    suspend fun register(userRegister: UserRegister): Result<AuthInfo, DataError.Remote>
    suspend fun login(email: String, password: String): Result<AuthInfo, DataError.Remote>
    suspend fun getOtpForgotPassword(email: String): Result<Unit, DataError.Remote>
    suspend fun resetForgotPassword(
        email: String,
        otp: String,
        password: String,
        passwordConfirmation: String
    ): Result<Unit, DataError.Remote>
    suspend fun resendCodeVerification(): Result<Unit, DataError.Remote>
}
