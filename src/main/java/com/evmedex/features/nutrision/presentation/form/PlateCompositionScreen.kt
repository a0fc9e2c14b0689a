/*
 * Builds a scrollable plate-composition screen from a FormNutritionState and sends slider changes
 * back through onAction. The screen is a single column with a title, then a pie chart overlaid by
 * arc labels and a three-color ring, then a recommendations heading and a fixed proportion bar,
 * and last a portions slider. The pie chart and the slider read state, and only the slider emits
 * actions. The ring and the bar draw constant proportions that do not depend on state.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.presentation.component.ChartyPieChart
import com.evmedex.features.nutrision.presentation.form.FormNutritionAction
import com.evmedex.features.nutrision.presentation.form.FormNutritionState
import com.evmedex.mhf.designsystem.components.MHFArcText
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun PlateCompositionScreen(
    state: FormNutritionState, onAction: (FormNutritionAction) -> Unit,
) {
    // Padding comes after verticalScroll, so the 16 dp inset is part of the scrolled content
    // rather than a fixed frame around it.
    Column(
        modifier = Modifier
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .fillMaxSize().padding(16.dp)
    ) {
        Spacer(modifier = Modifier.height(9.dp))
        Text(
            stringResource(R.string.plate_composition),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MHFTheme.typography.heading.h4.copy(
                color = MHFTheme.color.black,
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The Box sizes itself to its largest child. Every child passes its own align, so
        // contentAlignment TopStart is overridden for all of them.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart,
        ) {
            ChartyPieChart(
                Modifier.align (Alignment.Center),
                state = state,
            )
            // Each label is anchored at the Box edge beside its ring segment: cereal on the right
            // next to the ring's top-right quarter, fruit on the left next to its left half, and
            // protein at the bottom right next to its bottom-right quarter. Keep these anchors in
            // step with the ring's colors and angles.
            MHFArcText(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset((-5).dp, 3.dp),
                stringResource(R.string.cereal_full),
                275f,
                12f,
                MHFTheme.color.nutrition.cereal,
                angleRange = -60f..-20f,
            )

            MHFArcText(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset(x = 6.dp),
                stringResource(R.string.fruit),
                270f,
                12f,
                MHFTheme.color.nutrition.fruit,
                angleRange = 180f..270f,
            )
            MHFArcText(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset((-7).dp, (-7).dp),
                stringResource(R.string.protein),
                270f,
                12f,
                MHFTheme.color.nutrition.protein,
                angleRange = 60f..70f,
            )
            // Declared last, so the ring draws on top of the chart and labels. Its 180 dp size is
            // fixed and does not follow the chart's size.
            SegmentedRing(
                modifier = Modifier
                    .size(180.dp)
                    .align(Alignment.Center)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            stringResource(R.string.recommendations),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MHFTheme.typography.heading.h5.copy(
                color = MHFTheme.color.black,
            ),
        )
        FlowRow(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(8.dp,Alignment.CenterHorizontally),
        ) {

        }
        Spacer(modifier = Modifier.height(16.dp))
        SegmentedBar()
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.portions),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            style = MHFTheme.typography.heading.h5.copy(
                color = MHFTheme.color.black,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The slider colors are listed as fruit, protein, cereal, other, which is not the same
        // order as the ring's default of cereal, protein, fruit.
        SegmentedSlider(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            initialPercentages = state.portions.map {
                // Portions are divided by 100 before reaching the slider. Fractions from
                // onPositionsChange go into OnPercentChange as given, without multiplying back.
                it.value / 100
            },
            colors = listOf(
                MHFTheme.color.nutrition.fruit,
                MHFTheme.color.nutrition.protein,
                MHFTheme.color.nutrition.cereal,
                MHFTheme.color.nutrition.other
            ),
            onPositionsChange = { weights ->
                onAction(FormNutritionAction.OnPercentChange(weights))
        }
        )    }
}
/**
 * Draws a static legend of three fixed-width pieces (150, 75 and 75 dp) separated by dividers and
 * centered in the row. The widths are in dp and do not scale, so the bar spans 300 dp plus the
 * dividers on any screen. Each piece uses its nutrition color at 30% alpha.
 */
@Composable
fun SegmentedBar() {
    Row(
        modifier = Modifier
            .height(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box( Modifier
            .width(150.dp) // 50% of full width for 3 items (0.5+0.25+0.25)
            .height(5.dp)
            .background(MHFTheme.color.nutrition.fruit.copy(alpha = 0.3f))
        )
        VerticalDivider(
            modifier = Modifier.fillMaxHeight()
        )
        Box( Modifier
            .width(75.dp) // 25% of full width
            .height(5.dp)
            .background(MHFTheme.color.nutrition.protein.copy(alpha = 0.3f))
        )
        VerticalDivider(
            modifier = Modifier.fillMaxHeight()
        )
        Box( Modifier
            .width(75.dp) // 25% of full width
            .height(5.dp)
            .background(MHFTheme.color.nutrition.cereal.copy(alpha = 0.3f))
        )
    }
}

/**
 * Draws one arc per entry in colors, and each arc takes its sweep from angles at the same index. A
 * colors list longer than three would index past angles and throw. thickness is passed straight to
 * Stroke, so it is in pixels, not dp.
 */
@Composable
private fun SegmentedRing(
    modifier: Modifier = Modifier,
    thickness: Float = 10f,
    colors: List<Color> = listOf(
        MHFTheme.color.nutrition.cereal,
        MHFTheme.color.nutrition.protein,
        MHFTheme.color.nutrition.fruit,
    ),
) {
    // Sweep angles per segment; each segment is followed by a 2 degree gap
    val angles = listOf(88f, 88f, 178f)
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = thickness)
        // Canvas angles start at three o'clock and run clockwise, so -90 starts the first arc at
        // twelve o'clock.
        var startOffset = -90f

        // Traced with the defaults: cereal sweeps from -90 to -2, and the next start is 0. Protein
        // sweeps from 0 to 88, and the next start is 90. Fruit sweeps from 90 to 268 and ends at
        // 270. The three sweeps plus three 2-degree gaps come to exactly 360.
        colors.forEachIndexed { i, c ->

            val sweep = angles[i]
            // Passing size = size fits the arc's oval to the whole canvas. The stroke is centered
            // on that outline, so half the thickness (5 px by default) extends past the canvas
            // bounds.
            drawArc(
                color = c,
                startAngle = startOffset,
                sweepAngle = sweep,
                useCenter = false,
                size = size,
                style = stroke
            )
            startOffset += sweep + 2
        }
    }
}
@Preview
@Composable
fun PlateCompositionScreenPreview() {
    // Renders with a default FormNutritionState and a no-op onAction, so moving the slider in the
    // preview dispatches nothing.
    PlateCompositionScreen(
        state = FormNutritionState(),
        onAction = {}
    )
}
