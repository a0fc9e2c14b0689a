/*
 * Pairs one indication with the headers of its sessions.
 */
package com.evmedex.features.coaching.domain.models

data class IndicationDetail(
    val indication: Indication,
    val sessions: List<SessionHeader>
)
