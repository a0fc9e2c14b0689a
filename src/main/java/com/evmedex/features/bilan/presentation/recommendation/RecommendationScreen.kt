/*
 * Shows the result of a bilan survey: one highlighted recommended category, then a button for each
 * other category. RecommendationScreenRoot reads the state from a Hilt view model and hands it to
 * the stateless RecommendationScreen, which only lays it out. Every category button reports the
 * same kind of value to navigateToIntro: the category's BilanCategoryKind converted by
 * toSecondaryKindName. The view model is never called back. The finish action simply forwards to
 * onNextClick.
 */
package com.evmedex.features.bilan.presentation.recommendation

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
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toSecondaryKindName
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Entry point used by navigation; the default argument obtains the view model through Hilt, and
 * callers can pass their own instance instead.
 */
@Composable
fun RecommendationScreenRoot(
    viewModel: RecommendationScreenViewModel = hiltViewModel(),
    navigateToIntro: (categoryName: String) -> Unit,
    onNextClick: () -> Unit
) {
    // collectAsState subscribes to the view model's flow, and delegating with by recomposes this
    // function whenever a new state is emitted.
    val uiState by viewModel.uiState.collectAsState()
    RecommendationScreen(
        state = uiState,
        navigateToIntro = navigateToIntro,
        onNextClick = onNextClick
    )
}

/**
 * Stateless layout, so it can be previewed or tested with a hand-built
 * RecommendationSurveyScoreState and lambdas, without a view model.
 */
@Composable
fun RecommendationScreen(
    state: RecommendationSurveyScoreState,
    navigateToIntro: (categoryName: String) -> Unit,
    onNextClick: () -> Unit
) {
    // The finish button sits in bottomBar, outside the loading check, so it stays visible and
    // clickable while isLoading is true and the body is empty.
    Scaffold(
        topBar = {},
        containerColor = MHFTheme.color.grey.greySoft,
        bottomBar = {
            MHFButton(
                text = stringResource(R.string.finish),
                onClick = { onNextClick.invoke() },
                shape = RoundedCornerShape(18.dp),
                containerColor = MHFTheme.color.black,
                contentColor = MHFTheme.color.white,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp)
            )
        },
        content = { paddingValues ->
            val scrollState = rememberScrollState()

            if (!state.isLoading) {
                // The two padding calls come before verticalScroll, so the Scaffold insets plus
                // 16dp are applied outside the scrolling area rather than scrolling away with the
                // content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(16.dp)
                        .verticalScroll(scrollState),
                ) {
                    // The card is always drawn once loading ends. When no category is recommended
                    // it is an empty white card with only its inner padding.
                    Card(
                        shape = RoundedCornerShape(20.dp),
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(Color.White),
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 18.dp, vertical = 24.dp)
                            ) {
                                // Everything in this block uses the recommended category. A null
                                // recommendedSurveyCategory skips both the analysis text and its
                                // button.
                                state.recommendedSurveyCategory?.let { recommendedCategory ->
                                    Text(
                                        text = stringResource(
                                            R.string.analysis_message,
                                            recommendedCategory.title
                                        ),
                                        modifier = Modifier.padding(bottom = 24.dp),
                                        color = Color.Black,
                                        lineHeight = 20.sp,
                                        style = MHFTheme.typography.body.large.regular.copy(
                                            color = MHFTheme.color.black,
                                            textAlign = TextAlign.Center,
                                        ),
                                    )

                                    // The label joins the recommendation string, a space and the
                                    // category title, for example "Recommendation Sleep" when the
                                    // title is Sleep. The click passes the converted kind name,
                                    // not that title. The background requires colorHex to be
                                    // non-null and in a format toColorInt accepts, such as
                                    // "#RRGGBB"; otherwise building the button throws during
                                    // composition.
                                    MHFButton(
                                        text = stringResource(R.string.recommendation) +
                                                " ${recommendedCategory.title}",
                                        onClick = {
                                            navigateToIntro.invoke(recommendedCategory.category.bilanCategory.toSecondaryKindName())
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 8.dp),
                                        containerColor = Color(recommendedCategory.category.colorHex!!.toColorInt()),
                                        tint = MHFTheme.color.white,
                                        leftIcon = R.drawable.face_anxious_off
                                    )
                                }
                            }
                        }
                    )

                    // Fixed 24dp gap between the recommended card and the list of other
                    // categories.
                    Spacer(modifier = Modifier.height(24.dp))

                    // Its Column centres children horizontally so the heading is centred. The
                    // full-width buttons fill the row regardless.
                    Card(
                        shape = RoundedCornerShape(20.dp),
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = CardDefaults.cardColors(Color.White),
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 18.dp, vertical = 24.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                MHFH4Text(
                                    text = stringResource(R.string.choose_another_axis),
                                    modifier = Modifier.padding(bottom = 16.dp),
                                    color = MHFTheme.color.black
                                )

                                // One button is emitted per entry, in list order. An empty
                                // otherCategories leaves just the heading in this card.
                                state.otherCategories.forEach { otherCategory ->
                                    val startText =
                                        when (otherCategory.category.bilanCategory) {
                                            // The label is chosen by category kind. Both nutrition
                                            // kinds share the same text. Any kind not listed here
                                            // gets an empty string, so its button is still shown
                                            // but with no label text.
                                            BilanCategoryKind.NUTRITION_ADULTE -> stringResource(
                                                R.string.connect_to_nutrition
                                            )

                                            BilanCategoryKind.NUTRITION_MINEUR -> stringResource(
                                                R.string.connect_to_nutrition
                                            )

                                            BilanCategoryKind.ACTIVITE_PHYSIQUE -> stringResource(
                                                R.string.focus_physical_activity
                                            )

                                            BilanCategoryKind.SOMMEIL -> stringResource(
                                                R.string.how_sleep_works
                                            )

                                            BilanCategoryKind.STRESS -> stringResource(R.string.focus_stress)
                                            else -> ""
                                        }
                                    // Same navigation and colour rules as the recommended button:
                                    // the click passes toSecondaryKindName of the kind, and
                                    // colorHex must be present and parseable.
                                    MHFButton(
                                        text = startText,
                                        onClick = {
                                            navigateToIntro.invoke(otherCategory.category.bilanCategory.toSecondaryKindName())

                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 8.dp),
                                        containerColor = Color(otherCategory.category.colorHex!!.toColorInt()),
                                        tint = MHFTheme.color.white,
                                        leftIcon = when (otherCategory.category.bilanCategory) {
                                            // The adult and minor nutrition kinds share one meal
                                            // icon. Kinds not matched below pass null as leftIcon.
                                            BilanCategoryKind.NUTRITION_ADULTE -> R.drawable.ic_meal
                                            BilanCategoryKind.NUTRITION_MINEUR -> R.drawable.ic_meal
                                            BilanCategoryKind.ACTIVITE_PHYSIQUE -> R.drawable.ic_physical
                                            BilanCategoryKind.STRESS -> R.drawable.ic_sleep_rituals
                                            BilanCategoryKind.SOMMEIL -> R.drawable.ic_sleep_exercise
                                            else -> null
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }

        }
    )
}
