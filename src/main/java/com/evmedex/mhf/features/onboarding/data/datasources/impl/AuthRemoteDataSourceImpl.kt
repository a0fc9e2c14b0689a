/*
 * Sends the onboarding authentication calls as POST requests through one injected Ktor client:
 * login, registration, code and licence checks, and password reset. Each failure it anticipates
 * becomes a Result error. Each of the seven public methods runs the same two stages. First a
 * guarded send maps transport and serialization exceptions to DataError.Remote values. Then a
 * decode stage picks the response shape from the URL the request was actually sent to. Three URL
 * markers select bodies that are decoded directly or through MapResponse. Every other URL is read
 * as an ApiResponse envelope whose inner code, status and message decide the outcome.
 * extractMessage turns envelope messages into the text attached to MHF_SERVER_ERROR results. The
 * class keeps no state besides the client, so the methods need no particular call order.
 */
package com.evmedex.mhf.features.onboarding.data.datasources.impl

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.features.onboarding.data.datasources.AuthRemoteDataSource
import com.evmedex.mhf.features.onboarding.data.remote.dto.ActivationCodeVerificationRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.AuthResponse
import com.evmedex.mhf.features.onboarding.data.remote.dto.CodeVerificationRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.EmailRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.LoginRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.RegisterRequest
import com.evmedex.mhf.features.onboarding.data.remote.dto.ResetPasswordRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

/**
 * Every method builds its own request and reads its own response, so calls do not affect one
 * another. Sending DTOs with setBody and reading them with body() depend on how the provided
 * client is configured to serialize them.
 */
class AuthRemoteDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient
) : AuthRemoteDataSource {

    /**
     * Posts the credentials to the login route and returns the decoded AuthResponse. Example on
     * the envelope path: HTTP 200 with envelope code 200, a status other than "error" and a
     * non-null payload gives Success(payload). The same response with a null payload gives
     * SuccessEmpty.
     */
    override suspend fun login(loginRequest: LoginRequest): Result<AuthResponse, DataError.Remote> {
        // The send is guarded separately from decoding, so only failures raised before a response
        // exists reach these three catch arms. Once a response is in hand, its status and body
        // decide the result.
        val httpResponse = try {
            httpClient.post(constructRoute("api/auth/login")) {
                setBody(loginRequest)
            }
        } catch (e: UnresolvedAddressException) {
            // A host name that cannot be resolved, as when the device has no connection, is
            // reported as NO_INTERNET rather than a generic failure.
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            // A kotlinx serialization failure raised during the send maps to SERIALIZATION. This
            // arm and the one above must stay ahead of the Exception arm, which would otherwise
            // catch them first.
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            // Coroutine cancellation must keep propagating so the caller's scope can stop. On the
            // JVM the coroutine CancellationException is this java.util.concurrent type. Reporting
            // it as UNKNOWN would let a cancelled coroutine carry on with an error result.
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        // ".json", "tabuiapp" and "dbversions" responses are not wrapped in an ApiResponse
        return if (httpResponse.request.url.toString().endsWith(".json")) {
            // Only the HTTP status is checked here. A 2xx body is decoded straight into
            // AuthResponse. Any other status, such as 404, goes to mapStatusToRemoteError without
            // reading the body.
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<AuthResponse>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                // The body is decoded before the status is examined. An error response whose body
                // does not fit MapResponse, for example a plain-text 500, therefore ends up as
                // SERIALIZATION from the outer catch rather than as a status-based error.
                val responseBody = httpResponse.body<MapResponse<AuthResponse>>()

                if (httpResponse.status.value in 200..299) {
                    try {
                        // A null response field makes !! throw, and this inner catch turns that
                        // into SERVER_ERROR. A 2xx status with the field present is the only
                        // success on this path.
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            // Same handling as the .json branch: the status alone decides, and the body is decoded
            // directly on 2xx.
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<AuthResponse>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            // All remaining URLs are read as an ApiResponse envelope. It is decoded before the
            // status is checked, so a 401 or 500 whose body is not an envelope returns
            // SERIALIZATION and never reaches mapStatusToRemoteError.
            val responseBody = try {
                httpResponse.body<ApiResponse<AuthResponse>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            // Only exactly 200 can succeed here. Another 2xx such as 201 or 204 falls to the else
            // arm and is mapped by status like any failure code.
            when (httpResponse.status.value) {
                200 -> {
                    when{
                        // The envelope carries its own code besides the HTTP status. Code 200
                        // still fails when status is "error", and the early return leaves the
                        // whole method with the server's message attached.
                        responseBody.code == 200 -> {
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            // A missing payload is not treated as an error. It yields
                            // SuccessEmpty, so callers receive a different Result value than
                            // Success.
                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        // Envelope codes 500 to 599 and 0 carry the server's message. Any other
                        // inner code, such as 401 inside an HTTP 200, falls to UNKNOWN and its
                        // message is dropped.
                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                // A 422 is still decoded as an envelope, so its message is passed on instead of
                // going through the generic status mapping.
                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Uses the same send and decode pipeline as login, posting the registration DTO to the
     * register route. Results have the same shapes: Success with an AuthResponse, SuccessEmpty
     * when the envelope payload is null, or a DataError.Remote.
     */
    override suspend fun register(registerRequest: RegisterRequest): Result<AuthResponse, DataError.Remote> {
        val httpResponse = try {
            httpClient.post(constructRoute("api/mhf/register")) {
                setBody(registerRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        // The marker checks and their order match login, so a given URL takes the same branch in
        // both methods.
        return if (httpResponse.request.url.toString().endsWith(".json")) {
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<AuthResponse>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                val responseBody = httpResponse.body<MapResponse<AuthResponse>>()

                if (httpResponse.status.value in 200..299) {
                    try {
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<AuthResponse>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            val responseBody = try {
                httpResponse.body<ApiResponse<AuthResponse>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            when (httpResponse.status.value) {
                200 -> {
                    when{
                        responseBody.code == 200 -> {
                            // An envelope with code 200 but status "error" still fails the
                            // registration, and the text from extractMessage is attached to the
                            // error.
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Posts a verification code and reports only whether the server accepted it. The value type is
     * Unit, so no successful path carries data back to the caller.
     */
    override suspend fun checkMFA(codeVerificationRequest: CodeVerificationRequest): Result<Unit, DataError.Remote> {

        val httpResponse = try {
            httpClient.post(constructRoute("api/mhf/code/verify")) {
                setBody(codeVerificationRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        return if (httpResponse.request.url.toString().endsWith(".json")) {
            if(httpResponse.status.value in 200..299)
                // The requested type is Unit, so a 2xx on this path returns Success(Unit) and no
                // body content reaches the caller.
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                val responseBody = httpResponse.body<MapResponse<Unit>>()

                if (httpResponse.status.value in 200..299) {
                    try {
                        // With Unit as the type argument, a null response field still counts as a
                        // failure: !! throws and the result is SERVER_ERROR. A 2xx alone is not
                        // enough here.
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            val responseBody = try {
                httpResponse.body<ApiResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            when (httpResponse.status.value) {
                200 -> {
                    when{
                        responseBody.code == 200 -> {
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            // A non-null payload gives Success(Unit) and a null one gives
                            // SuccessEmpty. Both are non-error outcomes, but they are distinct
                            // Result values.
                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Posts an activation code to the licence verification route. Handling is identical to
     * checkMFA; only the route and the request type differ.
     */
    override suspend fun checkActivationCode(codeVerificationRequest: ActivationCodeVerificationRequest): Result<Unit, DataError.Remote> {
        val httpResponse = try {
            httpClient.post(constructRoute("api/licences/verif")) {
                setBody(codeVerificationRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            // Cancellation is rethrown before the stack trace is printed, so a cancelled check
            // neither logs nor returns UNKNOWN.
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        return if (httpResponse.request.url.toString().endsWith(".json")) {
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                val responseBody = httpResponse.body<MapResponse<Unit>>()

                if (httpResponse.status.value in 200..299) {
                    try {
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            val responseBody = try {
                httpResponse.body<ApiResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            // Example: HTTP 422 with message StringMessage("x") returns MHF_SERVER_ERROR carrying
            // "x". HTTP 403 returns whatever mapStatusToRemoteError gives for 403, without reading
            // the envelope's message.
            when (httpResponse.status.value) {
                200 -> {
                    when{
                        responseBody.code == 200 -> {
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Posts an email to the send-reset-password route. The result is Unit, so whatever the server
     * sends out is never part of what this method returns.
     */
    override suspend fun getOtpForgotPassword(emailRequest: EmailRequest): Result<Unit, DataError.Remote> {

        val httpResponse = try {
            httpClient.post(constructRoute("api/mhf/send-reset-password")) {
                setBody(emailRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        return if (httpResponse.request.url.toString().endsWith(".json")) {
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                val responseBody = httpResponse.body<MapResponse<Unit>>()

                if (httpResponse.status.value in 200..299) {
                    try {
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            val responseBody = try {
                httpResponse.body<ApiResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            // Example: HTTP 200 with envelope code 0 and no message gives MHF_SERVER_ERROR with
            // the text "Unknown error" supplied by extractMessage.
            when (httpResponse.status.value) {
                200 -> {
                    when{
                        responseBody.code == 200 -> {
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Completes the reset by posting the reset DTO to the confirm route. Like the other Unit
     * calls, it reports only success, empty success or a DataError.Remote.
     */
    override suspend fun resetForgotPassword(resetPasswordRequest: ResetPasswordRequest): Result<Unit, DataError.Remote> {
        val httpResponse = try {
            httpClient.post(constructRoute("api/mhf/confirm-reset-password")) {
                setBody(resetPasswordRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        return if (httpResponse.request.url.toString().endsWith(".json")) {
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                val responseBody = httpResponse.body<MapResponse<Unit>>()

                // A non-2xx status here is mapped by status only after the MapResponse decode
                // above has succeeded.
                if (httpResponse.status.value in 200..299) {
                    try {
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            val responseBody = try {
                httpResponse.body<ApiResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            // Example: HTTP 200 with envelope code 404 gives UNKNOWN with no message, since the
            // inner code is matched only against 200, 500 to 599 and 0.
            when (httpResponse.status.value) {
                200 -> {
                    when{
                        responseBody.code == 200 -> {
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Takes no argument and posts Unit as the body, so the request carries nothing from this class
     * beyond the route itself.
     */
    override suspend fun resendCodeVerification(): Result<Unit, DataError.Remote> {
        val httpResponse = try {
            httpClient.post(constructRoute("api/mhf/code/resend")) {
                // How Unit is written to the request depends on the client's serializer. If
                // encoding throws a SerializationException, the arm below reports SERIALIZATION.
                setBody(Unit)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)

        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)

        }catch (e: Exception) {
            if(e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        return if (httpResponse.request.url.toString().endsWith(".json")) {
            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else if (httpResponse.request.url.toString().contains("tabuiapp")) {
            try {
                val responseBody = httpResponse.body<MapResponse<Unit>>()

                if (httpResponse.status.value in 200..299) {
                    try {
                        Result.Success(responseBody.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERIALIZATION)
            }

        }else if(httpResponse.request.url.toString().contains("dbversions")) {

            if(httpResponse.status.value in 200..299)
                Result.Success(httpResponse.body<Unit>())

            else {
                Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }else{

            val responseBody = try {
                httpResponse.body<ApiResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            // Decision order is the same as in the other methods: HTTP status first, then the
            // envelope code, then the envelope status.
            when (httpResponse.status.value) {
                200 -> {
                    when{
                        responseBody.code == 200 -> {
                            if(responseBody.status == "error")
                                return Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                            responseBody.payload?.let {
                                Result.Success(it)
                            } ?: Result.SuccessEmpty
                        }

                        responseBody.code in 500..599 ||
                                responseBody.code == 0 ->
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = extractMessage(responseBody.message)
                            )

                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }

                422 ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = extractMessage(responseBody.message))

                else ->
                    Result.Error(mapStatusToRemoteError(httpResponse.status.value))
            }
        }
    }

    /**
     * Produces the text attached to MHF_SERVER_ERROR results. The when has no else arm, so it
     * compiles only while StringMessage and MapListMessage cover every ApiMessage subtype; adding
     * a subtype forces a new branch here. A MapListMessage joins each element's toString with ",
     * ", so a two-element list A, B becomes "A, B".
     */
    private fun extractMessage(message: ApiMessage?): String =
        when (message) {
            is ApiMessage.StringMessage -> message.value
            is ApiMessage.MapListMessage -> message.value.joinToString(", ") { it.toString() }
            // When the envelope has no message, the error still carries this fixed text rather
            // than null, so callers always receive a string.
            null -> "Unknown error"
        }
}
