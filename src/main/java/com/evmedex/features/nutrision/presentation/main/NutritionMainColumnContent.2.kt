package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.components.MHFDashedDivider
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.util.Calendar

/** Card content: weekly hydration chart followed by the details of the selected bar. */
@Composable
internal fun ColumnScope.NutritionMainColumnContent(
    state: NutritionMainState,
    onAction: (NutritionMainAction) -> Unit
) {
    Column {
        // Both callbacks are remembered against onAction, so recomposition keeps the same lambda
        // instances until onAction changes.
        HydrationWeeklyChart(
            modifier = Modifier.height(250.dp),
            hydrationHistories = state.hydrationHistories,
            goalMl = state.hydrationGoal,
            onPeriodChange = remember(onAction) {
                { startDate: Calendar, endDate: Calendar ->
                    onAction(NutritionMainAction.OnHydrationPeriodChange(startDate, endDate))
                }
            },
            onBarSelected = remember(onAction) {
                { date: Long, value: Int ->
                    onAction(NutritionMainAction.OnHydrationBarSelected(date, value))
                }
            }
        )

        // A null selection hides both the divider and the details row.
        state.selectedHydration?.let { hydration ->
            MHFDashedDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MHFTheme.color.grey.greyMedium
            )

            // Totals under 100 are shown as-is in Cl, and from 100 up they are divided by 100 and
            // shown in litres, so 75 gives "75 Cl" and 250 gives "2.5 L".
            val hydrationValue = if (hydration.total < 100) {
                "${hydration.total} Cl"
            } else {
                "${hydration.total.toFloat() / 100} L"
            }

            // Scores 0–49 use the error colour and 50–79 the warning colour, and every other score
            // uses the success colour, including negative scores.
            HydrationItem(
                value = hydrationValue,
                label = hydration.dateFormatted,
                modifier = Modifier.padding(horizontal = 16.dp),
                valueColor = when (hydration.score) {
                    in 0..49 -> MHFTheme.color.status.error
                    in 50..79 -> MHFTheme.color.status.warning
                    else -> MHFTheme.color.status.success
                }
            )
        }
    }
}
