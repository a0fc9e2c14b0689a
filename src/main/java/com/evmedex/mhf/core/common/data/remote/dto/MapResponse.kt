/*
 * Wraps any serializable payload under a response key, null when the key is absent.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MapResponse<T>(
    val response: T? = null,
)
