/*
 * Lists four bilan phases, and the declaration order fixes each constant's ordinal.
 */
package com.evmedex.features.bilan.presentation

enum class BilanPhase {
    INITIAL,
    SECONDARY,
    FOLLOW_UP,
    SATISFACTION
}
