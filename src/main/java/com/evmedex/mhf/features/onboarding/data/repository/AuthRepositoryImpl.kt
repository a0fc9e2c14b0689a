/*
 * Implements the onboarding auth repository by delegating every call to the injected remote data
 * source and holding no state of its own. Each method wraps its plain arguments into a request
 * body, awaits one suspend call, and adapts the reply to the domain result type. Login and
 * register map a successful payload to AuthInfo through toAuthInfo and pass errors and empty
 * successes through. The other calls return a Unit-typed result, either directly from the data
 * source or through asEmptyDataResult.
 */
package com.evmedex.mhf.features.onboarding.data.repository

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.features.onboarding.data.datasources.AuthRemoteDataSource
import com.evmedex.mhf.features.onboarding.data.mapper.toAuthInfo
import com.evmedex.mhf.features.onboarding.data.mapper.toRegisterRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.ActivationCodeVerificationRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.CodeVerificationRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.EmailRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.LoginRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.ResetPasswordRequest
import com.evmedex.mhf.features.onboarding.domain.models.UserRegister
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authRemoteDataSource: AuthRemoteDataSource
) : AuthRepository {

    override suspend fun login(email: String, password: String): Result<AuthInfo, DataError.Remote> {
        // The third LoginRequest argument is always the fixed string "users"; only email and
        // password come from the caller.
        val loginRequest = LoginRequest(email, password, "users")
        val loginResponse = authRemoteDataSource.login(loginRequest)
        // Error is rebuilt with the same error, code and message so it fits the AuthInfo-typed
        // result, because the response carries the data source's payload type. Only Success goes
        // through the toAuthInfo mapping.
        return when (loginResponse) {
            is Result.Error -> Result.Error(loginResponse.error, loginResponse.code, loginResponse.message)
            is Result.Success -> Result.Success(loginResponse.data.toAuthInfo())
            is Result.SuccessEmpty -> Result.SuccessEmpty
        }
    }

    override suspend fun register(userRegister: UserRegister): Result<AuthInfo, DataError.Remote> {
        // The domain model becomes the wire body through toRegisterRequest, and the reply is
        // mapped exactly as in login.
        val registerRequest = userRegister.toRegisterRequest()
        val registerResponse = authRemoteDataSource.register(registerRequest)
        return when (registerResponse) {
            is Result.Error -> Result.Error(registerResponse.error, registerResponse.code, registerResponse.message)
            is Result.Success -> Result.Success(registerResponse.data.toAuthInfo())
            is Result.SuccessEmpty -> Result.SuccessEmpty
        }

    }

    /**
     * The code string is wrapped in a request body, and the data source's result is returned
     * unchanged.
     */
    override suspend fun checkMFA(code: String): Result<Unit, DataError.Remote> {
        return authRemoteDataSource.checkMFA(CodeVerificationRequest(code))
    }

    override suspend fun checkActivationCode(code: String): Result<Unit, DataError.Remote> {
        return authRemoteDataSource.checkActivationCode(ActivationCodeVerificationRequest(code))
    }

    override suspend fun getOtpForgotPassword(
        email: String,
    ): Result<Unit, DataError.Remote> {
        // Only the email is sent, and any returned payload is dropped to fit the Unit result.
        val result =  authRemoteDataSource.getOtpForgotPassword(EmailRequest(email))
        return result.asEmptyDataResult()
    }

    override suspend fun resetForgotPassword(
        email: String,
        otp: String,
        password: String,
        passwordConfirmation: String
    ): Result<Unit, DataError.Remote> {
        // Named arguments keep the fields correct even though their order here differs from the
        // constructor's.
        val request = ResetPasswordRequest(
            email = email,
            otp = otp,
            password = password,
            passwordConfirmation = passwordConfirmation
        )
        val result = authRemoteDataSource.resetForgotPassword(request)
        return result.asEmptyDataResult()
    }

    override suspend fun resendCodeVerification(): Result<Unit, DataError.Remote> {
       // Takes no arguments, because the data source call needs no request body.
       val result = authRemoteDataSource.resendCodeVerification()
        return result.asEmptyDataResult()
    }

}
