package com.evmedex.features.home.presentation.environment

/**
 * Prochain step requis et sa “due date”
 */
data class Next(val action: RequiredAction, val axe: String = "", val dueAtMs: Long? = null)
