/*
 * Shows a horizontally scrolling number picker: MHFNumberSlider frames NumberSlider between two
 * dividers and lays white-to-transparent fades over both edges, while NumberSlider builds the
 * values from minValue to maxValue by step and renders them in a LazyRow. The item nearest the
 * viewport center is the selection, and each time it changes it is sent to onValueChange. A new
 * value passed back in scrolls the row to that number unless the user is already scrolling. Whole
 * numbers show as labels, fractional ones as narrow blank slots, and the selected whole number
 * sits in a filled pill. Focus is cleared on each new selection and when the soft keyboard
 * shrinks.
 */
package com.evmedex.features.bilan.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evmedex.mhf.designsystem.IndicatorProperties
import com.evmedex.mhf.designsystem.theme.MHFTheme
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round

/**
 * Width in dp given to items whose value has a fractional part, so values between whole numbers
 * take little room in the row.
 */
private const val POINTS_ITEM_WIDTH = 3

/**
 * Draws the slider between two 1dp dividers, then lays 82dp white gradients over both edges. The
 * overlay box comes after the Column in the outer Box, so it is drawn on top and fades the numbers
 * out toward the sides. value must lie within minValue..maxValue, which NumberSlider checks.
 */
@Composable
fun MHFNumberSlider(
    maxValue: Int,
    minValue: Int,
    value: Float = minValue.toFloat(),
    step: Float = 1f,
    onNumberSelected: (Float) -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column {
            HorizontalDivider(
                modifier = Modifier.height(1.dp).zIndex(1f),
                color = MHFTheme.color.grey.greyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            NumberSlider(
                minValue = minValue,
                maxValue = maxValue,
                step = step,
                value = value,
                onValueChange = onNumberSelected
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(
                modifier = Modifier.height(1.dp).zIndex(1f),
                color = MHFTheme.color.grey.greyMedium,
            )
        }

        val fadeWidth = 82.dp
        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(fadeWidth)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color.White, Color.Transparent)
                        )
                    )
                    .align(Alignment.CenterStart)
            )

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(fadeWidth)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color.Transparent, Color.White)
                        )
                    )
                    .align(Alignment.CenterEnd)
            )
        }
    }

}

@Composable
fun NumberSlider(
    modifier: Modifier = Modifier,
    minValue: Int = 1,
    maxValue: Int = 999,
    step: Float = 1f,
    value: Float = minValue.toFloat(),
    indicatorProperties: IndicatorProperties = IndicatorProperties(
        defaultStyle = MaterialTheme.typography.displayMedium
    ),
    onValueChange: (value: Float) -> Unit
) {
    // Throws IllegalArgumentException when the starting value is out of range. The value should
    // also equal one of the generated numbers, because the lookups below use indexOf with exact
    // Float equality.
    require(value in minValue.toFloat()..maxValue.toFloat()) { "Value must be in the range $minValue to $maxValue" }

    val density = LocalDensity.current

    // Every whole-number slot is as wide as the widest rendering of maxValue's digits in either
    // indicator style, so each label fits and the slot width stays the same when the selection
    // moves.
    val wholeNumberItemWidth =
        max(
            calculateTextWidth(maxValue.toString(), indicatorProperties.defaultStyle),
            calculateTextWidth(maxValue.toString(), indicatorProperties.selectedStyle)
        ).dp

    // The count is (max - min) / step + 1, truncated. For example, 0..300 with step 15 gives 21
    // items (0, 15, ..., 300), and 1..3 with step 0.5 gives 1, 1.5, 2, 2.5, 3. Rounding to one
    // decimal removes float error from index * step, which would otherwise break the equality
    // checks against value.
    val numbers = List(((maxValue - minValue) / step + 1).toInt()) { index ->
        val point = minValue + index * step
        round(point * 10) / 10
    }

    // Scroll offset that keeps an item of the given width centered like a whole-number item
    fun getOffset(
        density: Density,
        wholeNumberItemWidth: Dp,
        itemWidth: Dp
    ): Int = with(density) { itemWidth.roundToPx() / 2 - wholeNumberItemWidth.roundToPx() / 2 }

    // Fractional values get the narrow POINTS_ITEM_WIDTH slot and whole values the measured label
    // width; value % 1 is nonzero exactly when the Float has a fractional part.
    fun getItemWidth(
        wholeNumberItemWidth: Dp,
        value: Float
    ) = if (value % 1 != 0f) POINTS_ITEM_WIDTH.dp else wholeNumberItemWidth

    val itemWidth = getItemWidth(wholeNumberItemWidth, value)

    // Places the current value's item first. With the LazyRow's symmetric content padding, that
    // first position is the viewport center, and the offset recenters items narrower than a
    // whole-number slot.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = numbers.indexOf(value),
        initialFirstVisibleItemScrollOffset = getOffset(
            density,
            wholeNumberItemWidth,
            itemWidth
        )
    )

    val text = remember {
        mutableStateOf(
            TextFieldValue(
                value.toString()
            )
        )
    }

    // Runs each time the caller supplies a new value. The jump is skipped during a drag or fling,
    // because a value echoed back mid-gesture would otherwise yank the row away from the user's
    // finger.
    LaunchedEffect(key1 = value) {
        text.value = TextFieldValue(value.toString())

        val width = getItemWidth(wholeNumberItemWidth, value)
        val offset = getOffset(
            density,
            wholeNumberItemWidth,
            width
        )

        if (listState.isScrollInProgress.not()) {
            val index = numbers.indexOf(value)
            listState.scrollToItem(
                index = index,
                scrollOffset = offset
            )
        }
    }

    // Index of the visible item closest to the viewport center
    val centerItemIndex by remember {
        // Recomputed only when the list layout changes. Visible items are scanned left to right,
        // and distances shrink until the center is passed, so the first increase ends the loop.
        // For example, center 500 with item centers 380, 470 and 560 gives distances 120, 30 and
        // 60 and picks the item at 470. A tie keeps the earlier item, and an empty viewport yields
        // index 0.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            val centerX = getCenterX(layoutInfo)

            var minDistance = Float.MAX_VALUE
            var centerIndex = 0

            for (item in visibleItems) {
                val itemCenterX = item.offset + item.size / 2
                val distance = abs(centerX - itemCenterX)
                if (distance < minDistance) {
                    minDistance = distance.toFloat()
                    centerIndex = item.index
                } else {
                    break
                }
            }

            centerIndex.coerceIn(0, numbers.size - 1)
        }
    }

    // Makes a fling come to rest aligned on an item rather than between two.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Reports every number that reaches the center during a scroll, not only the final resting
    // one. The equality check stops the first composition and echoes of the current value from
    // calling back. Focus is cleared first so that any focused input lets go when the user
    // scrolls.
    LaunchedEffect(key1 = centerItemIndex) {
        val selectedNumber = numbers[centerItemIndex]
        if (selectedNumber != value) {
            focusManager.clearFocus()
            onValueChange(selectedNumber)
        }
    }

    // True from the composition after the IME inset shrank, so focus is dropped as the soft
    // keyboard goes away.
    val isKeyboardClosing = isKeyboardClosing()
    LaunchedEffect(key1 = isKeyboardClosing) {
        if (isKeyboardClosing) {
            focusManager.clearFocus()
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxWithConstraints(
            contentAlignment = Alignment.TopCenter
        ) {
            // Horizontal padding of half the viewport minus half a whole slot lets the first and
            // last numbers scroll to the center, and items are spaced 16dp apart. Keys are the
            // numbers themselves, so the list must not hold duplicates.
            LazyRow (
                modifier = Modifier,
                state = listState,
                contentPadding = PaddingValues(horizontal = maxWidth / 2 - wholeNumberItemWidth / 2),
                horizontalArrangement = Arrangement.spacedBy(4.dp * 4),
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = flingBehavior
            ) {
                itemsIndexed(
                    items = numbers,
                    key = { _, item -> item }
                ) { index, item ->
                    val itemWidth by remember {
                        // Computed once per item key and never updated, which holds because a
                        // key's value, and so its width, does not change.
                        mutableStateOf(getItemWidth(wholeNumberItemWidth, item))
                    }
                    NumberItem(
                        value = item,
                        isSelected = index == centerItemIndex,
                        modifier = Modifier.width(itemWidth),
                        onClick = {
                            coroutineScope.launch {
                                // Tapping an item scrolls it smoothly to the center. The
                                // centerItemIndex effect then reports it once it becomes the
                                // nearest item.
                                listState.animateScrollToItem(
                                    index = index,
                                    scrollOffset = getOffset(density, wholeNumberItemWidth, itemWidth)
                                )
                            }
                        }
                    )
                }
            }
        }
        val keepWholeSelection = remember { mutableStateOf(false) }

        if (keepWholeSelection.value) {
            SideEffect {
                keepWholeSelection.value = false
            }
        }
    }
}

@Composable
private fun NumberItem(
    value: Float,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .height(38.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Only whole numbers draw anything. Fractional slots stay empty, but they still take
        // space, react to clicks and can become the selection.
        if (value % 1 == 0f) {
            if (isSelected) {
                // The 100dp pill is limited by the fixed width set on this item, so in a narrower
                // slot it only fills the slot.
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(38.dp)
                        .background(
                            color = MHFTheme.color.blue.accent,
                            shape = RoundedCornerShape(20.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = value.toInt().toString(),
                        style = MHFTheme.typography.heading.h3.copy(color = MHFTheme.color.white)
                    )
                }
            } else {
                Text(
                    text = value.toInt().toString(),
                    style = MHFTheme.typography.heading.h3.copy(
                        color = MHFTheme.color.blue.accent.copy(
                            alpha = 0.5f
                        )
                    )
                )
            }
        }
    }
}

/**
 * Item offsets are measured from where content starts after the leading padding, and
 * viewportStartOffset is minus that padding. Adding it puts the viewport center in the same frame
 * as the item offsets that centerItemIndex compares.
 */
private fun getCenterX(layoutInfo: LazyListLayoutInfo): Int {
    val viewportCenter = layoutInfo.viewportSize.center
    return viewportCenter.x + layoutInfo.viewportStartOffset
}

@Composable
private fun isKeyboardClosing(): Boolean {
    val isKeyBoardClosing = remember { mutableStateOf(false) }
    val imeInsets = WindowInsets.ime.asPaddingValues()
    val previousBottomPadding = remember { mutableStateOf(0.dp) }

    // Compares each new IME bottom inset with the one before it, and a smaller inset means the
    // keyboard is shrinking. The flag stays true until the inset changes again, for example when
    // the keyboard grows back.
    LaunchedEffect(key1 = imeInsets.calculateBottomPadding()) {
        isKeyBoardClosing.value =
            imeInsets.calculateBottomPadding() < previousBottomPadding.value
        previousBottomPadding.value = imeInsets.calculateBottomPadding()
    }

    return isKeyBoardClosing.value
}
/**
 * Measures text laid out in textStyle and returns its width as a dp number. It must run in
 * composition because it reads LocalDensity and remembers a TextMeasurer, and it measures again on
 * every recomposition.
 */
@Composable
fun calculateTextWidth(text: String, textStyle: TextStyle): Float {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()

    val textLayoutResult: TextLayoutResult = textMeasurer.measure(
        text = AnnotatedString(text),
        style = textStyle
    )

    return with(density) { textLayoutResult.size.width.toDp().value }
}
@Preview
@Composable
fun ScrollableNumberSelectorPreview() {
    // Renders a 0 to 300 picker in steps of 15, with the default starting value 0 and a callback
    // that does nothing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .border(2.dp, MHFTheme.color.grey.greySoft)
            .background(MHFTheme.color.white),
        contentAlignment = Alignment.Center
    ) {
        NumberSlider(
            modifier = Modifier.padding(horizontal = 16.dp),
            minValue = 0,
            maxValue = 300,
            step = 15f,
            onValueChange = {},
        )
    }
}
