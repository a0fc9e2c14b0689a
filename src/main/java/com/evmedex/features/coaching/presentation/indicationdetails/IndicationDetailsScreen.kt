/*
 * Shows one coaching indication's sessions as a scrollable list. IndicationDetailsRoot asks the
 * view model to load the given id, collects its ui state and passes it to the stateless
 * IndicationDetailsScreen. That screen shows a spinner while the state is null. Otherwise it
 * builds a top bar whose title and colour depend on the id, then lists two sections: available
 * sessions, which open on tap, and locked sessions, whose taps do nothing. SessionCard draws each
 * row's title and percentage progress, and the preview feeds the screen sample data.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFProgressIndicator
import com.evmedex.mhf.designsystem.components.MHFH5Text
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun IndicationDetailsRoot(
    viewModel: IndicationDetailsViewModel = hiltViewModel(),
    indicationId: Int,
    onBack: () -> Unit,
    onOpenSession: (Int) -> Unit
) {
    // Keyed on indicationId, so load runs on first composition and again only when the id changes,
    // not on every recomposition.
    LaunchedEffect(key1 = indicationId) {
        viewModel.load(indicationId)
    }
    // collectAsState with no initial value reads the StateFlow's current value, and each new
    // emission recomposes the root and hands the fresh state down.
    val state = viewModel.ui.collectAsState().value

    IndicationDetailsScreen(
        indicationId = indicationId,
        state = state,
        onBack = onBack,
        onOpenSession = onOpenSession
    )
}

@Composable
fun IndicationDetailsScreen(
    indicationId: Int,
    state: IndicationDetailUi?,
    onBack: () -> Unit,
    onOpenSession: (Int) -> Unit
) {
    if (state == null) {
        // Placeholder si on vient d’arriver sans load()
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // Returning early from the composable skips the Scaffold entirely until a non-null state
        // arrives.
        return
    }

    // Only id 4 picks the sleep title and every other id, including 3, gets the other string.
    // Newlines are swapped for spaces so a two-line resource such as "A\nB" becomes "A B" in the
    // single-line bar.
    val title = when (indicationId) {
        4 -> stringResource(id = R.string.sleep_coaching)
        else -> stringResource(id = R.string.ap_coaching)
    }.replace("\n", " ")

    Scaffold(
        topBar = {
            MHFTopBar(
                type = MHFTopBarType.SCREEN,
                title = title ,
                onBackClick = onBack,
                backgroundColor =
                    when(indicationId) {
                    // The colour mapping differs from the title mapping: id 3 gets the physical
                    // activity colour but still the generic title, and ids other than 3 or 4 fall
                    // back to the accent blue.
                    3 -> MHFTheme.color.physicalActivity
                    4 -> MHFTheme.color.sleep
                        else -> MHFTheme.color.blue.accent
                },
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // Disponibles
            if (state.available.isNotEmpty()) {
                // The numbered heading appears only when available sessions exist, e.g. id 3 with
                // title "Marche" renders "3. Marche".
                item {
                    IndicationNameWithNumber(indicationId.toString(), state.title)
                }
                // The callback receives the session's id, not its position in the list.
                items(state.available) { sess ->
                    SessionCard(
                        data = sess,
                        locked = false,
                        onOpen = { onOpenSession(sess.id) }
                    )
                }
            }

            // Bloquées
            if (state.locked.isNotEmpty()) {
                // The locked header reuses state.title without the number and in a lighter grey.
                // If both lists are empty, only the top bar is shown.
                item {
                    LockedHeader(indicationTitle = state)
                }
                // Passing locked = true both greys the percentage and blocks onOpen inside
                // SessionCard, so the no-op lambda is a second guard.
                items(state.locked) { sess ->
                    SessionCard(
                        data = sess,
                        locked = true,
                        onOpen = { /* no-op */ }
                    )
                }
            }
        }
    }
}

@Composable
private fun SessionCard(
    data: SessionRowUi,
    locked: Boolean,
    onOpen: () -> Unit
) {
    // This colour is used only for the percentage text, not for the progress bar.
    val color = when {
        locked -> MHFTheme.color.grey.greyMedium
        else -> MHFTheme.color.blue.accent
    }
    Card(
        onClick = { if (!locked) onOpen() },
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.White
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The review title is used only for unlocked rows with showReviewChip set. indexLabel
            // is uppercased before formatting, e.g. "session 1" becomes "SESSION 1".
            if (locked || !data.showReviewChip)
                MHFH5Text(
                    text = stringResource(
                        R.string.session_title,
                        data.indexLabel.uppercase()
                    ),
                    color = MHFTheme.color.grey.grey
                )
            else
                MHFH5Text(
                    text = stringResource(
                        R.string.session_review_title,
                        data.indexLabel.uppercase()
                    ),
                    color = MHFTheme.color.grey.grey
                )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Converting to Float before dividing matters: 75 / 100 in Int arithmetic gives 0,
                // while 75f / 100 gives 0.75. weight(1f) lets the bar fill whatever width the
                // spacer and text leave.
                MHFProgressIndicator(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    progress = data.progress.toFloat() / 100
                )
                Spacer(Modifier.width(16.dp))
                // Shows the raw integer, so a progress of 75 reads "75%".
                Text(
                    text = "${data.progress}%",
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = color.copy(alpha = .8f)
                    )
                )
            }
        }
    }
}

@Composable
private fun IndicationNameWithNumber(number: String, name: String) {
    // Joins number and name with a dot, so "1" and "Nutrition" render "1. Nutrition".
    MHFH5Text(
        text = "$number. $name",
        color = MHFTheme.color.grey.grey,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
private fun LockedHeader(indicationTitle: IndicationDetailUi) {
    // Receives the whole ui state but reads only its title.
    MHFH5Text(
        text = indicationTitle.title,
        color = MHFTheme.color.grey.greyMedium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * Uses id 1, so the bar shows the generic title and accent colour, with one available card and one
 * locked card built from positional SessionRowUi arguments.
 */
@Preview(showBackground = true)
@Composable
fun IndicationDetailsScreenPreview() {
    // 1. Données de test "roulées"
    val previewData = com.evmedex.features.coaching.presentation.indicationdetails.IndicationDetailUi(
        title = "Indication Nutrition",
        description = "Apprenez les bases de la nutrition avec votre coach.",
        coachImageUrl = null,
        nurseName = "Camille Durand",
        available = listOf(
            com.evmedex.features.coaching.presentation.indicationdetails.SessionRowUi(
                1,
                "Session 1",
                "Découvrir la nutrition",
                75,
                true,
                true
            )
        ),
        locked = listOf(
            com.evmedex.features.coaching.presentation.indicationdetails.SessionRowUi(
                2,
                "Session 2",
                "Découvrir la nutrition",
                75,
                true,
                false
            )
        )
    )

    // 2. Affichage avec les données de test
    IndicationDetailsScreen(
        indicationId = 1,
        state = previewData,
        onBack = {},
        onOpenSession = {}
    )
}
