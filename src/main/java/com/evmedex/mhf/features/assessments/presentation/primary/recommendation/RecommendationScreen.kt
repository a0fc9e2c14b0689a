/*
 * Renders the screen that follows a scored survey. A root composable reads the view model's
 * uiState and passes it to a stateless screen. That screen draws one card for the recommended
 * category and a second card listing the other categories. Every category button passes its
 * bilanCategory name to navigateToIntro, while the bottom finish button calls onNextClick. The
 * only state kept here is the scroll position, so the whole screen is redrawn from each new
 * uiState value.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Wires the screen to its view model; by default hiltViewModel supplies the instance scoped to the
 * nearest ViewModelStoreOwner, and a caller may pass its own instead.
 */
@Composable
fun RecommendationScreenRoot(
    viewModel: RecommendationScreenViewModel = hiltViewModel(),
    navigateToIntro: (String) -> Unit,
    onNextClick : () -> Unit
) {
    // collectAsState with no initial argument reads a StateFlow's current value, so the first
    // frame already shows whatever state the view model holds.
    val uiState by viewModel.uiState.collectAsState()

    // Keeping the drawing code free of the view model lets it be previewed or tested with a
    // hand-built RecommendationSurveyScoreState.
    RecommendationScreen(
        state = uiState,
        navigateToIntro = navigateToIntro,
        onNextClick = onNextClick
    )
}

/**
 * Stateless: everything shown comes from state, and every user action leaves through the two
 * callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecommendationScreen(
    state: RecommendationSurveyScoreState,
    navigateToIntro: (String) -> Unit,
    onNextClick: () -> Unit
) {
    // The top bar slot is empty, so content starts at the top; the scaffold measures the bottom
    // button and reports its height through paddingValues.
    Scaffold(
        topBar = { },
        bottomBar = {
            MHFButton(
                text = stringResource(id = R.string.finish),
                onClick = onNextClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp),
                shape = RoundedCornerShape(18.dp),
                containerColor = MHFTheme.color.black,
                contentColor = MHFTheme.color.white,
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { paddingValues ->
        val scrollState = rememberScrollState()

        // The padding modifiers come before verticalScroll, so the scaffold inset and the 16 dp
        // margin stay fixed while the cards scroll inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(scrollState)
        ) {
            // Première card - Recommendation principale
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // The padding lives on this inner column rather than on the card, so the card's
                // white background reaches its rounded edges.
                Column(
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 24.dp)
                ) {
                    // With no recommended category the first card is still drawn, but it stays an
                    // empty padded box; the null check also lets the lines below use the category
                    // without safe calls.
                    if (state.recommendedSurveyCategory != null) {
                        // A null title is formatted into analysis_message as an empty string
                        // rather than failing.
                        Text(
                            text = stringResource(
                                id = R.string.analysis_message,
                                state.recommendedSurveyCategory.title ?: ""
                            ),
                            style = MHFTheme.typography.body.large.regular.copy(
                                color = MHFTheme.color.black,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier.padding(bottom = 24.dp),
                            color = Color.Black,
                            lineHeight = 20.sp
                        )

                        // colorHex must be non-null and in a form toColorInt accepts, such as
                        // "#FF8800"; a null value throws at the !! and an unparsable string throws
                        // from the parser, both during composition.
                        MHFButton(
                            text = "Recommandation: " + (state.recommendedSurveyCategory.title ?: ""),
                            onClick = {
                                navigateToIntro(state.recommendedSurveyCategory.bilanCategory.name)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            containerColor = Color(state.recommendedSurveyCategory.colorHex!!.toColorInt()),
                            leftIcon = R.drawable.face_anxious_off
                        )

                    }
                }
            }

            // Keeps a fixed 24 dp gap between the two cards, whatever the first card contains.
            Spacer(modifier = Modifier.height(24.dp))

            // Deuxième card - Autres axes à travailler
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // Centering applies to the heading; the buttons fill the width anyway.
                Column(
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The heading is shown even when otherCategories is empty. Below it, each
                    // category's name picks the button label and icon, and the two nutrition names
                    // share both. Any other name gets an empty label and no icon, yet it still
                    // navigates with that name. As with the recommended button, colorHex must be a
                    // parsable color for every listed category.
                    MHFH4Text(
                        text = stringResource(id = R.string.choose_another_axis),
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = MHFTheme.color.black,
                    )

                    // Liste des autres axes basée sur les vraies données
                    state.otherCategories.forEach { category ->
                        MHFButton(
                            text = when (category.bilanCategory.name) {
                                "STRESS" -> stringResource(R.string.focus_stress)
                                "SOMMEIL" -> stringResource(R.string.how_sleep_works)
                                "NUTRITION_ADULTE" -> stringResource(R.string.connect_to_nutrition)
                                "NUTRITION_MINEUR" -> stringResource(R.string.connect_to_nutrition)
                                "ACTIVITE_PHYSIQUE" -> stringResource(R.string.focus_physical_activity)
                                else -> ""
                            },
                            onClick = { navigateToIntro(category.bilanCategory.name) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            containerColor = Color(category.colorHex!!.toColorInt()),
                            leftIcon = when (category.bilanCategory.name) {
                                "STRESS" -> R.drawable.ic_sleep_rituals
                                "SOMMEIL" -> R.drawable.ic_sleep_exercise
                                "NUTRITION_ADULTE" -> R.drawable.ic_meal
                                "NUTRITION_MINEUR" -> R.drawable.ic_meal
                                "ACTIVITE_PHYSIQUE" -> R.drawable.ic_physical
                                else -> null
                            }
                        )
                    }
                }
            }
        }
    }
}
