/*
 * Builds a Ktor HTTP client on the CIO engine with 60-second timeouts, lenient JSON content
 * negotiation, console logging with token redaction, JSON as the default content type, and bearer
 * authentication. The Auth plugin reads tokens from the AuthInfo stored in
 * SharedPreferencesRepository. When a protected request is rejected, refreshTokens posts the
 * stored refresh token to /accessToken through the same client and decodes the reply by the
 * response shape that the request URL implies. A usable reply has its new access token saved and
 * returned so the rejected request can be retried. Any other outcome returns null and leaves the
 * stored AuthInfo untouched.
 */
package com.evmedex.mhf.core.common.data.remote

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.remote.dto.AccessTokenRequest
import com.evmedex.mhf.core.common.data.remote.dto.AccessTokenResponse
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * Holds only the preferences repository, so every client returned by build() reads and writes the
 * same stored AuthInfo through it.
 */
class HttpClientFactory(
    private val preferencesRepository: SharedPreferencesRepository,
) {

    companion object {
        /**
         * Used for the whole request, for connecting and for the gap between socket packets, so a
         * call still running after 60 000 ms fails with a timeout exception.
         */
        private const val DEFAULT_TIMEOUT_MS = 60_000L
    }

    /**
     * Each call creates a new client. The refresh logic relies on the ContentNegotiation and
     * defaultRequest setup of this same client to send and decode its own /accessToken call.
     */
    fun build(): HttpClient {
        return HttpClient(CIO) {
            // 1) Configurar requestTimeout, connectTimeout y socketTimeout en 60_000 ms
            install(HttpTimeout) {
                requestTimeoutMillis = DEFAULT_TIMEOUT_MS
                connectTimeoutMillis = DEFAULT_TIMEOUT_MS
                socketTimeoutMillis = DEFAULT_TIMEOUT_MS
            }

            install(ContentNegotiation) {
                // ignoreUnknownKeys lets DTOs skip fields they do not declare, isLenient accepts
                // loosely formatted JSON such as unquoted strings, and encodeDefaults writes
                // properties that still hold their default values into request bodies.
                json(Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = true
                })
            }
            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        println("HTTP Client Log: $message")
                    }
                }
                level = LogLevel.ALL
                // LogLevel.ALL prints headers and bodies, so the bearer token is redacted here and the
                // calls whose bodies carry the tokens (login, registration, refresh) are not logged.
                sanitizeHeader { header -> header == HttpHeaders.Authorization }
                filter { request -> listOf("/login", "/register", "/accessToken").none { request.url.encodedPath.contains(it) } }
            }
            defaultRequest {
                // Marks every request as JSON unless its own block sets another type, which is
                // what lets setBody(AccessTokenRequest) below be serialized by ContentNegotiation.
                contentType(ContentType.Application.Json)
            }
            install(Auth) {
                bearer {
                    // Returning true makes Ktor attach the bearer header up front instead of
                    // waiting for a 401 challenge, so every non-public path carries the token from
                    // its first attempt.
                    sendWithoutRequest { request ->
                        val publicPaths = listOf(
                            "/login",
                            "/register",
                            "/content",
                            "/send-reset-password",
                            "/confirm-reset-password",
                            "/accessToken",
                            "/dbversions"
                        )
                        // Any path containing one of the public routes is sent without a token
                        publicPaths.none { request.url.encodedPath.contains(it) }
                    }

                    // With no stored AuthInfo this yields null and no Authorization header is
                    // added.
                    loadTokens {
                        preferencesRepository.getAuthInfo()?.let { authInfo ->
                            BearerTokens(
                                accessToken = authInfo.accessToken,
                                refreshToken = authInfo.refreshToken
                            )
                        }
                    }

                    // Ktor runs this after a protected request receives 401. A non-null result
                    // replaces the cached tokens and the original request is retried with them.
                    // Null leaves the 401 response as the result.
                    refreshTokens {
                        val authInfo = preferencesRepository.getAuthInfo()
                        // With nothing stored, an empty string is posted as the refresh token, so
                        // the server rather than the client decides the outcome.
                        val refreshToken = authInfo?.refreshToken ?: ""

                        // 2–3) Llamar al endpoint /accessToken con el refresh token
                        val accessTokenResult: Result<AccessTokenResponse, DataError.Remote> = run {
                            // run gives a local scope, so each failure path can exit early with
                            // return@run and a typed Result instead of leaving the refreshTokens
                            // lambda.
                            val response: HttpResponse = try {
                                // Goes through the client that owns this Auth plugin. Because
                                // /accessToken is in publicPaths, no bearer header is attached up
                                // front.
                                this.client.post(constructRoute("/accessToken")) {
                                    setBody(AccessTokenRequest(refreshToken))
                                }
                            } catch (e: UnresolvedAddressException) {
                                e.printStackTrace()
                                return@run Result.Error(DataError.Remote.NO_INTERNET)
                            } catch (e: SerializationException) {
                                e.printStackTrace()
                                return@run Result.Error(DataError.Remote.SERIALIZATION)
                            } catch (e: Exception) {
                                // Kotlin's coroutine CancellationException is this same JVM class.
                                // Rethrowing it keeps cancellation of the calling coroutine
                                // working instead of reporting it as UNKNOWN.
                                if (e is CancellationException) throw e
                                e.printStackTrace()
                                return@run Result.Error(DataError.Remote.UNKNOWN)
                            }
                            // The URL of the request actually sent chooses the decoding branch
                            // below. Branches are tested in order, so a URL ending in .json is
                            // read as a direct object even if it also matches a later branch.
                            val statusCode = response.status.value
                            val requestUrl = response.request.url.toString()

                            when {
                                // Flujo alternativo por sección: JSON directo
                                requestUrl.endsWith(".json") -> {
                                    if (statusCode in 200..299) {
                                        val directObject = response.body<AccessTokenResponse>()
                                        Result.Success(directObject)
                                    } else {
                                        // Non-2xx statuses here are translated by
                                        // mapStatusToRemoteError without reading the body.
                                        Result.Error(mapStatusToRemoteError(statusCode))
                                    }
                                }
                                // Flujo tabuiapp: envuelto en MapResponse
                                requestUrl.contains("tabuiapp") -> {
                                    // The wrapper is decoded before the status is checked, so an
                                    // error status with an undecodable body gives SERIALIZATION
                                    // rather than the mapped status error.
                                    val wrapper = try {
                                        response.body<MapResponse<AccessTokenResponse>>()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@run Result.Error(DataError.Remote.SERIALIZATION)
                                    }
                                    if (statusCode in 200..299) {
                                        try {
                                            // A 2xx wrapper whose response field is null fails
                                            // requireNotNull and is reported as SERVER_ERROR.
                                            Result.Success(requireNotNull(wrapper.response))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            Result.Error(DataError.Remote.SERVER_ERROR)
                                        }
                                    } else {
                                        Result.Error(mapStatusToRemoteError(statusCode))
                                    }
                                }
                                // /dbversions responde directo con AccessTokenResponse
                                requestUrl.contains("dbversions") -> {
                                    if (statusCode in 200..299) {
                                        val directObject = response.body<AccessTokenResponse>()
                                        Result.Success(directObject)
                                    } else {
                                        Result.Error(mapStatusToRemoteError(statusCode))
                                    }
                                }
                                // Flujo por defecto: envuelto en ApiResponse
                                else -> {
                                    // As in the wrapper branch, a body that cannot be decoded ends
                                    // with SERIALIZATION whatever the status code was.
                                    val apiResponse = try {
                                        response.body<ApiResponse<AccessTokenResponse>>()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@run Result.Error(DataError.Remote.SERIALIZATION)
                                    }
                                    // Only an exact HTTP 200 reaches the envelope checks. Another
                                    // 2xx such as 201 goes to mapStatusToRemoteError, and 422 is
                                    // read as a validation message.
                                    if (statusCode == 200) {
                                        // The envelope code decides the result. Code 200 with
                                        // status "error" becomes MHF_SERVER_ERROR carrying the
                                        // server message. Code 200 with a payload becomes Success,
                                        // and code 200 with neither becomes SuccessEmpty. Codes 0
                                        // and 500–599 become MHF_SERVER_ERROR, and any other code,
                                        // for example 404, becomes UNKNOWN.
                                        when (apiResponse.code) {
                                            200 -> {
                                                if (apiResponse.status == "error") {
                                                    // The message is either a plain string or a list of
                                                    // maps, each rendered by MapFormatter and joined
                                                    // with ", ". A missing message falls back to
                                                    // "Unknown error".
                                                    val message = when (val msg = apiResponse.message) {
                                                        is ApiMessage.StringMessage -> msg.value
                                                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ") { MapFormatter(it) }
                                                        null -> "Unknown error"
                                                    }
                                                    Result.Error(
                                                        DataError.Remote.MHF_SERVER_ERROR,
                                                        message = message
                                                    )
                                                } else if (apiResponse.payload != null) {
                                                    Result.Success(apiResponse.payload)
                                                } else {
                                                    // SuccessEmpty is not Result.Success, so the final
                                                    // when treats it like a failure and the refresh
                                                    // returns no tokens.
                                                    Result.SuccessEmpty
                                                }
                                            }
                                            // HTTP 200 pero el body trae code 5xx — mensaje crudo desde API (string o items mapeados)
                                            in 500..599 -> {
                                                val message = when (val msg = apiResponse.message) {
                                                    is ApiMessage.StringMessage -> msg.value
                                                    is ApiMessage.MapListMessage -> msg.value.joinToString(", ") { MapFormatter(it) }
                                                    null -> "Unknown error"
                                                }
                                                Result.Error(
                                                    DataError.Remote.MHF_SERVER_ERROR,
                                                    message = message
                                                )
                                            }
                                            // HTTP 200 con code 0 — mensaje crudo desde API
                                            0 -> {
                                                val message = when (val msg = apiResponse.message) {
                                                    is ApiMessage.StringMessage -> msg.value
                                                    is ApiMessage.MapListMessage -> msg.value.joinToString(", ") { MapFormatter(it) }
                                                    null -> "Unknown error"
                                                }
                                                Result.Error(
                                                    DataError.Remote.MHF_SERVER_ERROR,
                                                    message = message
                                                )
                                            }
                                            else -> Result.Error(DataError.Remote.UNKNOWN)
                                        }
                                    } else if (statusCode == 422) {
                                        // 422 validation error - mensaje crudo en el campo message
                                        val message = when (val msg = apiResponse.message) {
                                            is ApiMessage.StringMessage -> msg.value
                                            is ApiMessage.MapListMessage -> msg.value.joinToString(", ") { MapFormatter(it) }
                                            null -> "Unknown error"
                                        }
                                        Result.Error(
                                            DataError.Remote.MHF_SERVER_ERROR,
                                            message = message
                                        )
                                    } else {
                                        // Any other status, for example 401 or 500, is translated
                                        // by mapStatusToRemoteError.
                                        Result.Error(mapStatusToRemoteError(statusCode))
                                    }
                                }
                            }
                        }

                        // 4) Si obtuvimos un accessToken válido, actualizamos authInfo y devolvemos BearerTokens
                        when (accessTokenResult) {
                            is Result.Success -> {
                                // Only the access token is read from the reply. The refresh token
                                // that was sent is kept and stored again beside it, so an empty
                                // one stays empty.
                                val newAccessToken = accessTokenResult.data.accessToken
                                val newAuthInfo = AuthInfo(
                                    accessToken = newAccessToken,
                                    refreshToken = refreshToken
                                )
                                // Saving before returning means later reads of AuthInfo through
                                // the repository, including loadTokens in other clients from this
                                // factory, see the renewed access token.
                                preferencesRepository.setAuthInfo(newAuthInfo)
                                // Returning these tokens lets Ktor cache them and resend the
                                // request that received 401.
                                BearerTokens(
                                    accessToken = newAuthInfo.accessToken,
                                    refreshToken = newAuthInfo.refreshToken
                                )
                            }
                            else -> {
                                // 5) Si falla la renovación, no se devuelven tokens nuevos
                                null
                            }
                        }
                    }
                }
            }

        }
    }
}
