/*
 * User events that the stress summary screen sends to its view model's onAction.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

sealed interface StressSummaryAction{
    data class ShowDialog(val show:Boolean):StressSummaryAction
    data class MarkCapsuleAsSeen(val capsuleId:Int):StressSummaryAction
}
