/*
 * Draws one selectable chip for each sleep activity in the form state, laid out in a flow row, and
 * turns each tap into a form-change action.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

import com.evmedex.mhf.features.stressandrelaxation.presentation.component.MHFChip

class AddSleepActivityChips(
    private val state: AddSleepState,
    private val onAction: (AddSleepAction) -> Unit,
) : @Composable (FlowRowScope) -> Unit{
    @Composable
    override fun invoke(
        flowRowScope: FlowRowScope
    ) {
        // Each chip reads its label and selected look from the state by index. A tap sends the
        // ACTIVITY field with that chip's activity.
        state.sleepActivities.forEachIndexed { index,_ ->
            MHFChip(
                label = state.sleepActivities[index].sleepActivity.name,
                isSelected = state.sleepActivities[index].isSelected,
                onClick = {
                    onAction(AddSleepAction.OnFormChange(AddSleepField.ACTIVITY, state.sleepActivities[index].sleepActivity))
                }
            )
        }
    }
}
