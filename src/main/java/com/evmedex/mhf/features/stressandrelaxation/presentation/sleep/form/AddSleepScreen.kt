/*
 * Builds the sleep-entry form: a root composable connects a view model to a stateless screen that
 * shows a date card, a bed/wake time range, mood and rating cards and a pinned finish button. Data
 * flows one way. The view model's uiState is collected and passed down as AddSleepState, and user
 * input goes back up as AddSleepAction values through a single onAction lambda. One-shot events
 * from the view model open the date bottom sheet or report a saved entry. The sheet's visibility
 * flag is held only in the root composable.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFRatingBar
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.components.moodpicker.MHFMoodPicker
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.SelectDateBottomSheetRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.SleepTimePickerView
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.TimeSelectionRow
import java.time.LocalDate

/**
 * Stateful entry point: it owns the view model, the sheet flag and the navigation callbacks, and
 * passes only state and onAction down to AddSleepScreen.
 */
@Composable
fun AddSleepScreenRoot(
    viewModel: AddSleepViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSleepHistoryAdded: () -> Unit = {}
) {
    // Each new uiState emission recomposes this function and everything it passes the state to.
    val uiState by viewModel.uiState.collectAsState()
    // Held with remember rather than rememberSaveable, so the flag survives recomposition but
    // resets to false on a configuration change.
    val showSelectDateBottomSheet = remember { mutableStateOf(false) }
    // ShowBottomSheet only raises the flag. AddSleepHistorySuccess hands control to the caller's
    // onSleepHistoryAdded. The error event has no effect on this screen.
    ObserveAsEvents(
        flow = viewModel.events,
    ) { event ->
        when (event) {
            is AddSleepEvent.ShowBottomSheet -> showSelectDateBottomSheet.value = true
            is AddSleepEvent.AddSleepHistorySuccess -> onSleepHistoryAdded()
            // Matched without is, so this branch compares the event by equality against a single
            // object value.
            AddSleepEvent.AddSleepActivityError -> Unit
        }
    }
    // The inner lambda is recreated only when viewModel or onBack changes. Reading it through
    // rememberUpdatedState gives the screen the latest lambda without rebuilding it on every
    // recomposition.
    val onAction: (AddSleepAction) -> Unit by rememberUpdatedState(
        remember(viewModel, onBack) {
            { action: AddSleepAction ->
                if (action == AddSleepAction.OnBackClicked) {
                    // Back runs the caller's navigation first. The action is then still forwarded,
                    // so the view model also sees OnBackClicked.
                    onBack()
                }
                // Every action reaches the view model, including ones handled locally above.
                viewModel.onAction(action )
            }
        }
    )

    // Choosing a date only sends a DATE form change and leaves the flag set, so onDismiss is
    // the only path here that hides the sheet.
    if (showSelectDateBottomSheet.value) {
        // initialDate is read from the current state on each recomposition while the sheet is
        // shown.
        SelectDateBottomSheetRoot(
            initialDate = uiState.selectedDate,
            onDateSelected = { it: LocalDate ->
                onAction.invoke(
                    AddSleepAction.OnFormChange(
                        addSleepField = AddSleepField.DATE,
                        value = it
                    )
                )
            },
            onDismiss = { showSelectDateBottomSheet.value = false }
        )
    }
    // The screen itself holds no state. Everything it shows comes from uiState, and everything the
    // user does goes through onAction.
    AddSleepScreen(uiState, onAction)

}
/**
 * Stateless layout. The default no-op onAction lets it be rendered without a view model, as the
 * preview does.
 */
@Composable
fun AddSleepScreen(state: AddSleepState, onAction : (AddSleepAction) -> Unit = {}) {
    Scaffold (
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.your_sleep),
                type = MHFTopBarType.SCREEN,
                titleColor = MHFTheme.color.sleep,
                onBackClick = { onAction.invoke(AddSleepAction.OnBackClicked) }
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // padding is applied after verticalScroll, so the Scaffold insets and side margins are
            // part of the scrolling content rather than shrinking the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding)
                    .padding(horizontal = 10.dp)
            ) {
                Spacer(Modifier.height(32.dp))
                // Fixed 52dp height, so the date row must fit within a single line.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        //TODO Remove Hardcode Value & use dimens resource
                        .height(52.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                ) {
                    // AddSleepDateRow returns a function, which is invoked here with the Card's
                    // content scope as its receiver.
                    AddSleepDateRow(onAction, state)(this)
                }
                Spacer(Modifier.height(23.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        //TODO Remove Hardcode Value & use dimens resource
                        .background(
                            color = Color(4279239715),
                            shape = RoundedCornerShape(20.dp)
                        ),
                ) {
                    Text(
                        text = stringResource(R.string.sleep_form_question),
                        //TODO Remove Hardcode Value & use dimens resource
                        modifier = Modifier.padding(32.dp),
                        style = MHFTheme.typography.heading.h2.copy(
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    )
                    // Display only, with no callback. Bed and wake times change solely through the
                    // picker below, and both read the same sleepRange.
                    TimeSelectionRow(
                        bedTime = state.sleepRange.bedTime,
                        wakeTime = state.sleepRange.wakeTime
                    )
                    Spacer(Modifier.height(28.dp))
                    // The trailing lambda receives the range the user drags to and sends it as a
                    // RANGE change. The row above updates only once the new range comes back in
                    // state.
                    SleepTimePickerView(
                        modifier = Modifier
                            //TODO Remove Hardcode Value & use dimens resource
                            .padding(27.dp)
                            .align(Alignment.CenterHorizontally)
                            .size(306.dp),
                        selectedRange = state.sleepRange,
                    ) {
                        onAction.invoke(
                            AddSleepAction.OnFormChange(
                                addSleepField = AddSleepField.RANGE,
                                value = it
                            )
                        )
                    }

                    Spacer(Modifier.height(28.dp))
                }
                Spacer(Modifier.height(32.dp))

                // This card holds the remaining form fields and shares the same onAction path.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {

                    AddSleepFormContent(state, onAction)
                }
                //TODO Remove Hardcode Value & use dimens resource

                Spacer(Modifier.height(24.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {
                    // AddSleepMoodContent reads state.sleepHistory, so it renders with no mood
                    // selected while sleepHistory is null.
                    AddSleepMoodContent(state, onAction)
                }
                Spacer(Modifier.height(24.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {
                    AddSleepRateContent(state, onAction)
                }
                //TODO Remove Hardcode Value & use dimens resource

                Spacer(Modifier.height(100.dp))
            }
            // Declared after the Column inside the same Box, so it is drawn on top of the
            // scrolling content. Its white background hides whatever scrolls beneath it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
            ) {

                // Finish only sends OnAddUpdateClicked. If a save succeeds, the view model's
                // AddSleepHistorySuccess event makes the root call onSleepHistoryAdded.
                MHFButton(
                    text = stringResource(R.string.finish),
                    onClick = { onAction.invoke(AddSleepAction.OnAddUpdateClicked) },
                    modifier = Modifier
                        .fillMaxWidth()
                        //TODO Remove Hardcode Value & use dimens resource

                        .padding(13.dp),
                    contentColor = MHFTheme.color.black,
                    containerColor = Color.White
                )
            }
        }

    }
}
/**
 * Mood card of the sleep form; a pick is sent as a MOOD form change.
 */
@Composable
private fun AddSleepMoodContent(state: AddSleepState, onAction: (AddSleepAction) -> Unit) {
    // A null sleepHistory makes selectedLevel null, so the picker shows no selection.
    MHFMoodPicker(
        modifier = Modifier.padding(20.dp),
        selectedLevel = state.sleepHistory?.mood,
        onLevelSelected = { onAction(AddSleepAction.OnFormChange(AddSleepField.MOOD, it)) }
    )
}

/**
 * Rating card of the sleep form; a star is sent as a RATE form change.
 */
@Composable
private fun AddSleepRateContent(state: AddSleepState, onAction: (AddSleepAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.rate_your_sleep),
            style = MHFTheme.typography.heading.h3.copy(color = MHFTheme.color.black)
        )
        Spacer(Modifier.height(16.dp))
        // Falls back to 0 when sleepHistory or its rating is null, so the bar starts empty rather
        // than failing.
        MHFRatingBar(
            rating = state.sleepHistory?.rating ?: 0,
            onRatingChanged = { onAction(AddSleepAction.OnFormChange(AddSleepField.RATE, it)) }
        )
    }
}

/**
 * Renders the screen at a fixed 1440×2960 px, 560 dpi device spec with system UI shown.
 */
@Preview(
    showBackground = true,
    device = "spec:width=1440px,height=2960px,dpi=560",
    showSystemUi = true
)
@Composable
fun AddSleepScreenPreview() {
    // Uses a default AddSleepState. The empty trailing lambda is the onAction, so taps in the
    // preview do nothing.
    AddSleepScreen(AddSleepState()){}


}
