/*
 * Fetches the content document for the current database version over Ktor and turns the outcome
 * into a Result holding a ContentResponse or a remote DataError. load first asks the version use
 * case for a path prefix and builds the route. Only the network call is guarded there. It then
 * branches on the URL the request actually went to, and that picks how the body is read: a bare
 * ContentResponse for ".json" or "dbversions" URLs, a MapResponse wrapper for "tabuiapp" URLs, and
 * an ApiResponse envelope otherwise. Several catch blocks rethrow CancellationException so
 * coroutine cancellation propagates instead of becoming an error result.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.ContentRemoteDataSource
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.ContentResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.request
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

/**
 * Built by injection; it holds no state of its own beyond the client and the version use case, so
 * each load call is independent.
 */
class ContentRemoteDataSourcesImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val getDBVersionRemoteUseCase: GetDBVersionRemoteUseCase,
) : ContentRemoteDataSource {
    /**
     * Suspends for the version lookup and the request, and returns on every branch, so no path
     * falls through past the URL checks.
     */
    override suspend fun load(): Result<ContentResponse, DataError.Remote> {
        val dbVersion=getDBVersionRemoteUseCase.invoke()
        // For example, a version value of 12 gives the relative route "12/tavie_content.json",
        // which constructRoute then turns into the URL that is requested.
        val route="$dbVersion/tavie_content.json"
        // Only the request itself is guarded; body parsing below handles its own errors
        val response =
            try {
                httpClient.get {
                    url(constructRoute(route))
                }
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }catch (e: Exception) {
                // Rethrowing keeps a cancelled coroutine cancelled rather than reporting it as a
                // failed download.
                if (e is CancellationException) throw e
                e.printStackTrace()

                return Result.Error(DataError.Remote.UNKNOWN)
            }
        // The checks run in this order, so a URL that ends in ".json" and also contains "tabuiapp"
        // or "dbversions" takes this first branch.
        if (response.request.url
                .toString()
                .endsWith(".json")
        ) {
            // Any status from 200 to 299 counts as success; for example, 204 still attempts to
            // parse a ContentResponse.
            if (response.status.value in 200..299) {
                return try {
                    Result.Success(response.body<ContentResponse>())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERIALIZATION)
                }
            }
            // Non-2xx statuses are translated by the shared mapStatusToRemoteError extension.
            return Result.Error(response.status.value.mapStatusToRemoteError())
        } else if (response.request.url
                .toString()
                .contains("tabuiapp")
        ) {
            val apiResponse =
                try {
                    // The wrapper is parsed before the status is checked, so a non-2xx reply with
                    // an unreadable body yields SERIALIZATION rather than a status-based error.
                    response.body<MapResponse<ContentResponse>>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
            if (response.status.value in 200..299) {
               return try {
                    // A null response field makes !! throw; the catch below turns that into
                    // SERVER_ERROR.
                    Result.Success(apiResponse.response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERVER_ERROR)
                }

            }
            return Result.Error(response.status.value.mapStatusToRemoteError())
        } else if (response.request.url
                .toString()
                .contains("dbversions")
        ) {
            if (response.status.value in 200..299) {
                return try {
                    Result.Success(response.body<ContentResponse>())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERIALIZATION)
                }
            }
            return Result.Error(response.status.value.mapStatusToRemoteError())
        } else {
            val apiResponse =
                try {
                    // As in the tabuiapp branch, the envelope is parsed first, so a body that is
                    // not an ApiResponse gives SERIALIZATION whatever the HTTP status.
                    response.body<ApiResponse<ContentResponse>>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
            // Two status levels are read: the HTTP status here and the envelope's own code inside
            // the 200 case.
            when (response.status.value) {
                200 -> {
                    when (apiResponse.code) {
                        200 -> {
                            // An HTTP 200 with envelope code 200 is still treated as a failure
                            // when the envelope's status field is "error".
                            if (apiResponse.status == "error") {
                                val errorMsg =
                                    when (val message = apiResponse.message) {
                                        is ApiMessage.StringMessage -> message.value
                                        is ApiMessage.MapListMessage ->
                                            message.value.joinToString(
                                                ", ",
                                                transform = { it.toString() },
                                            )

                                        null -> "Unknown error"
                                    }
                                return Result.Error(
                                    DataError.Remote.MHF_SERVER_ERROR,
                                    message = errorMsg,
                                )
                            }
                            val payload = apiResponse.payload
                            // A successful envelope without a payload is reported as SuccessEmpty
                            // rather than as an error.
                            return if (payload != null) {
                                Result.Success(payload)
                            } else {
                                Result.SuccessEmpty
                            }
                        }
                        in 500..599, 0 -> {
                            // An envelope code from 500 to 599, or a code of 0, carries the
                            // server's message into MHF_SERVER_ERROR.
                            val errorMsg =
                                when (val message = apiResponse.message) {
                                    is ApiMessage.StringMessage -> message.value
                                    is ApiMessage.MapListMessage ->
                                        message.value.joinToString(
                                            ", ",
                                            transform = { it.toString() },
                                        )

                                    null -> "Unknown error"
                                }
                            return Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = errorMsg,
                            )
                        }
                        else -> {
                            // Any other envelope code under HTTP 200 gives UNKNOWN and drops the
                            // message.
                            return Result.Error(DataError.Remote.UNKNOWN)
                        }
                    }
                }
                // An HTTP 422 reply keeps the envelope's message, so the caller receives the
                // server's explanation instead of only a status mapping.
                422 -> {
                    val errorMsg =
                        when (val message = apiResponse.message) {
                            is ApiMessage.StringMessage -> message.value
                            is ApiMessage.MapListMessage -> message.value.joinToString(", ", transform = { it.toString() })
                            null -> "Unknown error"
                        }
                    return Result.Error(
                        DataError.Remote.MHF_SERVER_ERROR,
                        message = errorMsg,
                    )
                }
                else -> {
                    // All other HTTP statuses go through the same status mapping that the other
                    // branches use.
                    return Result.Error(response.status.value.mapStatusToRemoteError())
                }
            }
        }

    }


}
