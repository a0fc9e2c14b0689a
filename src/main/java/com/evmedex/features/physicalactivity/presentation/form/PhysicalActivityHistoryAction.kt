/*
 * Sealed set of user actions on the exercise history form: search text, exercise adding, field
 * edits, activity choice and dialog toggles.
 */
package com.evmedex.features.physicalactivity.presentation.form

import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityUI

sealed interface PhysicalActivityHistoryAction {
    data class UpdateSearchQuery(
        val query: String,
    ) : PhysicalActivityHistoryAction

    data object AddExercise : PhysicalActivityHistoryAction

    /**
     * One action covers every field, and value is typed Any, so nothing here ties the value's
     * runtime type to the chosen field.
     */
    data class OnFormChange(
        val field: PhysicalActivityHistoryField,
        val value: Any,
    ) : PhysicalActivityHistoryAction

    data class OnActivitySelected(
        val physicalActivityUI: PhysicalActivityUI,
    ) : PhysicalActivityHistoryAction

    data class ShowExercisesDialog(
        val isShown: Boolean,
    ) : PhysicalActivityHistoryAction

    data class ShowDatePickerDialog(
        val isShown: Boolean,
    ) : PhysicalActivityHistoryAction

    /**
     * Unlike the exercise and date toggles, these three carry no isShown flag, so the action alone
     * does not say whether to open or close.
     */
    data object ShowWeightPickerDialog : PhysicalActivityHistoryAction

    data object ShowDurationPickerDialog : PhysicalActivityHistoryAction

    data object ShowTimePickerDialog : PhysicalActivityHistoryAction
}
