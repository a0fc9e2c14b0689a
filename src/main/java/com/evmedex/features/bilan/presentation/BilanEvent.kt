/*
 * Sealed set of events for the bilan screen, split into data-free objects for navigation, popups
 * and flow steps, and data classes that carry ids, values, a mode, a URL or an index. Because the
 * interface is sealed, a when over it can be exhaustive.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanResponse

sealed interface BilanEvent {
    object Back : BilanEvent
    object Continue : BilanEvent
    object Retry : BilanEvent

    object StartInitial : BilanEvent
    object StartSecondary : BilanEvent
    object StartFollowUp : BilanEvent

    data class SelectAnswer(
        val questionId: Long,
        val answerId: Long
    ) : BilanEvent

    /**
     * The slider value is a Float, while UpdateTimer below carries its value as a String.
     */
    data class UpdateSlider(
        val questionId: Long,
        val answerId: Long,
        val value: Float
    ) : BilanEvent

    data class UpdateTimer(
        val questionId: Long,
        val answerId: Long,
        val value: String
    ) : BilanEvent

    /**
     * Weight and height share this one event, and isWeight says which of the two the Float value
     * holds.
     */
    data class SelectWeightOrHeight(
        val questionId: Long,
        val answerId: Long,
        val value: Float,
        val isWeight: Boolean,
    ) : BilanEvent

    data class UpdateActivityDetails(
        val response: BilanResponse
    ) : BilanEvent

    /**
     * Unlike the three parameterless Start objects above, this event carries the BilanMode to
     * start in.
     */
    data class Start(
        val mode: BilanMode
    ) : BilanEvent

    data class OpenVideoPopUp(
        val url: String
    ) : BilanEvent

    object DismissVideoPopup : BilanEvent

    object DismissAnswerPopup : BilanEvent
    data class JumpToQuestion(val index: Int) : BilanEvent

    data class JumpToCategory(val index: Int) : BilanEvent
    object ConsumeCompletion : BilanEvent

    data class ConfirmVideoConsent(val accept: Boolean) : BilanEvent
    object ConfirmCategoryFinished : BilanEvent
    object EnterActivityDetails : BilanEvent
    object ExitActivityDetails : BilanEvent
    object ExitActivityProfiles : BilanEvent

    data object SecondaryIntroContinue : BilanEvent
}
