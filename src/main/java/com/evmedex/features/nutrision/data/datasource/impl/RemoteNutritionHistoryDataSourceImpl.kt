/*
 * Sends one nutrition history record to the server as a POST and turns the reply into a Result,
 * with a DataError.Remote on failure. The request is built and executed first, and transport or
 * serialization exceptions become error codes. A parsing strategy is then picked from the URL of
 * the request as sent. Responses from ".json" and "dbversions" URLs are judged only by HTTP
 * status, and "tabuiapp" URLs are read through a MapResponse wrapper. All other responses are
 * decoded as an ApiResponse envelope, whose own code and status fields can turn an HTTP 200 into
 * an error.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.nutrision.data.datasource.RemoteNutritionHistoryDataSource
import com.evmedex.features.nutrision.data.dto.NutritionHistoryDto
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

class RemoteNutritionHistoryDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient,
) : RemoteNutritionHistoryDataSource {
    /**
     * Returns Success or SuccessEmpty when the write is accepted. Every failure path returns a
     * Result.Error instead of throwing, except coroutine cancellation.
     */
    override suspend fun addNutritionHistory(nutritionHistoryDto: NutritionHistoryDto): Result<Unit, DataError.Remote> {
        val response = try {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url(constructRoute("api/mhf/nutrition/histories"))
            builder.setBody(nutritionHistoryDto)
            // Building and executing inside this try means a failure while resolving the host or
            // encoding the body is caught below, not thrown to the caller.
            HttpStatement(builder, httpClient).execute()
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // On the JVM, coroutine cancellation uses this exception type, so rethrowing it lets a
            // cancelled caller stop instead of receiving UNKNOWN.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }
        
        // Handle static JSON responses first
        if (response.request.url.toString().endsWith(".json")) {
            return if (response.status.value in 200..299) {
                // Reading the body as Unit only consumes it, and the 2xx range alone decides
                // success, so any status from 200 to 299 counts.
                response.body<Unit>()
                Result.Success(Unit)
            } else {
                Result.Error(response.status.value.mapStatusToRemoteError())
            }
        }

        // Handle tabuiapp responses (direct {"response": data} format)
        if (response.request.url.toString().contains("tabuiapp")) {
            val mapResponse = try {
                response.body<MapResponse<Unit>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }
            return if (response.status.value in 200..299) {
                try {
                    // The !! throws when the wrapper's response field is null. That exception is
                    // caught here and reported as SERVER_ERROR even though the HTTP status was
                    // 2xx.
                    Result.Success(mapResponse.response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERVER_ERROR)
                }
            } else {
                Result.Error(response.status.value.mapStatusToRemoteError())
            }
        }

        // Handle dbversions responses
        if (response.request.url.toString().contains("dbversions")) {
            return if (response.status.value in 200..299) {
                response.body<Unit>()
                Result.Success(Unit)
            } else {
                Result.Error(response.status.value.mapStatusToRemoteError())
            }
        }

        // Handle API calls that return ApiResponse {code, status, message, payload}
        val apiResponse = try {
            // The envelope is decoded before the status is checked. A non-200 reply whose body is
            // not an ApiResponse therefore yields SERIALIZATION rather than the status-mapped
            // error.
            response.body<ApiResponse<Unit>>()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        }

        // On HTTP 200 the ApiResponse code decides success or error
        if (response.status.value == 200) {
            // Check the code field in ApiResponse to determine success/error
            val code = apiResponse.code
            // With HTTP 200, the envelope code decides the outcome. For example, code 200 with
            // status "ok" succeeds, and code 200 with status "error" fails. Code 503 or 0 gives
            // MHF_SERVER_ERROR, and code 404 falls to UNKNOWN.
            return when {
                code == 200 -> {
                    // Check status field for success/error
                    if (apiResponse.status == "error") {
                        // The message is flattened into one string. A MapListMessage of [{name:
                        // required}, {qty: too low}] becomes "name: required, qty: too low", and a
                        // null message becomes "Unknown error".
                        Result.Error(DataError.Remote.MHF_SERVER_ERROR, 
                            message = when (val msg = apiResponse.message) {
                                is com.evmedex.mhf.core.common.data.remote.dto.ApiMessage.StringMessage -> msg.value
                                is com.evmedex.mhf.core.common.data.remote.dto.ApiMessage.MapListMessage -> 
                                    msg.value.joinToString(", ") { item: Map<String, String> -> item.entries.joinToString(", ") { "${it.key}: ${it.value}" } }
                                null -> "Unknown error"
                            })
                    } else {
                        // Handle data extraction
                        val payload = apiResponse.payload
                        when {
                            // A non-null payload is wrapped as Success, and a missing payload is
                            // reported as SuccessEmpty rather than as an error.
                            payload != null -> Result.Success(payload)
                            else -> Result.SuccessEmpty
                        }
                    }
                }
                // The envelope code 0 is treated like a 5xx server failure and carries the
                // server's message.
                code in 500..599 || code == 0 -> {
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR,
                        message = when (val msg = apiResponse.message) {
                            is com.evmedex.mhf.core.common.data.remote.dto.ApiMessage.StringMessage -> msg.value
                            is com.evmedex.mhf.core.common.data.remote.dto.ApiMessage.MapListMessage ->
                                msg.value.joinToString(", ") { item: Map<String, String> -> item.entries.joinToString(", ") { "${it.key}: ${it.value}" } }
                            null -> "Unknown error"
                        }
                    )
                }
                else -> Result.Error(DataError.Remote.UNKNOWN)
            }
        }

        // Fallback for HTTP 422 errors
        if (response.status.value == 422) {
            // A 422 keeps the server's validation message in the same flattened form. Any other
            // non-200 status below this point is mapped from the status code alone.
            return Result.Error(
                DataError.Remote.MHF_SERVER_ERROR,
                message = when (val msg = apiResponse.message) {
                    is com.evmedex.mhf.core.common.data.remote.dto.ApiMessage.StringMessage -> msg.value
                    is com.evmedex.mhf.core.common.data.remote.dto.ApiMessage.MapListMessage -> 
                        msg.value.joinToString(", ") { item: Map<String, String> -> item.entries.joinToString(", ") { "${it.key}: ${it.value}" } }
                    null -> "Unknown error"
                }
            )
        }

        // Default fallback - map the HTTP status
        return Result.Error(response.status.value.mapStatusToRemoteError())
    }
}
