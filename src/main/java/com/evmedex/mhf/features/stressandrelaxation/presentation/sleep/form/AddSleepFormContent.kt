/*
 * Renders the activities section of the sleep form from an AddSleepState and reports every user
 * input back through onAction as an AddSleepAction, holding no state of its own. The question
 * heading, the activity chips, a divider and a row for entering and adding a new activity are
 * emitted one after another into the caller's layout. The text field shows
 * state.sleepActivity.name and sends each edit as an OnFormChange for NEW_ACTIVITY, while the add
 * button sends OnAddSleepActivityClicked only when state.canAddSleep is true.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Activities card of the sleep form: the question, one chip per activity, then a field and a
 * button to add a new activity.
 */
@Composable
internal fun AddSleepFormContent(
    state: AddSleepState,
    onAction: (AddSleepAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.sleep_form_activity_question),
            style = MHFTheme.typography.heading.h3.copy(
                color = MHFTheme.color.black,
                textAlign = TextAlign.Center
            )
        )
    }
    // maxItemsInEachRow = 2 wraps the chips at two per row, so five activities lay out as rows of
    // 2, 2 and 1, with 16 dp between chips both across and down.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        maxItemsInEachRow = 2,
    ) {
        // AddSleepActivityChips returns a value that is then invoked with the FlowRow scope as its
        // argument, so whatever it emits lands inside this FlowRow.
        AddSleepActivityChips(
            state = state,
            onAction = onAction
        )(this)
    }
    HorizontalDivider(
        thickness = 1.dp,
        color = MHFTheme.color.grey.greyLight
    )
    Spacer(
        modifier = Modifier.height(21.dp)
    )

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The field is controlled: it always shows state.sleepActivity.name, so typed text appears
        // only after the state holder applies the OnFormChange action and recomposes. weight(1f)
        // gives it the row width left after the spacer and the button. With every border color
        // transparent, only the white container marks the field.
        OutlinedTextField(
            value = state.sleepActivity.name,
            onValueChange = {onAction(AddSleepAction.OnFormChange(
                addSleepField = AddSleepField.NEW_ACTIVITY,
                value = it
            ))},
            modifier = Modifier
                .weight(1f)
                .background(Color.White)
            ,
            placeholder = { Text(text = stringResource(R.string.add)) },
            singleLine = true,

                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MHFTheme.color.black,
                    unfocusedTextColor = MHFTheme.color.black,
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent,
                    errorBorderColor = Color.Transparent,

                ))
        Spacer(Modifier.width(8.dp))
        // While state.canAddSleep is false the button is disabled and ignores clicks, so
        // OnAddSleepActivityClicked cannot be sent.
        IconButton(
            onClick = { onAction(AddSleepAction.OnAddSleepActivityClicked) },
            enabled = state.canAddSleep
        ) {
            // AddSleepIconContent(state = state) returns a value that is invoked at once with no
            // arguments to draw the button's content.
            AddSleepIconContent(state = state)()
        }
    }
}
