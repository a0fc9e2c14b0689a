/*
 * Sends survey answers and scoring requests over HTTP with Ktor and turns each reply into a Result
 * that holds either a payload or a DataError.Remote. Both methods follow the same path. They send
 * the request and map transport exceptions to error kinds. Then they pick a decoding strategy from
 * the final request URL: a ".json" suffix, "tabuiapp", "dbversions", or else the ApiResponse
 * envelope. In the envelope case, the HTTP status, the envelope code and its status string decide
 * between success, empty success and an error with a flattened message. The class keeps no state
 * between calls, so the two methods can be called in any order.
 */
package com.evmedex.mhf.features.assessments.data.datasources.impl

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.features.assessments.data.datasources.RemoteSurveyDataSource
import com.evmedex.mhf.features.assessments.data.dto.request.ScoringRequest
import com.evmedex.mhf.features.assessments.data.dto.request.SurveyHistoryAnswersListRequest
import com.evmedex.mhf.features.assessments.data.dto.request.SurveyHistoryResponses
import com.evmedex.mhf.features.assessments.data.dto.response.ScoringResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

/**
 * Neither method sets a content type or serializer, so encoding and decoding of bodies rely on how
 * the injected client is configured.
 */
class RemoteSurveyDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient
) : RemoteSurveyDataSource {

    /**
     * POSTs the answer list to the histories route and returns the decoded SurveyHistoryResponses,
     * or an error kind chosen by the steps below.
     */
    override suspend fun submitSurveyHistoryAnswers(
        surveyHistoryAnswerRequest: SurveyHistoryAnswersListRequest
    ): Result<SurveyHistoryResponses, DataError.Remote> {
        // Transport failures return at once. A host that cannot be resolved is reported as
        // NO_INTERNET.
        val response = try {
            httpClient.post(constructRoute("/api/mhf/histories")) {
                setBody(surveyHistoryAnswerRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            // A SerializationException raised while the call runs, such as while encoding the
            // request body, is reported as SERIALIZATION.
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so the caller's scope still cancels; without this
            // check the generic catch would turn it into UNKNOWN.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        // The body format depends on the request URL: a bare payload, a MapResponse
        // wrapper or the ApiResponse envelope.
        val url = response.request.url.toString()
        // The URL is read from the request the response belongs to. For this branch the body is
        // decoded only on a 2xx status, while a 404, for example, goes to
        // mapStatusToRemoteError(404).
        if (url.endsWith(".json")) {
            return if (response.status.value in 200..299) {
                Result.Success(response.body<SurveyHistoryResponses>())
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }
        if (url.contains("tabuiapp")) {
            // The payload is wrapped in a MapResponse.
            val wrapped = try {
                // The wrapper is decoded before the status is checked, so a non-2xx body that does
                // not fit MapResponse yields SERIALIZATION instead of the mapped status error.
                response.body<MapResponse<SurveyHistoryResponses>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }
            return if (response.status.value in 200..299) {
                try {
                    // A null response field on a 2xx reply throws through !!, and the catch below
                    // reports it as SERVER_ERROR.
                    Result.Success(wrapped.response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERVER_ERROR)
                }
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        // A bare payload rather than the ApiResponse envelope.
        if (url.contains("dbversions")) {
            return if (response.status.value in 200..299) {
                Result.Success(response.body<SurveyHistoryResponses>())
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        // The envelope is decoded before any status check so that a 422 body can still supply its
        // message. A body that fails to decode gives SERIALIZATION whatever the status.
        val apiResponse = try {
            response.body<ApiResponse<SurveyHistoryResponses>>()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        }

        // Only an exact 200 reaches the envelope code checks. A 201 or 204 falls to the last
        // branch and is mapped by status.
        return if (response.status.value == 200) {
            val code = apiResponse.code
            when {
                code == 200 -> {
                    // SUCCESS HANDLING
                    // The envelope can still report an error status with a success code
                    if (apiResponse.status == "error") {
                        // MapListMessage is flattened by joining each map's entries as "key:
                        // value" and then joining the maps with ", ". For example, [{email:
                        // required}, {age: too low}] becomes "email: required, age: too low".
                        Result.Error(
                            DataError.Remote.MHF_SERVER_ERROR,
                            message = when (val msg = apiResponse.message) {
                                is ApiMessage.StringMessage -> msg.value
                                is ApiMessage.MapListMessage -> msg.value.joinToString(", ") {
                                    it.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                                }
                                null -> "Unknown error"
                            }
                        )
                    } else {
                        // A success envelope with a null payload gives SuccessEmpty, so callers
                        // must handle a result that carries no value.
                        apiResponse.payload?.let { Result.Success(it) } ?: Result.SuccessEmpty
                    }

                }

                // An envelope code of 0 counts as a server error along with 500–599. Any other
                // code, such as 404 inside an HTTP 200, gives UNKNOWN with no message.
                code in 500..599 || code == 0 -> Result.Error(
                    DataError.Remote.MHF_SERVER_ERROR,
                    message = when (val msg = apiResponse.message) {
                        is ApiMessage.StringMessage -> msg.value
                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ") {
                            it.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                        }
                        null -> "Unknown error"
                    }
                )

                else -> Result.Error(DataError.Remote.UNKNOWN)
            }
        } else if (response.status.value == 422) {
            // API level ERROR HANDLING
            Result.Error(
                DataError.Remote.MHF_SERVER_ERROR,
                message = when (val msg = apiResponse.message) {
                    is ApiMessage.StringMessage -> msg.value
                    is ApiMessage.MapListMessage -> msg.value.joinToString(", ") {
                        it.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                    }
                    null -> "Unknown error"
                }
            )
        } else {
            // HTTP ERROR HANDLING
            Result.Error(mapStatusToRemoteError(response.status.value))
        }

    }

    /**
     * Same flow as submitSurveyHistoryAnswers, but it uses PUT on a per-history route and decodes
     * ScoringResponse.
     */
    override suspend fun submitSurveyHistory(
        scoringRequest: ScoringRequest
    ): Result<ScoringResponse, DataError.Remote> {

        val response = try {
            // The history id goes into the path and also travels in the body. An id of 42 gives
            // "/api/mhf/histories/42" before constructRoute builds the full route.
            httpClient.put(constructRoute("/api/mhf/histories/${scoringRequest.id}")) {
                setBody(scoringRequest)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // Rethrowing cancellation here keeps a cancelled scoring submission from being
            // reported as UNKNOWN.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }

        // The body format depends on the request URL: a bare payload, a MapResponse
        // wrapper or the ApiResponse envelope.
        val url = response.request.url.toString()
        if (url.endsWith(".json")) {
            return if (response.status.value in 200..299) {
                Result.Success(response.body<ScoringResponse>())
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }
        if (url.contains("tabuiapp")) {
            // The payload is wrapped in a MapResponse.
            val wrapped = try {
                response.body<MapResponse<ScoringResponse>>()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }
            return if (response.status.value in 200..299) {
                try {
                    // A 2xx wrapper without a response field becomes SERVER_ERROR, not a success.
                    Result.Success(wrapped.response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.Error(DataError.Remote.SERVER_ERROR)
                }
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        // A bare payload rather than the ApiResponse envelope.
        if (url.contains("dbversions")) {
            return if (response.status.value in 200..299) {
                // On these URLs a 2xx body is read directly as ScoringResponse with no envelope
                // checks.
                Result.Success(response.body<ScoringResponse>())
            } else {
                Result.Error(mapStatusToRemoteError(response.status.value))
            }
        }

        // Decoding failures are not told apart by status here, so a 500 with an unreadable body
        // still reports SERIALIZATION.
        val apiResponse = try {
            response.body<ApiResponse<ScoringResponse>>()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        }

        // HTTP 422 is the only non-200 status whose envelope message reaches the caller; other
        // statuses map through mapStatusToRemoteError alone.
        return if (response.status.value == 200) {
            val code = apiResponse.code
            when {
                code == 200 -> {
                    // SUCCESS HANDLING
                    // The envelope can still report an error status with a success code
                    if (apiResponse.status == "error") {
                        Result.Error(
                            DataError.Remote.MHF_SERVER_ERROR,
                            message = when (val msg = apiResponse.message) {
                                is ApiMessage.StringMessage -> msg.value
                                is ApiMessage.MapListMessage -> msg.value.joinToString(", ") {
                                    it.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                                }
                                null -> "Unknown error"
                            }
                        )
                    } else {
                        // A success code with status other than "error" and no payload gives
                        // SuccessEmpty rather than a ScoringResponse.
                        apiResponse.payload?.let { Result.Success(it) } ?: Result.SuccessEmpty
                    }

                }

                code in 500..599 || code == 0 -> Result.Error(
                    DataError.Remote.MHF_SERVER_ERROR,
                    message = when (val msg = apiResponse.message) {
                        is ApiMessage.StringMessage -> msg.value
                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ") {
                            it.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                        }
                        null -> "Unknown error"
                    }
                )

                else -> Result.Error(DataError.Remote.UNKNOWN)
            }
        } else if (response.status.value == 422) {
            // API level ERROR HANDLING
            Result.Error(
                DataError.Remote.MHF_SERVER_ERROR,
                message = when (val msg = apiResponse.message) {
                    is ApiMessage.StringMessage -> msg.value
                    is ApiMessage.MapListMessage -> msg.value.joinToString(", ") {
                        it.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                    }
                    null -> "Unknown error"
                }
            )
        } else {
            // HTTP ERROR HANDLING
            Result.Error(mapStatusToRemoteError(response.status.value))
        }

    }
}
