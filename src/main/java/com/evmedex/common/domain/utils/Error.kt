package com.evmedex.common.domain.utils

/**
 * Marker for every error a [Result] can carry.
 */
interface Error
