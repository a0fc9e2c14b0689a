/*
 * Plain value holding a session's id and title, plus optional image URL, progress seconds and
 * Nurse.
 */
package com.evmedex.features.coaching.domain.models

data class SessionHeader(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    val progressSeconds: Int?,
    val nurse: Nurse?
)
