/*
 * Checks that asEmptyDataResult drops only the data, and that onSuccess runs only for a success.
 */
package com.evmedex.common.domain.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResultTest {

    @Test
    fun asEmptyDataResult_dropsDataButKeepsTheServerErrorAndItsMessage() {
        val error: Result<String, DataError.Remote> =
            Result.Error(DataError.Remote.MHF_SERVER_ERROR, code = 422, message = "email taken")

        // The payload becomes Unit, SuccessEmpty passes through unchanged, and an error keeps its
        // code 422 and its message.
        assertEquals(Result.Success(Unit), Result.Success("payload").asEmptyDataResult())
        assertEquals(Result.SuccessEmpty, Result.SuccessEmpty.asEmptyDataResult())
        assertEquals(
            Result.Error(DataError.Remote.MHF_SERVER_ERROR, code = 422, message = "email taken"),
            error.asEmptyDataResult()
        )
    }

    @Test
    fun onSuccess_runsOnlyForData() {
        var seen: String? = null
        val error: Result<String, DataError.Remote> = Result.Error(DataError.Remote.NO_INTERNET)

        // On an error the block never runs, so seen stays null.
        error.onSuccess { seen = it }
        assertNull(seen)
        Result.Success("user").onSuccess { seen = it }
        assertEquals("user", seen)
    }
}
