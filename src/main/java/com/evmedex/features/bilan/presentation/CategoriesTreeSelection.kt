/*
 * Returns the given phase and mode unchanged, paired in that order.
 */
package com.evmedex.features.bilan.presentation

suspend fun selectPhaseAndMode(phase: BilanPhase, mode: BilanMode): Pair<BilanPhase, BilanMode> =
    phase to mode
