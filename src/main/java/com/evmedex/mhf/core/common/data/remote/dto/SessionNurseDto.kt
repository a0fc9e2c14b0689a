/*
 * Serializable session_id and nurse_id pair; a missing language_id decodes as null.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SessionNurseDto(
    val session_id: Int,
    val nurse_id: Int,
    val language_id: Int? = null,
)
