/*
 * Shows a white card with a title and one button for each meal type, so the user can pick a meal
 * for the nutrition form. Data flows one way. The screen reads only state.selectedMealType to
 * decide which button is highlighted. A tap does not change anything locally; it sends
 * FormNutritionAction.OnMealSelected through onAction, and the highlight moves only after the
 * caller passes back a state with the new selection.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Stateless composable. Every value comes from its parameters or from the theme, so it recomposes
 * only when state changes.
 */
@Composable
fun MealSelectionScreen(
    state: FormNutritionState,
    onAction: (FormNutritionAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card keeps 16dp at each side and 24dp above and below, and its content gets another
        // 24dp of inner padding.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.select_meal_title),
                    style = MHFTheme.typography.heading.h4.copy(
                        color = MHFTheme.color.black,
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Buttons are spaced 12dp apart. Each button also has 4dp of its own vertical
                // padding, so the visible gap between two buttons is 20dp.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Rows are indexed by the enum's declaration order, so a new MealType entry
                    // adds a button automatically. Because the when expressions below are
                    // exhaustive, it will not compile until those branches are added.
                    items(NutritionHistory.MealType.entries.size) { index ->

                        val meal = NutritionHistory.MealType.entries[index]
                        // Only the entry equal to state.selectedMealType is highlighted; if none
                        // matches, every button keeps the grey light background.
                        val isSelected = state.selectedMealType == meal

                        // Selected rows use the nutrition accent colour; all others use the light
                        // grey.
                        val backgroundColor =
                            if (isSelected) {
                                MHFTheme.color.nutrition.main
                            } else {
                                MHFTheme.color.grey.greyLight
                            }

                        // Texto según estado
                        val textColor =
                            when (meal) {
                                NutritionHistory.MealType.BREAKFAST,
                                NutritionHistory.MealType.LUNCH,
                                NutritionHistory.MealType.DINNER,
                                -> if (isSelected) {
                                    Color.White
                                } else {
                                    Color.Black
                                }

                                NutritionHistory.MealType.NONE,
                                -> if (isSelected) {
                                    Color.White
                                } else {
                                    Color.Black
                                }
                            }

                        // Enabled buttons use containerColor and contentColor, so backgroundColor
                        // and textColor are what the user sees.
                        val buttonColors = ButtonDefaults.buttonColors(
                            containerColor = backgroundColor,
                            contentColor = textColor,
                            disabledContainerColor = MHFTheme.color.background.greenBackground.copy(alpha = 0.4f),
                            disabledContentColor = MHFTheme.color.grey.grey,
                        )

                        // The button occupies 175 by 50dp. Because the padding comes after height
                        // in the modifier chain, the drawn surface is 50 - 2 × 4 = 42dp tall.
                        Button(
                            onClick = {
                                onAction(FormNutritionAction.OnMealSelected(meal))
                            },
                            modifier = Modifier
                                .width(175.dp)
                                .height(50.dp)
                                .padding(horizontal = 0.dp, vertical = 4.dp),
                            shape = RoundedCornerShape(20.dp),
                            colors = buttonColors,
                            border = BorderStroke(1.dp, MHFTheme.color.grey.greySoft),
                        ) {
                            // Maps each meal type to its localized label from the design-system
                            // resources.
                            val mealTypeText = when (meal) {
                                NutritionHistory.MealType.BREAKFAST -> stringResource(R.string.break_fast)
                                NutritionHistory.MealType.LUNCH -> stringResource(R.string.lunch)
                                NutritionHistory.MealType.DINNER -> stringResource(R.string.dinner)
                                NutritionHistory.MealType.NONE -> stringResource(R.string.nothing)
                            }
                            Text(
                                text = mealTypeText,
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Renders the screen with a default FormNutritionState and an onAction that does nothing, so taps
 * in the preview have no effect.
 */
@Preview
@Composable
fun MealSelectionScreenPreview() {
    MealSelectionScreen(state = FormNutritionState(), onAction = {})
}
