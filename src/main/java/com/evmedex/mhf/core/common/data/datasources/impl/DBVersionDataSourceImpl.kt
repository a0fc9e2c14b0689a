/*
 * Gets the current database version from a remote endpoint, and reads or writes a locally stored
 * version through a shared-preferences repository. getDBVersionRemote sends one GET request and
 * turns transport exceptions into DataError.Remote values. It then chooses how to parse the body
 * from the URL that served the response: a bare DTO, a MapResponse envelope or an ApiResponse
 * envelope. A parsed DTO is converted to the domain model only once, at the end. getDBVersion and
 * saveDBVersion only delegate to the repository and make no network call.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import com.evmedex.common.domain.models.DBVersion
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.DBVersionDataSource
import com.evmedex.mhf.core.common.data.mapper.asDomain
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.DBVersionDto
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

class DBVersionDataSourceImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : DBVersionDataSource {

    override suspend fun getDBVersionRemote(): Result<DBVersion, DataError.Remote> {
        // Building the DTO result inside run lets every failure branch leave early with
        // return@run, while the conversion to the domain model below still runs on the outcome.
        val result: Result<DBVersionDto, DataError.Remote> = run {
            val response = try {
                httpClient.get {
                    url(constructRoute("api/dbversions/current/3"))
                }
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Remote.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run Result.Error(DataError.Remote.SERIALIZATION)
            } catch (e: Exception) {
                // CancellationException is rethrown so that coroutine cancellation propagates
                // instead of being reported as an UNKNOWN error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                return@run Result.Error(DataError.Remote.UNKNOWN)
            }
            // The branches are checked in order, so a URL that ends in ".json" and also contains
            // "dbversions" takes the first branch.
            val finalUrl = response.request.url.toString()

            // The body format depends on the endpoint that finally served the request
            if (finalUrl.endsWith(".json")) {
                // The status is checked before the body is read, so a non-2xx response becomes a
                // status-mapped error without any parsing.
                if (response.status.value in 200..299) {
                    val dto: DBVersionDto = try {
                        response.body()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        return@run Result.Error(DataError.Remote.SERIALIZATION)
                    }
                    Result.Success(dto)
                } else Result.Error(
                    mapStatusToRemoteError(response.status.value)
                )
            } else if (finalUrl.contains("tabuiapp")) {
                // Here the body is parsed before the status is checked, so a non-2xx response
                // whose body does not fit MapResponse yields SERIALIZATION rather than the
                // status-mapped error.
                val envelope: MapResponse<DBVersionDto> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@run Result.Error(DataError.Remote.SERIALIZATION)
                }
                if (response.status.value in 200..299) {
                    try {
                        // A null response field makes !! throw, and that case is reported as
                        // SERVER_ERROR.
                        Result.Success(envelope.response!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result.Error(DataError.Remote.SERVER_ERROR)
                    }
                } else Result.Error(
                    mapStatusToRemoteError(response.status.value)
                )
            } else if (finalUrl.contains("dbversions")) {
                if (response.status.value in 200..299) {
                    val dto: DBVersionDto = try {
                        response.body()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        return@run Result.Error(DataError.Remote.SERIALIZATION)
                    }
                    Result.Success(dto)
                } else Result.Error(
                    mapStatusToRemoteError(response.status.value)
                )
            } else {
                // The envelope is parsed before the status is checked, so its message is still
                // available for the 422 case below.
                val envelope: ApiResponse<DBVersionDto> = try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@run Result.Error(DataError.Remote.SERIALIZATION)
                }

                // Only exactly 200 counts as success here, not the whole 200..299 range used by
                // the other branches; for example, a 201 goes to mapStatusToRemoteError.
                if (response.status.value == 200) {
                    // envelope.code is the code reported inside the body and is separate from the
                    // HTTP status.
                    when (envelope.code) {
                        200 -> {
                            // A body code of 200 still fails when the status field is "error", and
                            // the server message is kept.
                            if (envelope.status == "error") {
                                Result.Error(
                                    DataError.Remote.MHF_SERVER_ERROR,
                                    message = envelope.message.asMessageString()
                                )
                            } else {
                                if (envelope.payload != null) {
                                    Result.Success(envelope.payload)
                                } else {
                                    // A successful envelope without a payload has no DTO to
                                    // convert and passes through as SuccessEmpty.
                                    Result.SuccessEmpty
                                }
                            }
                        }

                        in 500..599, 0 -> {
                            // Body codes 500 to 599 and 0 are treated as server failures; for
                            // example, code 503 gives MHF_SERVER_ERROR with the envelope's
                            // message.
                            Result.Error(
                                DataError.Remote.MHF_SERVER_ERROR,
                                message = envelope.message.asMessageString()
                            )
                        }

                        else -> {
                            Result.Error(
                                DataError.Remote.UNKNOWN
                            )
                        }
                    }
                } else if (response.status.value == 422) {
                    // HTTP 422 keeps the server's message instead of going through the generic
                    // status mapping.
                    Result.Error(
                        DataError.Remote.MHF_SERVER_ERROR,
                        message = envelope.message.asMessageString()
                    )
                } else
                    Result.Error(
                        mapStatusToRemoteError(response.status.value)
                    )
            }
        }

        // Only Success carries a DTO to convert with asDomain; the Error and SuccessEmpty cases
        // are rebuilt with the domain type.
        return when (result) {
            is Result.Success -> Result.Success(result.data.asDomain())
            is Result.Error -> Result.Error(result.error)
            Result.SuccessEmpty -> Result.SuccessEmpty
        }
    }

    /**
     * Returns the locally stored content version without contacting the server.
     */
    override suspend fun getDBVersion(): Int {
        return sharedPreferencesRepository.getContentVersion()
    }

    override suspend fun saveDBVersion(version: Int) {
        sharedPreferencesRepository.setContentVersion(version)
    }

    /**
     * A string message is returned unchanged, a list message is joined with ", " (two items a and
     * b give "a, b"), and a missing message becomes "Unknown error".
     */
    private fun ApiMessage?.asMessageString(): String = when (this) {
        is ApiMessage.StringMessage -> value
        is ApiMessage.MapListMessage -> value.joinToString(", ") { it.toString() }
        null -> "Unknown error"
    }
}
