/*
 * Fetches a list of places and the details of a single place with HTTP POST calls on the injected
 * Ktor client, and turns each reply into a Result holding a DTO or a DataError.Remote. Both
 * methods follow the same steps. Transport and serialization exceptions map straight to error
 * kinds. The final request URL then decides how the body is read: as the raw type, inside a
 * MapResponse envelope, or inside an ApiResponse envelope. For an ApiResponse, the HTTP status,
 * the inner code and the status string are checked in turn. Coroutine cancellation is rethrown
 * rather than turned into a Result.
 */
package com.evmedex.features.home.data.datasource.impl

import android.util.Log
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.data.datasource.RemoteMapDatasource
import com.evmedex.features.home.data.remote.dto.PlaceDetailsDtoResponse
import com.evmedex.features.home.data.remote.dto.PlacesDtoRequest
import com.evmedex.features.home.data.remote.dto.PlacesDtoResponse
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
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
 * Holds no state besides the injected HttpClient, so each call builds and reads only its own
 * response.
 */
class RemoteRemoteMapDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient
) : RemoteMapDatasource {
    /**
     * Sends a PlacesDtoRequest made of the number 1500 and the given category ids; an empty id
     * list is still sent as is.
     */
    override suspend fun getPlaces(categoriesIdList: List<Int>): Result<List<PlacesDtoResponse>, DataError.Remote> {
        // The labelled run lets every branch leave with return@fetch while the code after the
        // block still runs on the chosen Result.
        val result: Result<List<PlacesDtoResponse>, DataError.Remote> = run fetch@{
            val response = try {
                httpClient.post(constructRoute("https://api.placesvc.example/api/card-list-mhf-website")) {
                    setBody<PlacesDtoRequest?>(
                        PlacesDtoRequest(1500, categoriesIdList)
                    )
                }

            } catch (e: UnresolvedAddressException) {
                // UnresolvedAddressException means the host name could not be resolved, for
                // example with no network, so it is reported as NO_INTERNET.
                e.printStackTrace()
                return@fetch Result.Error(DataError.Remote.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@fetch Result.Error(DataError.Remote.SERIALIZATION)
            } catch (e: Exception) {
                // The catch-all also catches coroutine cancellation; rethrowing it lets the
                // caller's scope cancel instead of getting an UNKNOWN error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                return@fetch Result.Error(DataError.Remote.UNKNOWN)
            }

            // The branches below depend on the URL the request was actually sent to, and their
            // order matters. A URL ending in .json takes the first branch even if it also contains
            // placesvc or dbversions.
            val requestUrl = response.request.url.toString()
            if (requestUrl.endsWith(".json")) {
                // A .json reply is decoded directly as the list type, with no envelope.
                return@fetch when (response.status.value) {
                    in 200..299 -> Result.Success(response.body())
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // For this URL the list sits inside MapResponse.response.
            if (requestUrl.contains("placesvc")) {
                val mapResponse = try {
                    response.body<MapResponse<List<PlacesDtoResponse>>>()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    return@fetch Result.Error(DataError.Remote.SERIALIZATION)
                }

                // The body is decoded before the status is checked. A non-2xx reply whose body
                // does not fit MapResponse therefore reports SERIALIZATION, not the HTTP error.
                return@fetch when (response.status.value) {
                    in 200..299 -> {
                        try {
                            // A null response field throws here and is caught below. A 2xx reply
                            // with no data becomes SERVER_ERROR instead of an empty success.
                            val data = mapResponse.response!!
                            Result.Success(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.Error(DataError.Remote.SERVER_ERROR)
                        }
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // A dbversions URL is read as the bare list, like the .json case.
            if (requestUrl.contains("dbversions")) {
                return@fetch when (response.status.value) {
                    in 200..299 -> Result.Success(response.body())
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // Any other URL is expected to answer with the ApiResponse envelope.
            val apiResponse = try {
                response.body<ApiResponse<List<PlacesDtoResponse>>>()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                return@fetch Result.Error(DataError.Remote.SERIALIZATION)
            }

            // Only HTTP 200 and 422 look inside the envelope; every other status goes to
            // mapStatusToRemoteError.
            when(response.status.value) {
                200 -> {
                    // With HTTP 200, the envelope's own code decides the result. For example, code
                    // 200 can give success, code 503 gives MHF_SERVER_ERROR with the server's
                    // message, and code 404 gives UNKNOWN.
                    when(apiResponse.code) {
                        200 -> {
                            // A status of "error" overrides code 200, so the call fails even
                            // though both the HTTP status and the code say 200.
                            if (apiResponse.status == "error") {
                                val msg = when (val m = apiResponse.message) {
                                    is ApiMessage.StringMessage -> m.value
                                    is ApiMessage.MapListMessage -> {
                                        // Flattens every map in order into one line. For example,
                                        // [{name=required, id=invalid}, {x=y}] becomes "name:
                                        // required, id: invalid, x: y".
                                        m.value.joinToString(", ") { map ->
                                            map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
                                        }
                                    }

                                    null -> "Unknown error"
                                }
                                Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = msg)
                            }
                            else {
                                // A successful envelope without a payload gives SuccessEmpty
                                // rather than Success with an empty list.
                                if (apiResponse.payload != null) {
                                    Result.Success(apiResponse.payload)
                                } else {
                                    Result.SuccessEmpty
                                }
                            }
                        }

                        in 500..599, 0 -> {
                            // An inner code of 0 is handled the same way as a 5xx code.
                            val msg = when (val m = apiResponse.message) {
                                is ApiMessage.StringMessage -> m.value
                                is ApiMessage.MapListMessage -> {
                                    m.value.joinToString(", ") { map ->
                                        map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
                                    }
                                }

                                null -> "Unknown error"
                            }
                            Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = msg)
                        }
                        else -> Result.Error(DataError.Remote.UNKNOWN)
                    }
                }
                // HTTP 422 carries its validation details in the envelope message, which is passed
                // on to the caller.
                422 -> {
                    val msg = when (val m = apiResponse.message) {
                        is ApiMessage.StringMessage -> m.value
                        is ApiMessage.MapListMessage -> {
                            m.value.joinToString(", ") { map ->
                                map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
                            }
                        }
                        null -> "Unknown error"
                    }
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = msg    )
                }
                else -> Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        if (result is Result.Success) {
            val places = result.data
            Log.d("response: ", places.toString())
            if (places.isEmpty()) {
                Result.Success(emptyList<PlacesDtoResponse>())
            } else {
                Result.Success(places)
            }
        }
        return result
    }

    /**
     * Sends card id and target language in the query string, exactly as passed in, with a null
     * body. It picks the branch for the reply the same way getPlaces does, but returns directly
     * from each branch.
     */
    override suspend fun getPlaceDetails(
        id: Int,
        languageCode: String
    ): Result<PlaceDetailsDtoResponse,  DataError.Remote> {
        val response = try {
            httpClient.post(constructRoute("https://api.placesvc.example/api/card-detail-website-mhf-update-1?card_id=$id&target_lang=$languageCode")) {
                setBody<PlacesDtoRequest?>(null)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        val requestUrl = response.request.url.toString()
        if (requestUrl.endsWith(".json")) {
            // A .json reply is decoded directly as PlaceDetailsDtoResponse.
            return when (response.status.value) {
                in 200..299 -> Result.Success(response.body())
                else -> Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        if (requestUrl.contains("placesvc")) {
            val mapResponse = try {
                // Decoding comes first here too, so a body that does not fit MapResponse gives
                // SERIALIZATION whatever the HTTP status.
                response.body<MapResponse<PlaceDetailsDtoResponse>>()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }

            return when (response.status.value) {
                in 200..299 -> {
                    try {
                        // A null response field is caught below and reported as SERVER_ERROR.
                        val data = mapResponse.response!!
                        Result.Success(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                }
                else -> Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        if (requestUrl.contains("dbversions")) {
            // A dbversions URL is read as the bare details type.
            return when (response.status.value) {
                in 200..299 -> Result.Success(response.body())
                else -> Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        val apiResponse = try {
            // The fallback for any other URL is the ApiResponse envelope around
            // PlaceDetailsDtoResponse.
            response.body<ApiResponse<PlaceDetailsDtoResponse>>()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        }

        // HTTP 200 is checked first, then the inner code. For example, HTTP 200 with code 0 gives
        // MHF_SERVER_ERROR, and HTTP 500 gives mapStatusToRemoteError(500).
        return when (response.status.value) {
            200 -> when (apiResponse.code) {
                // A status of "error" wins over code 200, and its message is flattened the same
                // way as in getPlaces.
                200 -> if (apiResponse.status == "error") {
                    val msg = when (val m = apiResponse.message) {
                        is ApiMessage.StringMessage -> m.value
                        is ApiMessage.MapListMessage ->
                            m.value.joinToString(", ") { map ->
                                map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
                            }

                        null -> "Unknown error"
                    }
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = msg)
                } else {
                    // A missing payload gives SuccessEmpty, not an error.
                    apiResponse.payload?.let { Result.Success(it) } ?: Result.SuccessEmpty
                }

                in 500..599, 0 -> {
                    val msg = when (val m = apiResponse.message) {
                        is ApiMessage.StringMessage -> m.value
                        is ApiMessage.MapListMessage ->
                            m.value.joinToString(", ") { map ->
                                map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
                            }

                        null -> "Unknown error"
                    }
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = msg)
                }

                else -> Result.Error(DataError.Remote.UNKNOWN)
            }

            // For HTTP 422, the envelope's message becomes the text of the MHF_SERVER_ERROR, or
            // "Unknown error" when there is no message.
            422 -> {
                val msg = when (val m = apiResponse.message) {
                    is ApiMessage.StringMessage -> m.value
                    is ApiMessage.MapListMessage ->
                        m.value.joinToString(", ") { map ->
                            map.entries.joinToString(", ") { "${it.key}: ${it.value}" }
                        }

                    null -> "Unknown error"
                }
                Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = msg)
            }

            else -> Result.Error(mapStatusToRemoteError(response.status.value))
        }
    }
}
