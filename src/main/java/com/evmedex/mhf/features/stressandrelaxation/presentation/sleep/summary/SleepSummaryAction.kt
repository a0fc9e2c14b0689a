/*
 * Sealed set of actions for the sleep summary screen: toggle its dialog, or mark one capsule,
 * identified by id, as seen.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

sealed interface SleepSummaryAction {
    data class ShowDialog(val show: Boolean) : SleepSummaryAction
    data class MarkCapsuleAsSeen(val capsuleId: Int) : SleepSummaryAction
}
