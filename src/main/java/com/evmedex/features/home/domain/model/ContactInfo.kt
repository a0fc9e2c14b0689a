/*
 * Optional contact channels for a place; each one defaults to null when absent.
 */
package com.evmedex.features.home.domain.model

data class ContactInfo(
    val email: String? = null,
    val telephone: String? = null,
    val whatsapp: String? = null,
    val web: String? = null
)
