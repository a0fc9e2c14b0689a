/*
 * A Compose screen where the user logs drinks against a daily hydration goal.
 * AddHydrationScreenRoot collects AddHydrationViewModel's uiState and passes it, with an action
 * callback, to the stateless AddHydrationScreen. Every user action flows back through onAction to
 * viewModel.onAction, and OnBack also triggers onBack first. The screen shows two circular
 * indicators (intake total against goal, and the goal itself), one counter row per beverage, and a
 * Finish button that sends OnSubmit. The view model's HydrationAdded event is forwarded to
 * onHydrationAdded with its beverageQuantity.
 */
package com.evmedex.features.nutrision.presentation.hydration

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.models.HydrationType
import com.evmedex.features.nutrision.presentation.form.GradientCircleBorderBox
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFCounter
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.components.MHFWaveLoading
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents

/**
 * Connects the view model to the stateless screen and turns its events and the back action into
 * navigation callbacks.
 */
@Composable
fun AddHydrationScreenRoot(
    viewModel: AddHydrationViewModel = hiltViewModel(),
    onHydrationAdded: (Int) -> Unit,
    onBack: () -> Unit,
) {
    // Delegated with by, so each new state value recomposes this function and passes the fresh
    // state down.
    val state by viewModel.uiState.collectAsState()
    // Each HydrationAdded event received passes its beverageQuantity to the caller, which keeps
    // completion handling out of the screen.
    ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            is AddHydrationEvent.HydrationAdded -> {
                onHydrationAdded(event.beverageQuantity)
            }
        }
    }

    // OnBack calls onBack and is still passed to the view model afterwards, so the view model sees
    // every action, including back navigation.
    val onAction by rememberUpdatedState { action: AddHydrationAction ->
        if (action == AddHydrationAction.OnBack) {
            onBack()
        }
        viewModel.onAction(action)

    }

    AddHydrationScreen(
        state = state,
        onAction = onAction
    )

}

/**
 * Stateless, so it depends only on state and onAction; the no-op default lets the preview render
 * it without a view model.
 */
@Composable
fun AddHydrationScreen(
    state: AddHydrationState,
    onAction: (AddHydrationAction) -> Unit = {}
) {
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.hydration_feature_name),
                type = MHFTopBarType.SCREEN,
                backgroundColor = MHFTheme.color.nutrition.hydration,
                onBackClick = { onAction(AddHydrationAction.OnBack) }
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { innerPadding ->

        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives this column all the height the Finish button leaves, which keeps
            // the button at the bottom while the list fills the rest.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // White header with only the bottom corners rounded, sitting flush under the top
                // bar.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 20.dp,
                                bottomEnd = 20.dp
                            )
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.hydration_form_question),
                        modifier = Modifier.padding(25.dp),
                        style = MHFTheme.typography.heading.h3.copy(
                            color = MHFTheme.color.black,
                            textAlign = TextAlign.Center
                        )
                    )


                    // The left indicator tracks intake (state.total against state.goal) and the
                    // right one shows the goal, with the icon between them.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        WaterProgressIndicator(
                            currentAmount = state.total,
                            targetAmount = state.goal
                        )

                        Image(
                            painter = painterResource(R.drawable.ic_water_dashboard),
                            contentDescription = "Hydration icon",
                            modifier = Modifier.size(50.dp)
                        )

                        // With isGoal true, the progress and title ignore currentAmount, so the 1
                        // reaches only the log line.
                        WaterProgressIndicator(
                            isGoal = true,
                            currentAmount = 1,
                            targetAmount = state.goal
                        )

                    }
                }

                Spacer(Modifier.height(16.dp))

                // fillMaxSize inside the weighted column limits the list to the space left, so the
                // list scrolls and the button stays put.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {

                    // Each row's counter change is sent together with its own beverage, so the
                    // view model knows which drink the quantity belongs to.
                    items(state.beverages) { item ->

                        WaterIntakeRow(
                            state.hydrationHistories,
                            item
                        ) { data ->
                            onAction(
                                AddHydrationAction.OnHydrationQuantityChange(
                                    quantity = data,
                                    beverage = item
                                )
                            )
                        }
                    }
                }

            }
            // Enabled only once state.hydrationHistories has at least one entry, so an empty
            // submission cannot be sent.
            MHFButton(
                text = stringResource(R.string.finish),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                containerColor = MHFTheme.color.black,
                contentColor = Color.White,
                disabledContainerColor = MHFTheme.color.grey.grey,
                disabledContentColor = Color.White,
                onClick = {
                    onAction(AddHydrationAction.OnSubmit)

                },
                enabled = state.hydrationHistories.isNotEmpty()
            )
        }
    }
}

/**
 * Progress is currentAmount over targetAmount clamped to 0..1. For example, 150 of 200 gives 0.75,
 * and 250 of 200 gives 1.25, which is clamped to 1. A positive amount over a zero target divides
 * to Infinity and is also clamped to 1.
 */
@Composable
fun WaterProgressIndicator(
    isGoal: Boolean = false,
    currentAmount: Int,
    targetAmount: Int
) {
    val progress = (currentAmount.toFloat() / targetAmount).coerceIn(0f, 1f)
    // Debug output of the division, logged on every recomposition.
    Log.d(
        "WaterProgressIndicator",
        ":${currentAmount.toFloat()} / ${targetAmount.toFloat()}  = $progress "
    )
    GradientCircleBorderBox(
        size = 80.dp,
        borderWidth = 1.dp
    ) {
        // Draws a faint ring and a white circular fill behind the wave and the arc, so both sit on
        // a clean disc.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(5.5.dp, Color(0x2FEBEAEA), CircleShape)
                .background(Color.White, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // In goal mode the wave is fixed at half height. Titles read the amount as
            // centilitres, and 100 or more switches to litres: 150 becomes "1.5 L", 200 becomes
            // "2.0 L" and 75 stays "75 Cl".
            MHFWaveLoading(
                progress = if (isGoal) 0.5f else progress,
                topTitle = if (isGoal) {
                    if (targetAmount >= 100) {
                        "${targetAmount / 100f} L"
                    } else {
                        "$targetAmount Cl"
                    }
                } else {
                    if (currentAmount >= 100) {
                        "${currentAmount / 100f} L"
                    } else {
                        "$currentAmount Cl"
                    }
                },
                topTitleSize = 17.sp,
                waveColor = MHFTheme.color.nutrition.hydration,
                modifier = Modifier.size(70.dp)
            )
            // The arc is full in goal mode and otherwise matches the clamped progress. The
            // transparent track leaves the unfilled part of the circle undrawn.
            CircularProgressIndicator(
                progress = { if (isGoal) 1f else progress },
                color = MHFTheme.color.nutrition.hydration,
                trackColor = Color.Transparent,
                strokeWidth = 4.dp,
                modifier = Modifier.size(80.dp)
            )
        }

    }
}

/**
 * One card per beverage: its icon, its size in centilitres and its name, plus a counter seeded
 * from any quantity already logged for that beverage's type.
 */
@Composable
fun WaterIntakeRow(
    list: List<HydrationHistory>,
    item: Beverage,
    onValueChange: (Int) -> Unit
) {

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(67.dp)
                    .padding(4.dp)
                    .background(
                        color = MHFTheme.color.grey.greySoft,
                        shape = RoundedCornerShape(20.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A when expression on the enum with no else branch must cover every
                // HydrationType, so adding a type means adding a branch here.
                val icon = when (item.hydrationType) {
                    HydrationType.GLASS -> R.drawable.ic_water_25
                    HydrationType.SMALL_BOTTLE -> R.drawable.ic_water_50
                    HydrationType.BOTTLE -> R.drawable.ic_water_150
                    HydrationType.BIG_BOTTLE -> R.drawable.ic_water_200
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = item.name,
                    modifier = Modifier.size(48.dp)
                )
            }
            // Fixed gap between the icon tile and the text column; the text column then takes the
            // remaining width through weight.
            Spacer(modifier = Modifier.width(width = 16.dp))
            Column(
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // item.quantity is the serving size shown in centilitres, not the count the user
                // has logged.
                Text(
                    text = "${item.quantity} Cl",
                    style = MHFTheme.typography.body.xlarge.semiBold
                        .copy(color = MHFTheme.color.black)
                )
                // A null name shows as empty text rather than the string "null".
                Text(
                    text = item.name ?: "",
                    fontSize = 14.sp,
                    color = Color.Gray
                )
            }
            // The starting value matches a history entry by hydrationType rather than by beverage
            // identity, uses the first match and falls back to 0 when none exists. Two beverages
            // sharing a type would therefore start from the same logged quantity.
            MHFCounter(
                modifier = Modifier
                    .padding(vertical = 5.5.dp, horizontal = 10.dp)
                    .align(Alignment.Top),
                initialValue = list.find { it.beverage?.hydrationType == item.hydrationType }?.quantity
                    ?: 0,
                onValueChange = {
                    onValueChange(it)
                }
            )
        }
    }
}


/**
 * Renders the screen with a default AddHydrationState and the no-op action handler, so no view
 * model or injection is needed.
 */
@Preview
@Composable
fun HydrationScreenPreview() {
    MaterialTheme {
        AddHydrationScreen(state = AddHydrationState())
    }

}
