/*
 * Renders the nutrition screen's calendar and meal list, plus the hydration card, from a
 * NutritionMainState. Every user event goes back through onAction as a NutritionMainAction, and
 * the state itself is only read. Meals of type NONE are dropped and the rest are grouped by date,
 * so each day gets one weekly-calendar marker coloured by its average score. When the selected day
 * has ingredients, a date header with an info button is shown above each meal's header and
 * ingredient names. The hydration card shows a weekly chart against the goal and, once a bar is
 * selected, that bar's amount with a score colour. Both use the same bands: 0–49 is error, 50–79
 * is warning, and anything else is success.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.presentation.form.toString
import com.evmedex.features.nutrision.presentation.model.IngredientCategoryUIModel
import com.evmedex.mhf.designsystem.components.MHFDashedDivider
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.mhfcalendar.MHFWeeklyCalendar
import com.evmedex.mhf.designsystem.components.mhfcalendar.NutritionCalendarEvent
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.utils.format
import java.util.Calendar

/**
 * Holds the state and the action callback, so the composable body below only needs a ColumnScope
 * receiver to be called.
 */
internal class NutritionMainColumnContent(
    private val state: NutritionMainState,
    private val onAction: (NutritionMainAction) -> Unit,
) {
    /**
     * The ColumnScope receiver is never used inside, which is why the lint warning is suppressed.
     */
    @Suppress("UnusedReceiverParameter")
    @Composable
    fun ColumnScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Meals of type NONE are excluded here, so they neither create calendar markers nor
            // change a day's average.
            val nutritionHistoryList = state.nutritionHistories.filter { nutritionHistory -> nutritionHistory.mealType != NutritionHistory.MealType.NONE }

            // Each distinct date value becomes one key and so one marker, and a group always holds
            // at least one meal, so the division below never divides by zero.
            val historyByDay = nutritionHistoryList.groupBy { it.date }

            // The average meal score of a day decides the colour of its calendar marker.
            val nutritionEvents = historyByDay.map { (date, foodsInDay) ->
                val avgScore = foodsInDay.map { it.score }.sum() / foodsInDay.size
                // For example, scores 40 and 90 average 65 and give warning. An average below 0
                // matches neither range and falls through to success, as does any average above
                // 79.
                val eventColor: Color = when (avgScore) {
                    in 0..49 -> MHFTheme.color.status.error
                    in 50..79 -> MHFTheme.color.status.warning
                    else -> MHFTheme.color.status.success
                }
                // One event per grouped date; days with no kept meals get no marker.
                NutritionCalendarEvent(date, eventColor)
            }

            // Week changes and date taps are only forwarded; the new histories and selection
            // arrive through a later state.
            MHFWeeklyCalendar(
                onWeekChange = { startDate, endDate -> onAction(NutritionMainAction.OnNutritionPeriodChange(startDate, endDate)) },
                onDateSelected = { date -> onAction(NutritionMainAction.OnDateSelected(date)) },
                events = nutritionEvents
            )

            // The divider, date header and info icon appear only when the selected day has
            // ingredients, while the LazyColumn below is composed either way.
            if (state.dateIngredients.isNotEmpty()) {
                MHFDashedDivider(
                    color = MHFTheme.color.grey.greyMedium
                )

                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows an empty string when no date is selected.
                    MHFH4Text(
                        text = state.selectedDate?.format("EEE dd, MMMM") ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = 8.dp
                            ),
                        color = MHFTheme.color.black
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            // The icon has no content description, so the only way to reach the
                            // day result dialog is this click.
                            onAction(NutritionMainAction.ShowDayResultDialog)
                        },
                        tint = MHFTheme.color.black
                    )
                }
            }

            // heightIn caps the list at 300dp, so longer days scroll inside the list instead of
            // growing the column.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .heightIn(max = 300.dp)
            ) {
                // Each category adds two unkeyed items, the header and then its ingredients, so
                // items are identified by position.
                state.dateIngredients.forEach { ingredient ->

                    item {
                        IngredientCategoryHeader(
                            ingredient = ingredient,
                            state = state,
                            onAction = onAction
                        )
                    }

                    item { IngredientCategoryItems(ingredient) }
                }
            }
        }
    }
}

/** Meal type with the colour of its score, and an edit button that reopens the meal. */
@Composable
private fun IngredientCategoryHeader(
    ingredient: IngredientCategoryUIModel,
    state: NutritionMainState,
    onAction: (NutritionMainAction) -> Unit,
) {
    val mealType: NutritionHistory.MealType? = ingredient.mealType
    Row(verticalAlignment = Alignment.CenterVertically) {
        CategoryHeader(
            score = ingredient.score,
            quantity = mealType.toString(),
            modifier = Modifier.weight(1f)
        )
        // The edit action carries the category's id, so the handler can reopen that specific meal.
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier.clickable { onAction(NutritionMainAction.OnEditClick(ingredient.id)) },
            tint = MHFTheme.color.black
        )
    }
}

/** The meal's ingredients, one name a line. */
@Composable
private fun IngredientCategoryItems(ingredient: IngredientCategoryUIModel) {
    // The 26dp start padding indents the names under the meal header.
    Column(modifier = Modifier.padding(start = 26.dp)) {
        ingredient.ingredients.forEach {
            Text(
                text = it.name,
                style = MHFTheme.typography.body.large.regular.copy(color = MHFTheme.color.black)
            )
        }
    }
}

/** Card content: weekly hydration chart followed by the details of the selected bar. */
@Composable
internal fun ColumnScope.HydrationHabitsCardContent(
    state: NutritionMainState,
    onAction: (NutritionMainAction) -> Unit
) {
    Column {
        // remember(onAction) keeps the same callback instances across recompositions until
        // onAction itself changes.
        HydrationWeeklyChart(
            modifier = Modifier.height(250.dp),
            hydrationHistories = state.hydrationHistories,
            goal = state.hydrationGoal.toFloat(),
            onWeekChange = remember(onAction) {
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

        // The divider and details appear only after a bar has been selected.
        state.selectedHydration?.let { hydration ->
            MHFDashedDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MHFTheme.color.grey.greyMedium
            )

            // Totals below 100 are shown as centilitres, such as 80 as "80 Cl". From 100 up they
            // are divided by 100 as a Float, so 150 becomes "1.5 L" and 100 becomes "1.0 L".
            val hydrationValue = if (hydration.total < 100) {
                "${hydration.total} Cl"
            } else {
                "${hydration.total.toFloat() / 100} L"
            }

            // The colour uses the same score bands as the calendar markers.
            HydrationItem(
                amountLiters = hydrationValue,
                dateLabel = hydration.dateFormatted,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = when (hydration.score) {
                    in 0..49 -> MHFTheme.color.status.error
                    in 50..79 -> MHFTheme.color.status.warning
                    else -> MHFTheme.color.status.success
                }
            )
        }
    }
}
