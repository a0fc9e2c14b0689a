/*
 * Maps remote data errors to resource-backed UiText for display, so the string is resolved only
 * when a Context is available.
 */
package com.evmedex.mhf.designsystem.utils

import com.evmedex.common.domain.utils.DataError
import com.evmedex.core.desingsystem.R

/**
 * Each branch returns a StringResource with no format arguments.
 */
fun DataError.asUiText(): UiText {
    return when (this) {
        DataError.Remote.REQUEST_TIMEOUT -> UiText.StringResource(R.string.error_request_timeout)
        DataError.Remote.TOO_MANY_REQUESTS -> UiText.StringResource(R.string.error_too_many_requests)
        DataError.Remote.NO_INTERNET -> UiText.StringResource(R.string.error_no_internet)
        DataError.Remote.PAYLOAD_TOO_LARGE -> UiText.StringResource(R.string.error_payload_too_large)
        // Both server-side failures share one message.
        DataError.Remote.SERVER_ERROR,
        DataError.Remote.MHF_SERVER_ERROR -> UiText.StringResource(R.string.error_server_error)
        DataError.Remote.SERIALIZATION -> UiText.StringResource(R.string.error_serialization)
        // These three cases have no message of their own and show the generic unknown-error text.
        DataError.Remote.UNAUTHORIZED,
        DataError.Remote.CONFLICT,
        DataError.Remote.UNKNOWN -> UiText.StringResource(R.string.error_unknown)
    }
}
