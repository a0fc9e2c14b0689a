/*
 * Draws a nutrition pie chart from the portions in a FormNutritionState. It first emits a 226 dp
 * circle with a gradient border and a white-to-grey radial fill, then a 200 dp box holding the
 * chart; both use the modifier passed in. Each portion becomes one slice, colored by its group and
 * labelled with its value.
 */
package com.evmedex.features.nutrision.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evmedex.features.nutrision.domain.models.Portion
import com.evmedex.features.nutrision.presentation.form.FormNutritionState
import com.evmedex.features.nutrision.presentation.form.GradientCircleBorderBox
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.himanshoe.charty.common.ChartColor
import com.himanshoe.charty.pie.PieChart
import com.himanshoe.charty.pie.model.PieChartData

@Composable
fun ChartyPieChart(modifier: Modifier = Modifier, state: FormNutritionState) {
    // The ring and the chart box are emitted one after the other, not nested, so their placement
    // depends on the caller's layout.
    GradientCircleBorderBox(
        modifier = modifier,
        size = 226.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color.White,
                            MHFTheme.color.grey.greySoft,
                            MHFTheme.color.grey.greyLight
                        ),
                    ),
                    shape = CircleShape
                )
                .border(1.5.dp, Color(0x2FEBEAEA), CircleShape)
        )
    }

    Box(modifier = modifier.size(200.dp), contentAlignment = Alignment.Center) {

        // Because the when produces a value, it must cover every portion group. The list keeps the
        // order of state.portions, so colors[index] below matches each slice to its own portion.
        val colors = state.portions.map { portion ->
            when (portion.group) {
                Portion.PortionGroup.FRUIT -> MHFTheme.color.nutrition.fruit
                Portion.PortionGroup.CEREAL -> MHFTheme.color.nutrition.cereal
                Portion.PortionGroup.PROTEIN -> MHFTheme.color.nutrition.protein
                Portion.PortionGroup.OTHER -> MHFTheme.color.nutrition.other
            }
        }

        PieChart(
            data = {
                state.portions.mapIndexed { index, portion ->
                    val color = colors[index]
                    // Each slice fades from its group color to that color at 60% alpha. The label
                    // uses one decimal and the default locale's decimal mark, so 33.333 gives
                    // "33.3%". Exactly 0f gets an empty label, but 0.01 still shows "0.0%".
                    PieChartData(
                        portion.value,
                        ChartColor.Gradient(
                            listOf(
                                color,
                                color.copy(alpha = .6f),
                            )
                        ),
                        ChartColor.Solid(Color.White),
                        if (portion.value != 0f) "${"%.1f".format(portion.value)}%" else ""
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
