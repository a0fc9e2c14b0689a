/*
 * Builds the nutrition main screen's list item: a food journal header with an optional snack
 * button, a white card filled by NutritionMainColumnContent, a hydration habits header and card
 * filled by HydrationHabitsCardContent, then a hydration goal card. Every part reads the same
 * NutritionMainState and sends user events through the same onAction callback, so this class keeps
 * no state of its own. Content is an extension on LazyItemScope, so it can only be called from
 * inside a lazy list item.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFSetYourGoalCard
import com.evmedex.mhf.designsystem.components.MHFTextButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The state and callback are fixed when the object is built. To show new state, a new instance
 * must be created and its Content called again.
 */
internal class NutritionMainLazyItem(
    private val state: NutritionMainState,
    private val onAction: (NutritionMainAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.food_journal),
                style = MHFTheme.typography.heading.h4.copy(
                    color = MHFTheme.color.black,
                ),
            )
            // The snack button appears only while state.hasSnackToday is false. Tapping it sends a
            // navigation action to the survey.
            if (!state.hasSnackToday) {
                MHFTextButton(
                    text = stringResource(R.string.snack),
                    leftIcon = R.drawable.ic_meal,
                    style = MHFTheme.typography.body.large.bold,
                    contentColor = MHFTheme.color.nutrition.main,
                    onClick = {
                        onAction(NutritionMainAction.Navigation.ToSurvey)
                    },
                )
            }
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = {
                with(NutritionMainColumnContent(state, onAction)) { invoke() }
            },
        )

        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.hydration_habits),
            style = MHFTheme.typography.heading.h4.copy(
                color = MHFTheme.color.black,
            ),
        )

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = {
                HydrationHabitsCardContent(
                    state = state,
                    onAction = onAction,
                )
            },
        )

        MHFSetYourGoalCard(
            modifier = Modifier.padding(top = 16.dp),
            goal = "${state.hydrationGoal.toFloat() / 100} L",
            iconBackgroundColor = MHFTheme.color.nutrition.hydration,
            enabledSwitchColor = MHFTheme.color.blue.main,
            onGoalClick = {
                onAction(NutritionMainAction.OnHydrationGoalClick)
            },
        )
    }
}
