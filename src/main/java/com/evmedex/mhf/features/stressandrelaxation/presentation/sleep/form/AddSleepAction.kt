/*
 * User intents from the sleep form: button taps as singletons, and field edits as data.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

sealed interface AddSleepAction {
    data object OnAddSleepActivityClicked : AddSleepAction
    data object OnShowCalendarClicked : AddSleepAction
    data object OnBackClicked : AddSleepAction
    data object OnAddUpdateClicked : AddSleepAction
    /**
     * Pairs a field tag with an untyped value.
     */
    data class OnFormChange(
        val addSleepField: AddSleepField,
        val value: Any
    ) : AddSleepAction
}
