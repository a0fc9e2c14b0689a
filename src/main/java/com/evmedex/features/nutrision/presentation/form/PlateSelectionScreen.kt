/*
 * Renders a plate-size picker: a white card with a heading, two circular options side by side and
 * a third, larger one centered beneath them. Each option compares its own size with
 * state.nutritionHistory.plateSize to decide whether its ring is highlighted. On tap it sends
 * FormNutritionAction.OnPlatSizeSelected with that size through onAction, so the choice is stored
 * by the caller, not here. PlateOption builds each circle as a bordered, clickable disc nested
 * inside GradientCircleBorderBox, which supplies the shadow and the gradient ring.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Holds no state of its own. A highlight only moves once the caller handles the action and passes
 * back a state with the new plateSize.
 */
@Composable
fun PlateSelectionScreen(
    state: FormNutritionState,
    onAction: (FormNutritionAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Sélectionnez la taille de votre assiette",
                    style = MHFTheme.typography.heading.h4.copy(
                        color = MHFTheme.color.black,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))

                // Ligne du haut (petite et standard)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Petite assiette à gauche
                    PlateOption(
                        text = stringResource(R.string.small_plate),
                        selected = state.nutritionHistory.plateSize == NutritionHistory.PlateSize.SMALL,
                        size = 115.dp,
                        onClick = { onAction(FormNutritionAction.OnPlatSizeSelected(NutritionHistory.PlateSize.SMALL)) }
                    )

                    // Assiette standard à droite
                    PlateOption(
                        text = stringResource(R.string.standard_plate),
                        selected = state.nutritionHistory.plateSize == NutritionHistory.PlateSize.STANDARD,
                        size = 143.dp,
                        onClick = { onAction(FormNutritionAction.OnPlatSizeSelected(NutritionHistory.PlateSize.STANDARD)) }
                    )
                }
                // The large option gets its own full-width Box below the Row, so TopCenter
                // alignment centers it under the pair. Diameters grow with plate size: 115, 143,
                // then 180 dp.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    PlateOption(
                        text = stringResource(R.string.big_plate),
                        selected = state.nutritionHistory.plateSize == NutritionHistory.PlateSize.LARGE,
                        size = 180.dp,
                        onClick = { onAction(FormNutritionAction.OnPlatSizeSelected(NutritionHistory.PlateSize.LARGE)) }
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }

        }

    }
}


/**
 * Gives the content a fixed square of size, casts a grey circular shadow, draws a gradient ring
 * behind it and centers the content on top. Because clip is false, the shadow modifier does not
 * clip the children to the circle.
 */
@Composable
fun GradientCircleBorderBox(
    modifier: Modifier = Modifier,
    size: Dp,
    borderWidth: Dp = 5.5.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .size(size)
            .shadow(
                elevation = 21.dp,
                shape = CircleShape,
                clip = false,
                ambientColor = MHFTheme.color.grey.grey,
                spotColor = MHFTheme.color.grey.grey
            ),
        contentAlignment = Alignment.Center
    ) {
        // drawCircle's default radius is half the smaller side, and a Stroke is centered on that
        // path. With the default 5.5 dp width, 2.75 dp of the ring lies inside the box and 2.75 dp
        // outside it. startX and endX are pixel positions in this canvas, not angles. With the
        // default clamping, x below 270 px is pure white: a 115 dp box at density 2 is 230 px
        // wide, so its whole ring is white.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = {
                drawCircle(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.White, Color(0xFFF2F2F4)),
                        startX = 270f,
                        endX = 360f
                    ),
                    style = Stroke(width = borderWidth.toPx())
                )
            }
        )
        // Drawn after the Canvas, so the content paints over the ring.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

/**
 * Each call in this file passes an explicit size, so the 80 dp default is used only by callers
 * that omit it.
 */
@Composable
fun PlateOption(text: String, selected: Boolean, size: Dp = 80.dp, onClick: () -> Unit) {

    GradientCircleBorderBox(
        size = size
    ) {
        // The border is drawn inward from the bounds, so its 5.5 dp covers the inner half of the
        // gradient ring. Only the outer half of that ring stays visible, around the colored or
        // faint-grey selection ring. Because border comes first in the chain, it paints over the
        // background fill.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 5.5.dp,
                    color = if (selected) MHFTheme.color.nutrition.main else Color(0x2FEBEAEA),
                    shape = CircleShape
                )
                .background(
                    color = Color(0xFFF9FAFC),
                    shape = CircleShape
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.Black,
                    textAlign = TextAlign.Center
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Uses a default FormNutritionState and a no-op handler, so taps in the preview change nothing.
 */
@Composable
@Preview(showBackground = true)
fun PlateSelectionCardPreview() {
    PlateSelectionScreen(
        state = FormNutritionState(),
        onAction = {},
    )
}
