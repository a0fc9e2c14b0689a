/*
 * Fetches, updates, deletes and exports user account data over HTTP with Ktor, and turns every
 * outcome into a Result holding either a payload or a DataError.Remote. Each method sends one
 * request and maps transport failures to error kinds. It then reads the URL the request actually
 * went to and picks one of four body formats: a bare JSON file, a MapResponse envelope, a plain
 * dbversions body, or an ApiResponse envelope. All four methods share this branching and differ
 * only in HTTP verb, path, request body and payload type. The injected HttpClient is the only
 * state they share.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.RemoteUserDataSource
import com.evmedex.mhf.core.common.data.remote.MapFormatter
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import com.evmedex.mhf.core.common.data.remote.dto.UserDetailsRequest
import com.evmedex.mhf.core.common.data.remote.dto.UserDetailsResponse
import com.evmedex.mhf.core.common.data.remote.dto.UserResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.util.reflect.typeInfo
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state of its own. All four methods only read the injected client, and each is a
 * suspend function that must be called from a coroutine.
 */
class RemoteUserDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient
) : RemoteUserDataSource {
    
    /**
     * Issues a GET for the account details. The result is Success with the decoded
     * UserDetailsResponse, SuccessEmpty when the main envelope has no payload, or Error with a
     * DataError.Remote kind. Server-reported failures also carry a readable message.
     */
    override suspend fun getUser(): Result<UserDetailsResponse, DataError.Remote> {
        // The try is used as an expression. On success it yields the HttpResponse, and each catch
        // returns from getUser itself, so the code below always has a response.
        val response = try {
            httpClient.get(constructRoute("/api/users/account_details"))
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // CancellationException is rethrown so that cancelling the calling coroutine still
            // stops it. Catching it like other exceptions would turn a cancellation into an
            // UNKNOWN error result.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }
        // The branch below is chosen from the URL the response's request was really sent to, not
        // from the path literal. The base that constructRoute builds therefore decides which body
        // format is parsed.
        val finalRoute = response.request.url.toString()
        
        // Branches are tested top to bottom and the first match wins. A URL ending in .json is
        // treated as a bare file even if it also contains tabuiapp or dbversions, and tabuiapp is
        // checked before dbversions.
        return when {
            // Handle local JSON file
            finalRoute.endsWith(".json") -> {
                // Any 2xx status decodes the body straight into the payload type with no envelope.
                // Any other status, for example 404, goes through mapStatusToRemoteError and the
                // body is not read.
                if (response.status.value in 200..299) {
                    try {
                        Result.Success(response.body<UserDetailsResponse>())
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERIALIZATION)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // Handle MAP endpoint format
            finalRoute.contains("tabuiapp") -> {
                // The MapResponse body is decoded before the status is looked at. A non-2xx reply
                // whose body is not a MapResponse therefore ends as SERIALIZATION rather than as
                // the status-mapped error.
                val apiResponse: MapResponse<UserDetailsResponse> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    in 200..299 -> try {
                        // If the envelope's response field is null on a 2xx reply, the !! throws
                        // and the catch below returns SERVER_ERROR, so Success here never carries
                        // null.
                        Result.Success(apiResponse.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle dbversions endpoint format (plain response)
            finalRoute.contains("dbversions") -> {
                // dbversions replies carry the payload as the whole body. Only the status decides
                // between decoding it and mapping the status to an error.
                when(response.status.value) {
                    in 200..299 -> try {
                        Result.Success(response.body<UserDetailsResponse>())
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERIALIZATION)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle main MHF API format
            else -> {
                // The main envelope is decoded first, whatever the status, because both the 200
                // and 422 branches need its code, status and message fields. A body that does not
                // fit the envelope ends as SERIALIZATION for any status.
                val apiResponse: ApiResponse<UserDetailsResponse> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                // Only exactly HTTP 200 reads the envelope as a possible success. Other 2xx codes
                // such as 201 or 204 fall to the else branch and go through
                // mapStatusToRemoteError.
                when(response.status.value) {
                    // Inside a 200 reply the envelope is checked in order: its own code, then its
                    // status string, then its payload. For example, body code 503 gives
                    // MHF_SERVER_ERROR, code 404 gives UNKNOWN with no message, code 200 with
                    // status "error" gives MHF_SERVER_ERROR, and code 200 with any other status
                    // returns the payload.
                    200 -> {
                        // Check for different error scenarios based on the response structure
                        if (apiResponse.code != 200) {
                            when {
                                // A body code of 0 is grouped with 5xx, so it also yields
                                // MHF_SERVER_ERROR with the server's message. Every other non-200
                                // body code yields a bare UNKNOWN and the message is dropped.
                                apiResponse.code in 500..599 || apiResponse.code == 0 -> {
                                    // The message is flattened into one string. A StringMessage is
                                    // used as it is, while a MapListMessage becomes "column:
                                    // message" pairs. For example, {"email":["required","invalid"]}
                                    // gives "email: required, email: invalid".
                                    val errorMsg = when (val msg = apiResponse.message) {
                                        is ApiMessage.StringMessage -> msg.value
                                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                        // A missing message still produces an error, with the
                                        // fixed text "Unknown error", so callers always get some
                                        // message on this path.
                                        null -> "Unknown error"
                                    }
                                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                                }
                                else -> Result.Error(DataError.Remote.UNKNOWN)
                            }
                        } else if (apiResponse.status == "error") {
                            // Handle error message with status field
                            val errorMsg = when (val msg = apiResponse.message) {
                                is ApiMessage.StringMessage -> msg.value
                                is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                null -> "Unknown error"
                            }
                            // The status string is compared exactly. A body code of 200 with
                            // status "Error" or "ERROR" is not caught here and goes on to the
                            // payload check.
                            Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                        } else {
                            // Success case
                            apiResponse.payload?.let { data ->
                                Result.Success(data)
                            } ?: Result.SuccessEmpty
                        }
                    }
                    // HTTP 422 is read as a server-reported failure and returns MHF_SERVER_ERROR
                    // with the flattened message, regardless of the body's code or status fields.
                    422 -> {
                        val errorMsg = when (val msg = apiResponse.message) {
                            is ApiMessage.StringMessage -> msg.value
                            is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                            null -> "Unknown error"
                        }
                        Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
        }
    }

    /**
     * Sends the given request with PUT and resolves the reply through the same four formats as
     * getUser, with UserResponse as the payload type. A null userRequest is still passed to
     * setBody rather than skipped.
     */
    override suspend fun update(userRequest: UserDetailsRequest?): Result<UserResponse, DataError.Remote> {
        val response = try {
            httpClient.put(constructRoute("/api/mhf/update-user")) {
                // The type is passed explicitly because the value is nullable, and a null value
                // has no runtime class from which a serializer could be chosen.
                setBody(userRequest, typeInfo<UserDetailsRequest>())
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            // The reply is not decoded until after this try, so here SERIALIZATION means the
            // request body could not be written.
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }
        // As in getUser, the format is chosen from the URL actually requested, so update follows
        // the same routing by base route.
        val finalRoute = response.request.url.toString()
        
        return when {
            // Handle local JSON file
            finalRoute.endsWith(".json") -> {
                if (response.status.value in 200..299) {
                    // In this method the bare JSON body must decode as UserResponse, not
                    // UserDetailsResponse, even though the request sent a UserDetailsRequest.
                    try {
                        Result.Success(response.body<UserResponse>())
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERIALIZATION)
                    }
                } else {
                    Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // Handle MAP endpoint format
            finalRoute.contains("tabuiapp") -> {
                val apiResponse: MapResponse<UserResponse> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    in 200..299 -> try {
                        // A null response field on a 2xx reply becomes SERVER_ERROR through the
                        // caught !! exception instead of a Success.
                        Result.Success(apiResponse.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle dbversions endpoint format (plain response)
            finalRoute.contains("dbversions") -> {
                when(response.status.value) {
                    in 200..299 -> try {
                        Result.Success(response.body<UserResponse>())
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERIALIZATION)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle main MHF API format
            else -> {
                val apiResponse: ApiResponse<UserResponse> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    // The envelope rules are the same as in getUser: the body code is checked
                    // before the status. A valid envelope with no payload returns SuccessEmpty, so
                    // callers of update must handle a success that carries no UserResponse.
                    200 -> {
                        // Check for different error scenarios based on the response structure
                        if (apiResponse.code != 200) {
                            when {
                                apiResponse.code in 500..599 || apiResponse.code == 0 -> {
                                    val errorMsg = when (val msg = apiResponse.message) {
                                        is ApiMessage.StringMessage -> msg.value
                                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                        null -> "Unknown error"
                                    }
                                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                                }
                                else -> Result.Error(DataError.Remote.UNKNOWN)
                            }
                        } else if (apiResponse.status == "error") {
                            // Handle error message with status field
                            val errorMsg = when (val msg = apiResponse.message) {
                                is ApiMessage.StringMessage -> msg.value
                                is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                null -> "Unknown error"
                            }
                            Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                        } else {
                            // Success case
                            apiResponse.payload?.let { data ->
                                Result.Success(data)
                            } ?: Result.SuccessEmpty
                        }
                    }
                    // A 422 reply keeps the server message, joined as "column: message" pairs
                    // when the message is a list.
                    422 -> {
                        val errorMsg = when (val msg = apiResponse.message) {
                            is ApiMessage.StringMessage -> msg.value
                            is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                            null -> "Unknown error"
                        }
                        Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
        }
    }

    /**
     * Sends a DELETE with no body and resolves the reply like getUser, but with Unit as the
     * payload type, so a successful result carries nothing to read.
     */
    override suspend fun deleteUser(): Result<Unit, DataError.Remote> {
        val response = try {
            httpClient.delete(constructRoute("/api/mhf/delete_account"))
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
        val finalRoute = response.request.url.toString()
        
        return when {
            // Handle local JSON file
            finalRoute.endsWith(".json") -> {
                if (response.status.value in 200..299) {
                    // The body is decoded as Unit, so nothing from a 2xx reply is kept.
                    Result.Success(response.body())
                } else {
                    Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // Handle MAP endpoint format
            finalRoute.contains("tabuiapp") -> {
                val apiResponse: MapResponse<Unit> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    in 200..299 -> try {
                        // MapResponse<Unit> still requires the response field to be present on a
                        // 2xx reply. A null field becomes SERVER_ERROR, not a success.
                        Result.Success(apiResponse.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle dbversions endpoint format (plain response)
            finalRoute.contains("dbversions") -> {
                when(response.status.value) {
                    in 200..299 -> Result.Success(response.body())
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle main MHF API format
            else -> {
                val apiResponse: ApiResponse<Unit> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    // Because the payload type is Unit, a valid 200 envelope ends as either
                    // Success(Unit) or SuccessEmpty, depending on whether the payload field is
                    // present. Both are success outcomes.
                    200 -> {
                        // Check for different error scenarios based on the response structure
                        if (apiResponse.code != 200) {
                            when {
                                apiResponse.code in 500..599 || apiResponse.code == 0 -> {
                                    val errorMsg = when (val msg = apiResponse.message) {
                                        is ApiMessage.StringMessage -> msg.value
                                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                        null -> "Unknown error"
                                    }
                                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                                }
                                else -> Result.Error(DataError.Remote.UNKNOWN)
                            }
                        } else if (apiResponse.status == "error") {
                            // Handle error message with status field
                            val errorMsg = when (val msg = apiResponse.message) {
                                is ApiMessage.StringMessage -> msg.value
                                is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                null -> "Unknown error"
                            }
                            Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                        } else {
                            // Success case
                            apiResponse.payload?.let { data ->
                                Result.Success(data)
                            } ?: Result.SuccessEmpty
                        }
                    }
                    422 -> {
                        val errorMsg = when (val msg = apiResponse.message) {
                            is ApiMessage.StringMessage -> msg.value
                            is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                            null -> "Unknown error"
                        }
                        Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
        }
    }

    /**
     * Sends a POST with an explicitly null body and resolves the reply like deleteUser, with Unit
     * as the payload type.
     */
    override suspend fun exportData(): Result<Unit, DataError.Remote> {
        val response = try {
            httpClient.post(constructRoute("/api/users/export-user")) {
                // The type argument Unit? is written out because a bare null gives no type from
                // which to choose a serializer.
                setBody<Unit?>(null)
            }
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.NO_INTERNET)
        } catch (e: SerializationException) {
            e.printStackTrace()
            return Result.Error(DataError.Remote.SERIALIZATION)
        } catch (e: Exception) {
            // Cancellation passes through here as well, as in every method of this class.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.Error(DataError.Remote.UNKNOWN)
        }
        // The same URL-based dispatch applies, so a route resolving to a .json file gives a
        // success for any 2xx status.
        val finalRoute = response.request.url.toString()
        
        return when {
            // Handle local JSON file
            finalRoute.endsWith(".json") -> {
                if (response.status.value in 200..299) {
                    Result.Success(response.body())
                } else {
                    Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }

            // Handle MAP endpoint format
            finalRoute.contains("tabuiapp") -> {
                val apiResponse: MapResponse<Unit> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    in 200..299 -> try {
                        // A 2xx MapResponse without its response field is reported as
                        // SERVER_ERROR, the same as in the other methods.
                        Result.Success(apiResponse.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle dbversions endpoint format (plain response)
            finalRoute.contains("dbversions") -> {
                when(response.status.value) {
                    in 200..299 -> Result.Success(response.body())
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
            
            // Handle main MHF API format
            else -> {
                val apiResponse: ApiResponse<Unit> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Result.Error(DataError.Remote.SERIALIZATION)
                }
                when(response.status.value) {
                    // As in the other methods, only HTTP 200 is inspected further. A 202 reply,
                    // for instance, goes to mapStatusToRemoteError.
                    200 -> {
                        // Check for different error scenarios based on the response structure
                        if (apiResponse.code != 200) {
                            when {
                                // For example, HTTP 200 with body code 0 and a StringMessage
                                // yields MHF_SERVER_ERROR carrying that message text.
                                apiResponse.code in 500..599 || apiResponse.code == 0 -> {
                                    val errorMsg = when (val msg = apiResponse.message) {
                                        is ApiMessage.StringMessage -> msg.value
                                        is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                        null -> "Unknown error"
                                    }
                                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                                }
                                else -> Result.Error(DataError.Remote.UNKNOWN)
                            }
                        } else if (apiResponse.status == "error") {
                            // Handle error message with status field
                            val errorMsg = when (val msg = apiResponse.message) {
                                is ApiMessage.StringMessage -> msg.value
                                is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                                null -> "Unknown error"
                            }
                            Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                        } else {
                            // Success case
                            apiResponse.payload?.let { data ->
                                Result.Success(data)
                            } ?: Result.SuccessEmpty
                        }
                    }
                    // A 422 reply ends as MHF_SERVER_ERROR with the joined message. Every
                    // remaining status is left to mapStatusToRemoteError.
                    422 -> {
                        val errorMsg = when (val msg = apiResponse.message) {
                            is ApiMessage.StringMessage -> msg.value
                            is ApiMessage.MapListMessage -> msg.value.joinToString(", ", transform = MapFormatter)
                            null -> "Unknown error"
                        }
                        Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = errorMsg)
                    }
                    else -> Result.Error(mapStatusToRemoteError(response.status.value))
                }
            }
        }
    }
}
