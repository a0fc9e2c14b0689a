/*
 * Wraps Ktor HttpClient GET, POST, PUT and DELETE calls so that each returns a Result instead of
 * throwing. Every verb builds its URL with constructRoute and passes the request to safeCall.
 * safeCall turns transport and serialization exceptions into DataError.Remote values. It then
 * picks a body decoder by the request URL: raw content for .json and dbversions, a MapResponse
 * envelope for tabuiapp, and an ApiResponse envelope otherwise. Failing statuses fall through to
 * mapStatusToRemoteError.
 */
package com.evmedex.mhf.core.common.data.remote

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

/**
 * Each query entry becomes a URL parameter, so an empty map adds none, and Response is reified so
 * safeCall can decode into it.
 */
suspend inline fun <reified Response> HttpClient.get(
    route: String,
    queryParameters: Map<String, Any?> = emptyMap(),
): Result<Response, DataError.Remote> {
    return safeCall {
        get {
            url(constructRoute(route))
            queryParameters.forEach {
                parameter(it.key, it.value)
            }
        }
    }
}

/**
 * setBody is called even when body keeps its null default, and Request is reified so setBody gets
 * the body's type information.
 */
suspend inline fun <reified Request, reified Response> HttpClient.post(
    route: String,
    body: Request? = null,
): Result<Response, DataError.Remote> {
    return safeCall {
        post {
            url(constructRoute(route))
            setBody(body)
        }
    }
}

/**
 * Unlike post, body is required here and its type is not nullable.
 */
suspend inline fun <reified Request, reified Response> HttpClient.put(
    route: String,
    body: Request,
): Result<Response, DataError.Remote> {
    return safeCall {
        put {
            url(constructRoute(route))
            setBody(body)
        }
    }
}

/**
 * Query parameters are added the same way as in get.
 */
suspend inline fun <reified Response> HttpClient.delete(
    route: String,
    queryParameters: Map<String, Any?> = emptyMap(),
): Result<Response, DataError.Remote> {
    return safeCall {
        delete {
            url(constructRoute(route))
            queryParameters.forEach {
                parameter(it.key, it.value)
            }
        }
    }
}

/**
 * PublishedApi lets the public inline verbs above call this internal function from callers' code.
 */
@PublishedApi
internal suspend inline fun <reified T> safeCall(execute: () -> HttpResponse): Result<T, DataError.Remote> {
    val response = try {
        execute()
    } catch (e: UnresolvedAddressException) {
        // A host that cannot be resolved is reported as NO_INTERNET.
        e.printStackTrace()
        return Result.Error(DataError.Remote.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        return Result.Error(DataError.Remote.SERIALIZATION)
    } catch (e: Exception) {
        // Cancellation is rethrown so coroutine cancellation still reaches the caller instead of
        // becoming UNKNOWN.
        if (e is CancellationException) throw e
        e.printStackTrace()
        return Result.Error(DataError.Remote.UNKNOWN)
    }
    // The request URL decides which body format the response uses
    return when {
        // The checks run in order, so a URL ending in .json that also contains dbversions takes
        // the content branch.
        response.request.url.toString().endsWith(".json") -> contentToResult<T>(response)
        response.request.url.toString().contains("tabuiapp") -> tabUIResult<T>(response)
        response.request.url.toString().contains("dbversions") -> dbVersionResponseToResult<T>(response)
        else -> responseToResult<T>(response)
    }
}

/**
 * The body is read only for 2xx statuses, and other statuses never touch it.
 */
@PublishedApi
internal suspend inline fun <reified T> contentToResult(response: HttpResponse): Result<T, DataError.Remote> {
    return when {
        response.status.value in 200..299 -> {
            val data = try {
                response.body<T>()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                // A body that cannot be decoded into T is reported as SERIALIZATION.
                return Result.Error(DataError.Remote.SERIALIZATION)
            }
            Result.Success(data)
        }
        else -> {
            Result.Error(mapStatusToRemoteError(response.status.value))
        }
    }
}

/**
 * The envelope is decoded before the status is checked. A non-2xx response with an undecodable
 * body therefore yields SERIALIZATION rather than a status error.
 */
@PublishedApi
internal suspend inline fun <reified T> tabUIResult(response: HttpResponse): Result<T, DataError.Remote> {
    val apiResponse = try {
        response.body<MapResponse<T>>()
    } catch (e: Exception) {
        e.printStackTrace()
        return Result.Error(DataError.Remote.SERIALIZATION)
    }
    return when {
        response.status.value in 200..299 -> {
            try {
                // A 2xx envelope whose response field is null fails at the non-null assertion and
                // is returned as SERVER_ERROR.
                Result.Success(apiResponse.response!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(DataError.Remote.SERVER_ERROR)
            }
        }

        else -> {
            Result.Error(mapStatusToRemoteError(response.status.value))
        }
    }
}

/**
 * The result depends on both the HTTP status and the envelope's own code and status fields.
 */
@PublishedApi
internal suspend inline fun <reified T> responseToResult(response: HttpResponse): Result<T, DataError.Remote> {
    val apiResponse = try {
        response.body<ApiResponse<T>>()
    } catch (e: Exception) {
        e.printStackTrace()
        return Result.Error(DataError.Remote.SERIALIZATION)
    }
    // Only exactly 200 counts as success here. HTTP 201, for example, goes to
    // mapStatusToRemoteError and yields UNKNOWN.
    return if (response.status.value == 200) {
        when (apiResponse.code) {
            200 -> when {
                // Even with code 200, an envelope status of error is a failure, and a null payload
                // gives SuccessEmpty rather than an error.
                apiResponse.status == "error" ->
                    Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = handleError(apiResponse))
                apiResponse.payload != null -> Result.Success(apiResponse.payload)
                else -> Result.SuccessEmpty
            }
            // Server-side failures reported inside a 200 response carry a message
            in 500..599, 0 -> Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = handleError(apiResponse))
            else -> Result.Error(DataError.Remote.UNKNOWN)
        }
    } else if (response.status.value == 422) {
        // 422 is the only non-200 status whose envelope message is passed on through handleError.
        Result.Error(DataError.Remote.MHF_SERVER_ERROR, message = handleError(apiResponse))
    } else {
        Result.Error(mapStatusToRemoteError(response.status.value))
    }
}

@PublishedApi
internal suspend inline fun <reified T> dbVersionResponseToResult(response: HttpResponse): Result<T, DataError.Remote> {
    return when {
        response.status.value in 200..299 -> {
            val data = try {
                response.body<T>()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            }
            Result.Success(data)
        }
        else -> {
            Result.Error(mapStatusToRemoteError(response.status.value))
        }
    }
}

/**
 * A MapListMessage is flattened by joining each element's toString with comma and space, and a
 * missing message gives fixed fallback text.
 */
@PublishedApi
internal inline fun <T> handleError(apiResponse: ApiResponse<T>): String {
    return when (val msg = apiResponse.message) {
        is ApiMessage.StringMessage -> msg.value
        is ApiMessage.MapListMessage -> msg.value.joinToString(", ") { it.toString() }
        null -> "Unknown error"
    }
}

/**
 * Only the five listed codes and the 5xx range get specific errors, so 403 or 404 map to UNKNOWN.
 */
@PublishedApi
internal fun mapStatusToRemoteError(statusCode: Int): DataError.Remote {
    return when (statusCode) {
        401 -> DataError.Remote.UNAUTHORIZED
        408 -> DataError.Remote.REQUEST_TIMEOUT
        409 -> DataError.Remote.CONFLICT
        413 -> DataError.Remote.PAYLOAD_TOO_LARGE
        429 -> DataError.Remote.TOO_MANY_REQUESTS
        in 500..599 -> DataError.Remote.SERVER_ERROR
        else -> DataError.Remote.UNKNOWN
    }
}

/**
 * JvmName keeps this extension's JVM signature apart from the top-level function above, which also
 * takes a single Int and would otherwise clash.
 */
@JvmName("mapStatusCodeToRemoteError")
internal fun Int.mapStatusToRemoteError(): DataError.Remote = mapStatusToRemoteError(this)

/**
 * The system property mhf.server.url (e.g. http://127.0.0.1:8080) points every host at one server;
 * an absolute URL then keeps its host as the first path segment. Unset, the hosts below are used.
 */
fun constructRoute(route: String): String {
    // The property is read on every call, so a change applies to later requests.
    val server = System.getProperty("mhf.server.url")
    return when {
        // Routes containing tabuiapp are returned untouched and ignore the server override.
        route.contains("tabuiapp") -> route
        // Absolute URLs (the API host, the places service of the map, the animations) keep their own host
        route.startsWith("http") -> if (server == null) route else "$server/${route.substringAfter("://")}"
        // The http check runs first, so only relative .json routes are appended to the fixed
        // content path.
        route.endsWith(".json") -> "${server ?: "https://content-cdn.example"}/content/development/fr/$route"
        // This branch and the next resolve a/b and /a/b to the same URL, because the slash is
        // inserted only when missing.
        route.startsWith("/") -> "${server ?: "https://api.example"}$route"
        else -> "${server ?: "https://api.example"}/$route"
    }
}
