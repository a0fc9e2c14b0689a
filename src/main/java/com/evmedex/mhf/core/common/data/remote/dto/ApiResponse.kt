/*
 * Generic response envelope where every field defaults to null, so any of them may be missing from
 * decoded input.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val message: ApiMessage? = null,
    val code: Int? = null,
    val status: String? = null,
    val payload: T? = null
)
