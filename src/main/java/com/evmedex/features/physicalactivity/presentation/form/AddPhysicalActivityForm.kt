/*
 * A Compose screen for adding a physical activity entry, wired to a Hilt-provided
 * AddPhysicalActivityFormViewModel. The root composable collects the view model's state, passes
 * that state to a stateless form, and observes one-shot events, closing the screen when
 * ExerciseAdded arrives. The form's tappable rows only send PhysicalActivityHistoryAction values
 * such as ShowDatePickerDialog. The root shows each picker while its state flag is true, and each
 * picker sends its result back as OnFormChange tagged with the PhysicalActivityHistoryField it
 * edits. Date and time are both read from one epoch-millisecond value,
 * physicalActivityHistory.date.
 */
package com.evmedex.features.physicalactivity.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFDatePickerDialog
import com.evmedex.mhf.designsystem.components.MHFDurationPicker
import com.evmedex.mhf.designsystem.components.MHFTimePicker
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents
import com.evmedex.mhf.utils.durationToString
import com.evmedex.mhf.utils.format
import java.time.LocalDateTime

/**
 * Entry point of the screen. onBack is called when the user cancels or presses the top-bar back
 * arrow, and also when the view model reports that an exercise was added.
 */
@Composable
fun AddPhysicalActivityFormScreenRoot(
    viewModel: AddPhysicalActivityFormViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Collecting uiState as Compose state recomposes the form and the dialogs each time the view
    // model emits a new state.
    val state by viewModel.uiState.collectAsState()

    // Events are handled once each, unlike state. Leaving the screen after a save depends on the
    // view model emitting ExerciseAdded, not on the Add tap itself.
    ObserveAsEvents(
        viewModel.events,
    ) { event ->
        when (event) {
            is PhysicalActivityExerciseHistoryEvent.ExerciseAdded -> {
                onBack()
            }
        }
    }

    // rememberUpdatedState holds the latest bound reference to viewModel::onAction, so reads of
    // onAction below always reach the current view model method.
    val onAction by rememberUpdatedState(viewModel::onAction)

    AddPhysicalActivityForm(
        state = state,
        onAction = onAction,
        onCancel = { onBack() }
    )

    // The selection dialog is called on every composition with the full state, unlike the pickers
    // below, which are wrapped in if checks. Its trailing lambda sends ShowExercisesDialog(false).
    PhysicalActivitySelectionDialog(
        state,
        onAction
    ) {
        onAction(
            PhysicalActivityHistoryAction.ShowExercisesDialog(false)
        )
    }

    // The date picker starts from the stored epoch millis. A chosen date is sent as a Date field
    // change, and dismissing sends ShowDatePickerDialog(false).
    if (state.showDateDialog) {
        MHFDatePickerDialog(
            state.physicalActivityHistory.date,
            onDateSelected = {
                onAction(
                    PhysicalActivityHistoryAction.OnFormChange(
                        PhysicalActivityHistoryField.Date,
                        it
                    )
                )
            },
            onDismiss = {
                onAction(
                    PhysicalActivityHistoryAction.ShowDatePickerDialog(false)
                )
            }
        )
    }

    // The time picker gets the same millis as the date picker, because date and time share one
    // field. Only onConfirm is passed here, and it reports the result as a Time field change.
    if (state.showTimeDialog) {
        MHFTimePicker(
            state.physicalActivityHistory.date,
            onConfirm = {
                onAction(
                    PhysicalActivityHistoryAction.OnFormChange(
                        PhysicalActivityHistoryField.Time,
                        it
                    )
                )
            }
        )
    }

    // For duration the result arrives through onDismiss, so closing the picker is what sends the
    // Duration change. No separate hide action is sent from here.
    if (state.showDurationDialog) {
        MHFDurationPicker(
            state.physicalActivityHistory.duration,
            onDismiss = {
                onAction(
                    PhysicalActivityHistoryAction.OnFormChange(
                        PhysicalActivityHistoryField.Duration,
                        it
                    )
                )
            }
        )
    }

    // The weight dialog follows the duration pattern: its onDismiss carries the picked weight as a
    // Weight field change.
    if (state.showWeightDialog) {
        WeightPickerDialog(
            state.physicalActivityHistory.weight,
            onDismiss = {
                onAction(
                    PhysicalActivityHistoryAction.OnFormChange(
                        PhysicalActivityHistoryField.Weight,
                        it
                    )
                )
            }
        )
    }
}

/**
 * Stateless layout. It reads only the passed state and reports taps through onAction or onCancel.
 * onCancel defaults to a no-op so the preview can leave it out.
 */
@Composable
private fun AddPhysicalActivityForm(
    state: PhysicalActivityExerciseHistoryState,
    onAction: (PhysicalActivityHistoryAction) -> Unit,
    onCancel: () -> Unit = {},
) {
    // The top-bar back arrow goes through onCancel, the same path as the Cancel button.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.physical_activity_feature_name),
                type = MHFTopBarType.SCREEN,
                backgroundColor = MHFTheme.color.physicalActivity,
                onBackClick = { onCancel() }
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp)
            ) {

                Text(
                    text = stringResource(R.string.add_physical_activity),
                    modifier = Modifier.padding(10.dp),
                    color = Color(0xFF4A4A4A),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                // clickable comes after padding in the modifier chain, so only the area inside the
                // 10dp padding opens the exercise dialog. The white rounded background still
                // covers the full card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                        .clickable {
                            onAction(
                                PhysicalActivityHistoryAction.ShowExercisesDialog(true)
                            )
                        }
                ) {

                    // Shows the selected activity's name. While physicalActivity is null, it shows
                    // the select_activity placeholder string.
                    Text(
                        text = state.physicalActivityHistory.physicalActivity?.name
                            ?: stringResource(R.string.select_activity),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MHFTheme.color.grey.greySoft, RoundedCornerShape(4.dp))
                            .padding(15.dp),
                        color = MHFTheme.color.black,
                        fontSize = 17.sp
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    Column {


                        // Tapping anywhere on the date row sends ShowDatePickerDialog(true).
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onAction(
                                        PhysicalActivityHistoryAction.ShowDatePickerDialog(true)
                                    )
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                text = stringResource(R.string.date),
                                color = Color(0xFF4A4A4A),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // Converts the stored epoch millis to a local date-time in the
                            // device's default zone. For example, 0 ms on a device at UTC+01:00
                            // becomes 1970-01-01T01:00, so this row shows a date in 1 January 1970
                            // and the time row shows 01:00.
                            val dateTime =
                                LocalDateTime.ofInstant(
                                    java.time.Instant.ofEpochMilli(state.physicalActivityHistory.date),
                                    java.time.ZoneId.systemDefault()
                                )

                            Text(
                                text = dateTime.format("EEEE d MMMM yyyy"),
                                color = MHFTheme.color.black,
                                fontSize = 17.sp
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            color = MHFTheme.color.grey.greySoft,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Unlike the date action, ShowTimePickerDialog is sent as a
                                    // plain object with no true/false argument.
                                    onAction(
                                        PhysicalActivityHistoryAction.ShowTimePickerDialog
                                    )
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.hours),
                                color = Color(0xFF4A4A4A),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Builds the same LocalDateTime from the same millis as the date row,
                            // so the date and time rows always show one instant and only the
                            // format pattern differs.
                            val timeValue =
                                LocalDateTime.ofInstant(
                                    java.time.Instant.ofEpochMilli(state.physicalActivityHistory.date),
                                    java.time.ZoneId.systemDefault()
                                )

                            Text(
                                text = timeValue.format("HH:mm"),
                                color = MHFTheme.color.black,
                                fontSize = 17.sp
                            )
                        }

                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onAction(
                                    PhysicalActivityHistoryAction.ShowWeightPickerDialog
                                )
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = stringResource(R.string.weight),
                            color = Color(0xFF4A4A4A),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // A weight of 0 shows the fixed text "00 KG". Any other value is shown as
                        // the number plus " kg", so 75 displays as "75 kg".
                        Text(
                            text = if (state.physicalActivityHistory.weight == 0) {
                                "00 KG"
                            } else {
                                "${state.physicalActivityHistory.weight} kg"
                            },
                            modifier = Modifier.padding(10.dp),
                            color = MHFTheme.color.black,
                            fontSize = 17.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    // The duration row sends ShowDurationPickerDialog. How the stored duration
                    // appears as text is decided entirely by durationToString.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onAction(
                                    PhysicalActivityHistoryAction.ShowDurationPickerDialog
                                )
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = stringResource(R.string.duration),
                            color = Color(0xFF4A4A4A),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = state.physicalActivityHistory.duration.durationToString(),
                            modifier = Modifier.padding(10.dp),
                            color = MHFTheme.color.black,
                            fontSize = 17.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    // Both buttons use weight(1f), so they split the row's width equally, with
                    // 10dp between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {

                        // Cancel sends no action to the view model. It only calls onCancel, so no
                        // add request is made from this button.
                        MHFButton(
                            text = stringResource(R.string.cancel),
                            onClick = { onCancel() },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            containerColor = MHFTheme.color.grey.grey,
                        )

                        // Enabled only while state.isSubmitEnabled holds; a tap sends
                        // AddExercise, and leaving the screen waits for the ExerciseAdded event.
                        MHFButton(
                            text = stringResource(R.string.add),
                            onClick = {
                                onAction(PhysicalActivityHistoryAction.AddExercise)
                            },
                            modifier = Modifier.weight(1f),
                            enabled = state.isSubmitEnabled,
                            shape = RoundedCornerShape(8.dp),
                            containerColor = MHFTheme.color.black,
                            contentColor = Color.White,
                            disabledContainerColor = MHFTheme.color.grey.greyLight,
                            disabledContentColor = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the form with a default PhysicalActivityExerciseHistoryState and a no-op onAction. The
 * pickers and the selection dialog are not shown, because they live in the root composable.
 */
@Preview
@Composable
fun PreviewForm() {
    // Calls the private form directly, which avoids hiltViewModel and the events it would need in
    // a preview.
    AddPhysicalActivityForm(
        state = PhysicalActivityExerciseHistoryState(),
        onAction = {}
    )
}
