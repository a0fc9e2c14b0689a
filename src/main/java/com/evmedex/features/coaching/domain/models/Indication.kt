/*
 * Holds an indication's display data; mainImage and nurse may be null.
 */
package com.evmedex.features.coaching.domain.models

data class Indication(
    val id: Int,
    val name: String,
    val mainImage: String?,
    val description: String,
    val nurse: Nurse?
)
