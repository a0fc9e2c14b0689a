/*
 * One hydration entry whose id is a fresh random UUID and whose date is today unless supplied.
 */
package com.evmedex.features.nutrision.domain.models

import java.time.LocalDate
import java.util.UUID

data class HydrationHistory(
    var localId: Int? = null,
    val id: String = UUID.randomUUID().toString(),
    val beverage: Beverage? = null,
    val quantity: Int,
    val date: LocalDate = LocalDate.now()
)
