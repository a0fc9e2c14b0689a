/*
 * Serializable record pairing a session id with a slide group id and an optional sequence that may
 * be null.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SessionSlideGroupDto(
    val session_id: Int,
    val slide_group_id: Int,
    val slide_group_sequence: Int? = null
)
