package com.evmedex.common.domain.utils

/**
 * Errors of the data layer. Remote values are compared with ==, so they form an enum.
 */
sealed interface DataError : Error {
    enum class Remote : DataError {
        REQUEST_TIMEOUT,
        UNAUTHORIZED,
        CONFLICT,
        TOO_MANY_REQUESTS,
        NO_INTERNET,
        PAYLOAD_TOO_LARGE,
        SERVER_ERROR,
        SERIALIZATION,
        UNKNOWN,
        MHF_SERVER_ERROR,
    }
}
