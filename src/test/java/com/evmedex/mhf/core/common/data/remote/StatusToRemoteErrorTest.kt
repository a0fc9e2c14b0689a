/*
 * Runs a table of HTTP statuses through both the plain function and the Int receiver form of
 * mapStatusToRemoteError. 500 and 599 both map to SERVER_ERROR, while 404 and 600 fall through to
 * UNKNOWN.
 */
package com.evmedex.mhf.core.common.data.remote

import com.evmedex.common.domain.utils.DataError
import org.junit.Assert.assertEquals
import org.junit.Test

class StatusToRemoteErrorTest {

    @Test
    fun eachHandledStatusMapsToItsError_andEveryOtherToUnknown() {
        val expected = mapOf(
            401 to DataError.Remote.UNAUTHORIZED,
            408 to DataError.Remote.REQUEST_TIMEOUT,
            409 to DataError.Remote.CONFLICT,
            413 to DataError.Remote.PAYLOAD_TOO_LARGE,
            429 to DataError.Remote.TOO_MANY_REQUESTS,
            500 to DataError.Remote.SERVER_ERROR,
            599 to DataError.Remote.SERVER_ERROR,
            404 to DataError.Remote.UNKNOWN,
            600 to DataError.Remote.UNKNOWN,
        )
        expected.forEach { (status, error) ->
            assertEquals("status $status", error, mapStatusToRemoteError(status))
            // The message names the status, so a failure shows which row and which form broke.
            assertEquals("status $status as receiver", error, status.mapStatusToRemoteError())
        }
    }
}
