/*
 * Renders a nutrition profile's day components as Compose UI: advice cards, multiple-choice
 * questions, and a horizontal number slider, plus the interpretation box the questions share. None
 * of these composables keeps its own selection state. Selected ids and slider values come in as
 * parameters, and every user action goes out through a callback, so the caller must feed the new
 * value back before the UI changes. The slider turns the caller's value into a LazyRow scroll
 * position and turns the row's scroll position back into a value, so both directions have to stay
 * in step.
 */
package com.evmedex.features.nutritionprofile.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.evmedex.core.desingsystem.R as DesignSystemR
import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer
import com.evmedex.features.nutritionprofile.domain.models.NutritionFicheType
import com.evmedex.features.nutritionprofile.presentation.R
import com.evmedex.mhf.designsystem.components.MHFToggleOutlinedButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun FicheConseilCard(
    c: DayComponent.FicheConseil
) {
    // Only CHALLENGE and FICHE get their own background; every other type, INFO included, falls
    // through to white.
    val containerColor = when (c.type) {
        NutritionFicheType.CHALLENGE -> Color(0xFFDFF7DF)
        NutritionFicheType.FICHE     -> Color(0xFFE0F0FF)
        else                         -> Color.White
    }

    // The split matches the background choice: any type other than CHALLENGE and FICHE, INFO among
    // them, uses the generic image.
    val imageRes = when (c.type) {
        NutritionFicheType.CHALLENGE -> R.drawable.defidujour_img
        NutritionFicheType.FICHE     -> R.drawable.fiche_conseil_img
        else                         -> R.drawable.generic_nutrition_img
    }

    // Clipping before the background rounds the coloured area, and the same clip trims the top
    // corners of the image inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(containerColor),
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "Promotional banner",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .clip(
                    RoundedCornerShape(
                        when(c.type) {
                            // For INFO the image is rounded on all four corners, and the spacer
                            // after it sets it apart from the text. Other types keep square bottom
                            // corners that sit flush against the text block.
                            NutritionFicheType.INFO -> 16.dp
                            else -> 0.dp
                        }
                    )
                )
        )

        if (c.type == NutritionFicheType.INFO) Spacer(Modifier.height(16.dp))


        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(c.title, style = MaterialTheme.typography.titleMedium)
            Text(c.description, style = MaterialTheme.typography.titleSmall)
            // Nulls are dropped, then blank strings, and takeIf turns an empty list into null so
            // neither heading nor lines are emitted. For example, legumes1 = "a", legumes2 = " "
            // and the rest null give the heading and one line.
            listOfNotNull(c.legumes1, c.legumes2, c.legumes3, c.legumes4)
                .filter { it.isNotBlank() }
                .takeIf { it.isNotEmpty() }
                ?.let { legumes ->
                    Text(text = stringResource(DesignSystemR.string.l_gumes), style = MaterialTheme.typography.titleSmall)
                    legumes.forEach {
                        // Each entry gets its own Text with a fixed prefix, so entries stack one
                        // per line under the heading.
                        Text(text = "\u2022\u00A0$it", style = MaterialTheme.typography.titleSmall)
                    }
                }
            // Built independently of the legumes list, so a card can show either list, both, or
            // neither.
            listOfNotNull(c.fruits1, c.fruits2, c.fruits3, c.fruits4)
                .filter { it.isNotBlank() }
                .takeIf { it.isNotEmpty() }
                ?.let { fruits ->
                    Text(text = stringResource(DesignSystemR.string.fruits), style = MaterialTheme.typography.titleSmall)
                    fruits.forEach {
                        Text(text = "\u2022\u00A0$it", style = MaterialTheme.typography.titleSmall)
                    }
                }
        }
    }
}

/**
 * Draws one toggle button per option and takes its selected look only from selectedIds. A tap
 * hands the whole option to onToggle, and the caller decides how the set changes and recomposes
 * with it.
 */
@Composable
fun ChoiceQuestion(
    component: DayComponent.Choice,
    selectedIds: Set<String>,
    onToggle: (NutritionAnswer) -> Unit
) {
    // The interpretation box at the end is composed on every pass and hides itself only when
    // selectedInterpretation is null, so a blank string still shows the box.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(text = component.text, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(12.dp))

        // Options are matched to the selection by id, so two options sharing an id would be
        // highlighted together.
        component.options.forEach { option ->
            val isSelected = option.id in selectedIds
            MHFToggleOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                text = option.text,
                textColor = MHFTheme.color.black,
                toggledTextColor = MHFTheme.color.white,
                defaultContainerColor = MHFTheme.color.white,
                toggledContainerColor = MHFTheme.color.blue.accent,
                borderColor = MHFTheme.color.grey.greyMedium,
                onClick = { onToggle(option) },
                isSelected = isSelected
            )
        }
        // Info box
        InterpretationBox(component.selectedInterpretation)
    }
}

/**
 * Pairs the slider's Int with component.id so that one callback can serve several sliders. Unlike
 * ChoiceQuestion, this composes the interpretation box only when the text is non-blank.
 */
@Composable
fun SliderQuestion(
    component: DayComponent.Slider,
    selected: Int,
    onSliderChange: (String, Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the text is padded; the slider spans the full width so its centring arithmetic uses
        // the whole row.
        Text(text = component.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(12.dp))
        MHFNutritionProfileSlider(
            slider = component,
            selectedValue = selected,
            onValueChange = { onSliderChange(component.id, it) },
        )

        // Info box
        if(!component.selectedInterpretation.isNullOrBlank()) InterpretationBox(component.selectedInterpretation)
    }
}

@Composable
fun MHFNutritionProfileSlider(
    slider: DayComponent.Slider,
    selectedValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemSize: Dp = 80.dp,
    spacing: Dp = 0.dp,
    textColor: Color = MHFTheme.color.grey.greyMedium,
    toggledTextColor: Color = MHFTheme.color.white,
    defaultContainerColor: Color = MHFTheme.color.white,
    toggledContainerColor: Color = MHFTheme.color.blue.accent
) {
    // Both ends are inclusive: rangeFrom 1 and rangeTo 6 give count 6. rangeTo must not be below
    // rangeFrom, because coerceIn throws when its upper bound is below its lower bound.
    val count = slider.rangeTo - slider.rangeFrom + 1
    // Out-of-range values are clamped to the nearest end: with range 1..6, selectedValue 5 gives
    // index 4, and 9 gives index 5.
    val startIndex = (selectedValue - slider.rangeFrom).coerceIn(0, count - 1)

    // The initial index applies only when the state is first remembered; later external changes go
    // through the second LaunchedEffect.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    // Centre snapping, together with the content padding below, makes each fling stop with one
    // item in the middle.
    val snapFlingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Center)

    // when user scrolls → update selected value
    LaunchedEffect(listState) {
        // The first visible index is the centred item, because the start padding pushes item 0 to
        // the middle. The flow also emits once at start, so onValueChange receives the clamped
        // starting value. distinctUntilChanged stops scrolling within one item from calling back
        // again.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { idx -> slider.rangeFrom + idx }
            .distinctUntilChanged()
            .collect { onValueChange(it) }
    }

    // when selectedValue changes externally (e.g., other interactions) → scroll
    LaunchedEffect(selectedValue) {
        // Keyed on selectedValue, so it reruns after taps and parent updates and jumps, without
        // animation, to the clamped index for the new value.
        listState.scrollToItem((selectedValue - slider.rangeFrom).coerceIn(0, count - 1))
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // zIndex keeps this top line drawn above the row inside the same Box.
        HorizontalDivider(
            color = MHFTheme.color.grey.greyMedium,
            modifier = Modifier
                .height(1.dp)
                .zIndex(1f)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))

            BoxWithConstraints {
                // Half the leftover width on each side lets the first and last items reach the
                // centre. A 360dp width and 80dp itemSize give 140dp, so item 0 spans 140–220dp
                // and is centred at 180dp.
                val horizontalPadding = (maxWidth - itemSize) / 2

                LazyRow(
                    state = listState,
                    flingBehavior = snapFlingBehavior,
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each item receives selectedValue, so the highlight follows the caller's
                    // value rather than the scroll position until the caller passes the new value
                    // back.
                    items(count) { index ->
                        MHFNutritionProfileSliderItem(
                            index = index,
                            slider = slider,
                            selectedValue = selectedValue,
                            toggledContainerColor = toggledContainerColor,
                            defaultContainerColor = defaultContainerColor,
                            itemSize = itemSize,
                            onValueChange = onValueChange,
                            toggledTextColor = toggledTextColor,
                            textColor = textColor
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }
        // Aligned to the bottom of the Box, so together with the top line it frames the row.
        HorizontalDivider(
            color = MHFTheme.color.grey.greyMedium,
            modifier = Modifier
                .height(1.dp)
                .zIndex(1f)
                .align(Alignment.BottomCenter)
        )

        // Declared after the row, so the fades draw on top of it. matchParentSize sizes them to
        // the Box without making the Box any larger.
        Box(
            modifier = Modifier.matchParentSize()
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .width(52.dp)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color.White, Color.Transparent)
                        )
                    )
            )
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .width(52.dp)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color.Transparent, Color.White)
                        )
                    )
            )
        }
    }
}

/**
 * One position of the slider: the value rangeFrom + index, filled when it is the selected value;
 * a tap selects it.
 */
@Composable
fun MHFNutritionProfileSliderItem(
    index: Int,
    slider: DayComponent.Slider,
    selectedValue: Int,
    toggledContainerColor: Color,
    defaultContainerColor: Color,
    itemSize: Dp,
    onValueChange: (Int) -> Unit,
    toggledTextColor: Color,
    textColor: Color
) {
    val value = slider.rangeFrom + index
    val isSelected = value == selectedValue
    // Padding before the clip shrinks the circle inside itemSize: 80dp leaves a 56dp circle.
    // Because clickable comes after the padding, only that inner area takes taps, and a tap
    // reports the value directly rather than through the scroll flow.
    Box(
        modifier = Modifier
            .size(itemSize)
            .padding(12.dp)
            .clip(CircleShape)
            .background(if (isSelected) toggledContainerColor else defaultContainerColor)
            .clickable { onValueChange(value) },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value.toString(),
            style = MaterialTheme.typography.titleLarge,
            color = if (isSelected) toggledTextColor else textColor
        )
    }
}

/**
 * Slides in from the left and back out to the left as selectedInterpretation changes between null
 * and non-null; only null hides it.
 */
@Composable
fun InterpretationBox(selectedInterpretation: String?) {
    val visible = selectedInterpretation != null

    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(animationSpec = tween(300)) { fullWidth -> -fullWidth }, // start from left
        exit = slideOutHorizontally(animationSpec = tween(200)) { fullWidth -> -fullWidth }  // exit to left
    ) {
        // The first padding is the outer margin; the second is the inner space within the grey
        // rounded background.
        Box(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(15.dp))
                .background(MHFTheme.color.grey.greyLight)
                .padding(8.dp)
        ) {
            // orEmpty covers the exit slide, during which this content is still composed after the
            // value has become null. The 30dp end padding leaves room for the icon at TopEnd.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .padding(end = 30.dp),
                text = selectedInterpretation.orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
            )

            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "Info",
                tint = MHFTheme.color.nutrition.main,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
            )
        }
    }
}

@Preview
@Composable
fun QuestionPreview(
) {

    // The range 1..6 with 5 selected starts the row at index 4, centred, and the null
    // interpretation leaves the box out.
    SliderQuestion(
        DayComponent.Slider(
            id = "slider1",
            text = "1. Combien de fois…?",
            stringLiteral = "",
            rangeFrom = 1,
            rangeTo = 6,
            order = 1,
            interpretations = emptyList(),
            history = null,
            selectedInterpretation = null
        ),
        selected = 5,
        onSliderChange = {_,_ ->}
    )
}
