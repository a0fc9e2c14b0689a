/*
 * Implements the device repository. Device info is read straight from a local data source, while a
 * notification token is posted through the Ktor client and the HTTP response is turned into a
 * Result. Transport and serialization failures during the post become typed remote errors, but
 * cancellation is rethrown. The response is then read according to the final request URL: a
 * ".json" or "dbversions" URL only needs a 2xx status, and a "tabuiapp" URL expects a MapResponse
 * wrapper. Any other URL expects an ApiResponse, whose own code and status are checked on top of
 * the HTTP status.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.models.DeviceInfo
import com.evmedex.common.domain.models.DeviceNotificationToken
import com.evmedex.common.domain.repository.DeviceRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.DeviceDataSource
import com.evmedex.mhf.core.common.data.mapper.toRequest
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.DeviceNotificationTokenRequest
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

class DeviceRepositoryImpl @Inject constructor(private val deviceDataSource: DeviceDataSource,
                                               private val httpClient: HttpClient) : DeviceRepository {
    /**
     * Delegates directly, with no network access and no error wrapping, so failures from the data
     * source reach the caller unchanged.
     */
    override suspend fun getDeviceInfo(): DeviceInfo {
        return deviceDataSource.getDeviceInfo()
    }

    override suspend fun saveDeviceToken(deviceNotificationToken: DeviceNotificationToken): Result<Unit, DataError.Remote> {
        // Declared outside the try so that each catch can return early and the later branches can
        // read the response.
        val response: HttpResponse
        try {
            response = httpClient.request {
                method = HttpMethod.Post
                url(constructRoute("api/devices/create"))
                setBody<DeviceNotificationTokenRequest?>(deviceNotificationToken.toRequest())
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // Cancellation must reach the coroutine machinery; without this rethrow a cancelled
            // call would be reported as UNKNOWN and the caller would keep running.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        return when {

            // The branches are tested in order against the URL actually requested. For example, a
            // URL ending in ".json" that also contains "tabuiapp" takes this branch, not the
            // MapResponse one.
            response.request.url.toString().endsWith(".json") -> {
                if (response.status.value in 200..299) {
                    Result.Success(response.body<Unit>())
                } else {
                    Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            response.request.url.toString().contains("tabuiapp") -> {
                val res: MapResponse<Unit>
                try {
                    // The body is parsed before the status is checked, so an error response whose
                    // body cannot be parsed yields SERIALIZATION, not the status-derived error.
                    res = response.body<MapResponse<Unit>>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }

                if (response.status.value in 200..299) {
                    try {
                        // A 2xx response whose wrapper has a null response field throws here and
                        // is reported as SERVER_ERROR.
                        val payload = res.response!!
                        return Result.Success(payload)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Result.Error(DataError.Remote.SERVER_ERROR)
                    }

                } else {
                    return Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            response.request.url.toString().contains("dbversions") -> {
                if (response.status.value in 200..299) {
                    Result.Success(response.body<Unit>())
                } else {
                    Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            else -> {
                val res: ApiResponse<Unit>
                try {
                    res = response.body<ApiResponse<Unit>>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }

                // The HTTP status and the body's own code are checked separately
                when (response.status.value) {
                    200 -> {

                        // The HTTP status can be 200 while the body reports failure. A body code
                        // of 503, or of 0, gives MHF_SERVER_ERROR carrying the server's message.
                        when (res.code) {

                            in 500..599, 0 -> {
                                return Result.Error(
                                    DataError.Remote.MHF_SERVER_ERROR,
                                    message = res.message.toText(),
                                )
                            }

                            200 -> {
                                when {

                                    // Even a body code of 200 counts as failure when the body
                                    // status is "error".
                                    res.status == "error" -> {
                                        return Result.Error(
                                            DataError.Remote.MHF_SERVER_ERROR,
                                            message = res.message.toText(),
                                        )
                                    }

                                    // A non-null payload becomes Success. Otherwise the call still
                                    // succeeded, and SuccessEmpty tells the caller there is no
                                    // data.
                                    res.payload != null -> {
                                        return Result.Success(res.payload)
                                    }

                                    else -> {
                                        return Result.SuccessEmpty
                                    }
                                }
                            }

                            else -> {
                                // Any other body code under HTTP 200, such as 201 or 404, has no
                                // specific mapping.
                                return Result.Error(DataError.Remote.UNKNOWN)
                            }
                        }
                    }

                    // For 422 the body's message is kept, so the caller can show the server's
                    // explanation.
                    422 -> {
                        return Result.Error(
                            DataError.Remote.MHF_SERVER_ERROR,
                            message = res.message.toText(),
                        )
                    }

                    else -> {
                        // Every other status goes to mapStatusToRemoteError, including 2xx codes
                        // other than 200, such as 201.
                        return Result.Error(mapStatusToRemoteError(response.status.value))
                    }

                }
            }

        }
    }

    /**
     * Flattens a server message for display. For two maps, {a=x} and {b=y, c=z}, the result is "x,
     * y, z": only the values are kept. A missing message gives "Unknown error".
     */
    private fun ApiMessage?.toText(): String = when (this) {
        is ApiMessage.StringMessage -> value
        is ApiMessage.MapListMessage -> value.joinToString(separator = ", ") { map -> map.values.joinToString() }
        null -> "Unknown error"
    }
}
