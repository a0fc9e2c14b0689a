/*
 * Renders one day of a nutrition questionnaire from a view model's UI state. The root composable
 * collects that state and turns every user action into a NutritionProfileEvent sent through
 * onEvent. The stateless screen shows a spinner until a day exists, then a top bar, a lazy list of
 * the day's components and a two-button row, with an optional warning dialog drawn on top. The
 * day's completion flag and its position among the days decide what the second button says and
 * does. A sample day feeds the preview.
 */
package com.evmedex.features.nutritionprofile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer
import com.evmedex.features.nutritionprofile.domain.models.NutritionFicheType
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import com.evmedex.features.nutritionprofile.domain.models.SelectionType
import com.evmedex.features.nutritionprofile.presentation.components.ChoiceQuestion
import com.evmedex.features.nutritionprofile.presentation.components.FicheConseilCard
import com.evmedex.features.nutritionprofile.presentation.components.SliderQuestion
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Stateful entry point that connects the view model to the stateless screen; the two navigation
 * callbacks are passed through untouched, and every other action goes back to the view model as an
 * event.
 */
@Composable
fun NutritionProfileScreenRoot(
    viewModel: NutritionProfileViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onFinishClick: () -> Unit = {},
) {
    // collectAsState recomposes this function on each new state; the first/last-day flags are
    // inverted below into the screen's canGoBack and canGoForward.
    val uiState by viewModel.uiState.collectAsState()
    NutritionProfileScreen(
        currentDay = uiState.currentDay,
        canGoBack = !uiState.isFirstDay,
        canGoForward = !uiState.isLastDay,
        showDialog = uiState.showPopUp,
        dismissDialog = { viewModel.onEvent(NutritionProfileEvent.DismissPopUp) },
        onPrevious = { viewModel.onEvent(NutritionProfileEvent.PreviousDay) },
        onNext = { viewModel.onEvent(NutritionProfileEvent.NextDay) },
        onBackClick = onBackClick,
        onFinishClick = onFinishClick,
        onSliderChange = { id, value ->
            viewModel.onEvent(NutritionProfileEvent.SliderChanged(id, value))
        },
        onChoiceSelect = { id, answer ->
            viewModel.onEvent(NutritionProfileEvent.ChoiceSelected(id, answer))
        },
        onSubmit = { viewModel.onEvent(NutritionProfileEvent.Submit) }
    )
}

/**
 * Holds no state of its own: everything it draws comes from its parameters, and every action is
 * hoisted to a callback, so it can be previewed with plain values.
 */
@Composable
fun NutritionProfileScreen(
    currentDay: NutritionProfileDay?,
    canGoBack: Boolean,
    canGoForward: Boolean,
    showDialog: Boolean,
    dismissDialog: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onBackClick: () -> Unit,
    onFinishClick: () -> Unit,
    onSliderChange: (String, Int) -> Unit,
    onChoiceSelect: (String, NutritionAnswer) -> Unit,
    onSubmit: () -> Unit

) {
    // A null day means nothing is loaded yet; the early return guarantees that everything below
    // can read currentDay without null checks.
    if (currentDay == null) {

        Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        return
    }

    // The outer Box exists so the dialog further down is layered over the column instead of being
    // laid out inside it.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(Modifier
            .fillMaxSize()
            .background(MHFTheme.color.white)) {
            // The title's format argument is order + 1, so the sample day with order 1 is titled
            // as day 2. The right icon calls onFinishClick only once the day is completed;
            // otherwise it gets an empty lambda and does nothing.
            MHFTopBar(
                title = stringResource(R.string.jour, currentDay.order + 1),
                type = MHFTopBarType.SCREEN,
                backgroundColor = MHFTheme.color.nutrition.main,
                rightIcon = R.drawable.ic_circle_fill,
                onBackClick = onBackClick,
                onRightClick = if (currentDay.isCompleted) onFinishClick else { {} }
            )

            // weight(1f) gives the list all the height the top bar and the button row leave free,
            // so the buttons stay at the bottom however many components the day has.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 26.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Items are keyed by component id, so ids must be unique within a day, because
                // LazyColumn rejects duplicate keys.
                items(currentDay.components, key = { it.id }) { component ->
                    DayComponentItem(component, onSliderChange, onChoiceSelect)
                }
            }

            Row(
                Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The previous button is disabled only on the first day, when canGoBack is false.
                MHFButton(
                    text = stringResource(R.string.precedent),
                    onClick = onPrevious,
                    modifier = Modifier
                        .weight(1f)
                        .height(70.dp)
                        .padding(5.dp),
                    enabled = canGoBack,
                    contentColor = MHFTheme.color.black,
                    containerColor = MHFTheme.color.grey.greySoft,
                    disabledContainerColor = MHFTheme.color.grey.grey

                )
                // The label gives precedence to canGoForward. Any day except the last reads as
                // next, a completed last day reads as finish, and an uncompleted last day reads as
                // submit.
                val buttonText = when {
                    canGoForward -> stringResource(R.string.suivant)
                    currentDay.isCompleted -> stringResource(R.string.finish)
                    else -> stringResource(R.string.soumettre)
                }

                // The action gives precedence to completion, so its precedence differs from the
                // label's. Any uncompleted day calls onSubmit, a completed day that is not the
                // last calls onNext, and a completed last day calls onFinishClick.
                val buttonAction = when {
                    !currentDay.isCompleted -> onSubmit
                    canGoForward -> onNext
                    else -> onFinishClick
                }
                // This button is always enabled, so onSubmit fires even when questions are left
                // unanswered.
                MHFButton(
                    text = buttonText,
                    onClick = buttonAction,
                    modifier = Modifier
                        .weight(1f)
                        .height(70.dp).padding(5.dp),
                    enabled = true,
                    contentColor = MHFTheme.color.black,
                    containerColor = MHFTheme.color.grey.greySoft,
                    disabledContainerColor = MHFTheme.color.grey.grey
                )
            }
        }
        // The dialog stays visible as long as showDialog is true; its only callback reports
        // dismissal, and the view model must clear the flag to hide it.
        if (showDialog) {
            MHFDialog(
                title = stringResource(R.string.attention),
                message = stringResource(R.string.veuillez_r_pondre_toutes_les_questions_avant_de_valider),
                positiveButtonText = stringResource(R.string.compris),
                onDismissRequest = dismissDialog
            )
        }
    }
}

/**
 * Draws one component of the day; a slider shows its stored answer (rangeFrom until answered) and
 * a choice its stored answer ids.
 */
@Composable
private fun DayComponentItem(
    component: DayComponent,
    onSliderChange: (String, Int) -> Unit,
    onChoiceSelect: (String, NutritionAnswer) -> Unit
) {
    // For a choice, a null history gives an empty set, answers without a questionChoiceAnswerId
    // are dropped, and toSet merges repeated ids. The toggle callback pairs the tapped answer with
    // the component's id before passing it up.
    when (component) {
        is DayComponent.Slider -> SliderQuestion(
            component = component,
            selected = component.history?.answerRange ?: component.rangeFrom,
            onSliderChange = onSliderChange
        )
        is DayComponent.Choice -> ChoiceQuestion(
            component = component,
            selectedIds = component.history.orEmpty().mapNotNull { it.questionChoiceAnswerId }.toSet(),
            onToggle = { onChoiceSelect(component.id, it) }
        )
        is DayComponent.FicheConseil -> FicheConseilCard(component)
    }
}

/**
 * Previews a mid-sequence day with the dialog open; because canGoForward is true, the second
 * button shows the next label.
 */
@Preview(showSystemUi = true)
@Composable
fun Preview_NutritionProfileScreen() {
    NutritionProfileScreen(
        canGoBack = true,
        canGoForward = true,
        currentDay = sampleDay(),
        showDialog = true,
        dismissDialog = {  },
        onPrevious = { },
        onNext = { },
        onBackClick = { },
        onFinishClick = {},
        onSliderChange = {_, _ -> },
        onChoiceSelect = {_, _ -> },
        onSubmit = { }
    )
}

/**
 * Builds an in-memory day with one slider, one multiple-selection choice and one advice card, so
 * that the preview shows every component type. Its order of 1 gives the title day 2.
 */
fun sampleDay(): NutritionProfileDay {
    return NutritionProfileDay(
        id = "5",
        order = 1,
        title = "2025-07-24",
        components = listOf(
            DayComponent.Slider(
                "slider1",
                "1. Combien de fois\u2026?",
                "",
                1,
                6,
                1,
                emptyList(),
                null,
                "You di well fuck you okay? wht the helkkl is wrong with you"
            ),
            DayComponent.Choice(
                "choice1",
                "2. De quelle couleur\u2026?",
                "",
                listOf(NutritionAnswer("rouge", "choice1", "Rouge Rouge RougeRouge Rouge Rouge Rouge Rouge Rouge RougeRouge Rouge Rouge", "", 1), NutritionAnswer("blanc", "choice1", "Blanc", "", 2)),
                emptyList(),
                2,
                null,
                "You di well fuck you okay? wht the helkkl is wrong with you",
                SelectionType.MULTIPLE
            ),
            DayComponent.FicheConseil(
                "conseil1",
                NutritionFicheType.INFO,
                "Fiche conseil\u00a0n\u00b01\u00a0: Les fruits et l\u00e9gumes",
                "Le petit\u2011d\u00e9jeuner\u2026",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                3
            )
        )
    )
}
