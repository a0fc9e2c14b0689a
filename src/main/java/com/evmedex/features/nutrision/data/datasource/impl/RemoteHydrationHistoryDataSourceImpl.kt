/*
 * Posts one hydration history record to the remote API and turns the outcome into a Result that
 * carries either success or a remote error. Failures while sending become specific errors before
 * any response exists. Once a response arrives, the URL actually requested decides how the body is
 * read: bodies ending in ".json" or containing "dbversions" are read bare, those containing
 * "tabuiapp" use the MapResponse wrapper, and all others use the ApiResponse envelope, whose code,
 * status and payload are checked in turn. messageText turns the envelope's message into the text
 * carried by error results.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.nutrision.data.datasource.RemoteHydrationHistoryDataSource
import com.evmedex.features.nutrision.data.dto.HydrationHistoryDto
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

class RemoteHydrationHistoryDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient
) : RemoteHydrationHistoryDataSource {

    override suspend fun addHydrationHistory(hydrationHistoryDto: HydrationHistoryDto): Result<Unit, DataError.Remote> {
        val response = try {
            httpClient.post {
                url(constructRoute(HYDRATION_HISTORY_PATH))
                setBody(hydrationHistoryDto)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // The catch-all Exception would also catch cancellation, so it is rethrown to let
            // coroutine cancellation propagate instead of becoming an UNKNOWN error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        // Branching reads the URL from the request that was actually sent, not the constant path,
        // so the checks below see the resolved route.
        val requestUrl = response.request.url.toString()

        // Static JSON files carry no API envelope
        if (requestUrl.endsWith(".json")) {
            return if (response.status.value in 200..299) {
                Result.Success(response.body<Unit>())
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        // The body is parsed before the status is checked, so an unreadable body reports
        // SERIALIZATION even when the status is 4xx or 5xx.
        if (requestUrl.contains("tabuiapp")) {
            val mapResponse = try {
                response.body<MapResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }
            if (response.status.value in 200..299) {
                return try {
                    // A null response field throws here and is reported as SERVER_ERROR rather
                    // than as success.
                    Result.Success(mapResponse.response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERVER_ERROR)
                }
            }
            return Result.Error(mapStatusToRemoteError(response.status.value))
        }

        if (requestUrl.contains("dbversions")) {
            return if (response.status.value in 200..299) {
                Result.Success(response.body<Unit>())
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        val apiResponse = try {
            response.body<ApiResponse<Unit>>()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        }

        // Only an exact 200 goes through the envelope checks; for example, a 201 skips them, is
        // not 422, and goes to mapStatusToRemoteError.
        if (response.status.value == 200) {
            val code = apiResponse.code
            if (code != 200) {
                // The envelope code can differ from the HTTP status. A code of 503 or 0 gives
                // MHF_SERVER_ERROR with the server's message, while 404 or null gives UNKNOWN with
                // no message.
                if ((code != null && code in 500..599) || code == 0) {
                    return Result.Error(
                        DataError.Remote.MHF_SERVER_ERROR,
                        message = messageText(apiResponse.message)
                    )
                }
                return Result.Error(DataError.Remote.UNKNOWN)
            }
            // A status of "error" still fails even when the code is 200.
            if (apiResponse.status == "error") {
                return Result.Error(
                    DataError.Remote.MHF_SERVER_ERROR,
                    message = messageText(apiResponse.message)
                )
            }
            val payload = apiResponse.payload
            // A missing payload yields SuccessEmpty rather than Success, so callers may need to
            // handle both.
            return if (payload != null) Result.Success(payload) else Result.SuccessEmpty
        }

        // Only 422 surfaces the server's message; every other non-200 status is mapped from the
        // status alone.
        return if (response.status.value == 422) {
            Result.Error(
                DataError.Remote.MHF_SERVER_ERROR,
                message = messageText(apiResponse.message)
            )
        } else {
            Result.Error(mapStatusToRemoteError(response.status.value))
        }
    }

    // Flattens a server message into a single readable line
    private fun messageText(message: ApiMessage?): String = when (message) {
        is ApiMessage.StringMessage -> message.value
        is ApiMessage.MapListMessage -> message.value.joinToString(", ") { map ->
            map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
        }
        // With no message at all, the error still carries this fallback text.
        null -> "Unknown error"
    }

    private companion object {
        /**
         * This relative path is passed to constructRoute on every call.
         */
        const val HYDRATION_HISTORY_PATH = "api/mhf/hydration/histories"
    }
}
