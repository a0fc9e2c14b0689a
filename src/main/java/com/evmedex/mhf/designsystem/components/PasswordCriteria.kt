/*
 * Bundles display text with a regex; the description is optional and defaults to null.
 */
package com.evmedex.mhf.designsystem.components

data class PasswordCriteria(
    val text: String,
    val regex: Regex,
    val description: String? = null
)
