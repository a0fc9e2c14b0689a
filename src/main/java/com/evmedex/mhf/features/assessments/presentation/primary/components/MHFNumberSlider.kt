/*
 * A horizontal snapping number picker built on a LazyRow. NumberSlider lays out every value from
 * minValue to maxValue in step increments and scrolls so the incoming value sits under the
 * viewport centre. It reports a new value whenever the item nearest that centre changes. Data
 * flows in through value, where an effect keyed on it re-scrolls the list, and out through
 * onValueChange, which fires from an effect keyed on the derived centre index. Fractional values
 * get narrow unlabeled slots, whole numbers get labels, and a shrinking keyboard clears focus.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.IndicatorProperties
import com.evmedex.mhf.designsystem.theme.MHFTheme
import kotlin.math.abs
import kotlin.math.round
import kotlinx.coroutines.launch

/**
 * Wraps NumberSlider in a fixed 48dp bordered white strip and forwards value, step and the
 * callback unchanged.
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
    modifier =
      Modifier.fillMaxWidth()
          .height(48.dp)
          .border(1.dp, MHFTheme.color.grey.greyMedium)
          .background(MHFTheme.color.white),
    contentAlignment = Alignment.Center
  ) {
    NumberSlider(
      minValue = minValue,
      maxValue = maxValue,
      step = step,
      value = value,
      onValueChange = { newValue -> onNumberSelected(newValue) }
    )
  }
}

@Composable
fun NumberSlider(
  modifier: Modifier = Modifier,
  minValue: Int = 1,
  maxValue: Int = 999,
  step: Float = 1f,
  value: Float = minValue.toFloat(),
  indicatorProperties: IndicatorProperties =
    IndicatorProperties(MaterialTheme.typography.displayMedium),
  onValueChange: (Float) -> Unit
) {
  // Throws IllegalArgumentException when value lies outside minValue..maxValue.
  require(value <= maxValue && minValue <= value) { "Value must be in the range $minValue to $maxValue" }

  val density = LocalDensity.current
  // Measures maxValue's digits in both the default and the selected style and keeps the wider
  // result, so every whole-number slot fits the longest label in either state; the Float is
  // already in dp.
  val wholeNumberItemWidth = maxOf(
      calculateTextWidth(
        text = maxValue.toString(),
        textStyle = indicatorProperties.defaultStyle
      ),
      calculateTextWidth(
        text = maxValue.toString(),
        textStyle = indicatorProperties.selectedStyle
      )
    ).dp
  // The count is truncated, so min 0, max 300, step 15 gives 300 / 15 + 1 = 21 values (0, 15, …,
  // 300), and min 1, max 3, step 0.5 gives 1, 1.5, 2, 2.5, 3.
  val numbers = List(((maxValue - minValue) / step + 1).toInt()) { index ->
    val currentValue = minValue + index * step
    // Rounding to one decimal removes float drift, e.g. 1 + 3 × 0.1 = 1.3000001 becomes
    // round(13.000001) / 10 = 1.3, so indexOf and equality checks against value can match.
    round(currentValue * 10) / 10
  }
  val configuration = LocalConfiguration.current

  val screenWidth = configuration.screenWidthDp.dp
  val itemWidth = getItemWidth(wholeNumberItemWidth, value)

  // For a whole value this is 0; otherwise it is half the width gap between a 3dp slot and a
  // whole-number slot, in pixels.
  val offsetForFirstItem = getOffset(
    density = density,
    wholeNumberItemWidth = wholeNumberItemWidth,
    itemWidth = itemWidth
  )

  val listState = rememberLazyListState(
    initialFirstVisibleItemIndex = numbers.indexOf(value),
    initialFirstVisibleItemScrollOffset = offsetForFirstItem
  )

  var textFieldValue by remember { mutableStateOf(TextFieldValue(value.toString())) }

  // Re-centres the list when value changes from outside. The jump is skipped while a drag or fling
  // is running, so the callback's own echo of the new value does not snap the list mid-gesture.
  LaunchedEffect(key1 = value) {
    textFieldValue = TextFieldValue(value.toString())
    val itemWidth = getItemWidth(wholeNumberItemWidth, value)

    val offset = getOffset(
      density = density,
      wholeNumberItemWidth = wholeNumberItemWidth,
      itemWidth = itemWidth
    )

    if (!listState.isScrollInProgress) {
      listState.scrollToItem(
        index = numbers.indexOf(value),
        scrollOffset = offset
      )
    }
  }
  // derivedStateOf re-runs on every layout pass but only notifies readers when the index changes.
  // Visible items are in position order, so distance to the centre falls then rises, and the loop
  // stops at the first rise. Example: centre 540 with item centres 460, 520, 580 gives distances
  // 80, 20, 40, so the second item wins. With no visible items the result is 0.
  val centerIndex by remember {
    derivedStateOf {
      val layoutInfo = listState.layoutInfo
      val items = layoutInfo.visibleItemsInfo
      val centerX = layoutInfo.getCenterX()

      var closestIndex = 0
      var minDistance = Float.MAX_VALUE

      for (item in items) {
        val itemCenterX = item.offset + (item.size / 2)
        val distance = abs(centerX - itemCenterX)

        if (distance < minDistance) {
          minDistance = distance.toFloat()
          closestIndex = item.index
        } else break
      }
      closestIndex.coerceIn(0, numbers.size - 1)
    }
  }
  val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
  val coroutineScope = rememberCoroutineScope()
  val focusManager = LocalFocusManager.current
  // Compares against value so the parent's echo of a reported value does not fire the callback
  // again; focus is cleared before reporting.
  LaunchedEffect(centerIndex) {
    val newCenterValue = numbers[centerIndex]
    if (newCenterValue != value) {
      focusManager.clearFocus()
      onValueChange(newCenterValue)
    }
  }
  val isKeyBoardClosing = isKeyboardClosing()
  // Drops focus whenever the keyboard starts shrinking.
  LaunchedEffect(key1 = isKeyBoardClosing) {
    if (isKeyBoardClosing) {
      focusManager.clearFocus()
    }
  }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {


      // Half-screen padding minus half a slot lets the first and last items reach the centre. For
      // example, a 360dp screen with 40dp slots gives 160dp per side; the screen width is used,
      // not the row's own width.
      LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = screenWidth / 2 - wholeNumberItemWidth / 2),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior
      ) {

        itemsIndexed(items = numbers, key = { _, item -> item }) { _, item ->
          val isSelected = numbers[centerIndex] == item

          // The width is remembered once per item; keying items by value keeps that valid across
          // scrolling.
          val itemWidth by remember { mutableStateOf(getItemWidth(wholeNumberItemWidth, item)) }
          val itemWidthPx = with(density) { itemWidth.roundToPx() }
          NumberItem(
            value = item,
            isSelected = isSelected,
            onClick = {
              coroutineScope.launch {
                // Integer division: a 40dp whole-number slot at density 2 is 80px, giving an
                // offset of -26.
                val scrollOffset = if (item % 1 == 0f) {
                  itemWidthPx / -3
                } else {
                  // For a fractional target the offset is corrected by how far the item after the
                  // current centre sits from the viewport centre. The correction is added when
                  // that neighbour is whole and subtracted when it is fractional, and is 0 if the
                  // neighbour is off screen.
                  val effectiveIndex = (centerIndex + 1).coerceAtMost(numbers.size - 1)

                  val currentItem: Float = numbers[effectiveIndex]

                  val currentLayoutInfo = listState.layoutInfo
                  val currentViewportCenterX = currentLayoutInfo.getCenterX()

                  val currentItemInfo = currentLayoutInfo.visibleItemsInfo.find {
                    it.index == effectiveIndex
                  }

                  val correctionOffset = if (currentItemInfo != null) {
                    val currentItemCenterX = currentItemInfo.offset + (currentItemInfo.size / 2)
                    val distance = currentItemCenterX - currentViewportCenterX
                    abs(distance)
                  } else {
                    0
                  }

                  val newOffset = if (currentItem % 1 == 0f) {
                    itemWidthPx / -3 + correctionOffset
                  } else {
                    itemWidthPx / -3 - correctionOffset
                  }
                  newOffset
                }
                // Scrolls the tapped item to the list start with the computed offset; the centre
                // index and callback then follow from the resulting layout.
                listState.animateScrollToItem(
                  index = numbers.indexOf(item),
                  scrollOffset = scrollOffset
                )
              }
            }
          )
        }
      }
    }

    var keepWholeSelection by remember { mutableStateOf(false) }
    if (keepWholeSelection) {
      SideEffect {
        keepWholeSelection = false // Reset flag
      }
    }
  }
}

/**
 * Pixel difference between half a slot and half a whole-number slot. For example, at density 2 a
 * 3dp slot and a 40dp slot give 3 − 40 = −37.
 */
private fun getOffset(
  density: Density,
  wholeNumberItemWidth: Dp,
  itemWidth: Dp
): Int {
  val widthItemPx = with(density) { itemWidth.roundToPx() }
  val wholeNumberItemWidthPx = with(density) { wholeNumberItemWidth.roundToPx() }
  return widthItemPx / 2 - wholeNumberItemWidthPx / 2
}

/**
 * Measures the text with a TextMeasurer on every call and returns the width in dp as a plain
 * Float, which callers wrap with .dp.
 */
@Composable
fun calculateTextWidth(
  text: String,
  textStyle: TextStyle,
): Float { // Use dp for width
  val density = LocalDensity.current
  val textMeasurer = rememberTextMeasurer()
  val textLayoutResult = textMeasurer.measure(
    text = AnnotatedString(text),
    style = textStyle
  )

  // Convert the measured width from pixels to dp
  return with(density) { textLayoutResult.size.width.toDp().value }

}
/**
 * A value like 2.5 has 2.5 % 1 = 0.5, so it gets the fixed narrow width; 3.0 gets the measured
 * whole-number width.
 */
private fun getItemWidth(wholeNumberItemWidth: Dp, value: Float) =
  if (value % 1 == 0f) wholeNumberItemWidth else (POINTS_ITEM_WIDTH).dp

/** Represents a single clickable item in the slider; only whole numbers show a label. */
@Composable
private fun NumberItem(
  value: Float,
  isSelected: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  val clickInteractionSource = remember { MutableInteractionSource() }

  Box(
    modifier = modifier
      .height(38.dp)
      .clickable(
        interactionSource = clickInteractionSource,
        indication = null,
        onClick = { onClick() },
      ),
    contentAlignment = Alignment.Center
  ) {
    // Fractional values match no branch and leave an empty 38dp clickable box.
    when {
      // Whole number
      value % 1f == 0f -> {
        // The centred whole number is drawn as white text on a 100dp accent pill; the others use
        // the accent colour at half alpha.
        if (isSelected) {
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
              style = MHFTheme.typography.heading.h3.copy(
                color = MHFTheme.color.white
              )
            )
          }
        } else {
          Text(
            text = value.toInt().toString(),
            style = MHFTheme.typography.heading.h3.copy(
              color = MHFTheme.color.blue.accent.copy(alpha = 0.5f)
            )
          )
        }
      }
    }
  }
}


/**
 * Shows 21 stops from 0 to 300 in steps of 15, starting at 0.
 */
@Composable
fun ScrollableNumberSelectorPreview() {
  Box(
    modifier =
      Modifier.fillMaxWidth()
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
      onValueChange = {}
    )
  }


}

/**
 * Adds viewportStartOffset so the centre is in the same frame as the offsets in visibleItemsInfo.
 */
private fun LazyListLayoutInfo.getCenterX(): Int {
  return viewportSize.center.x + viewportStartOffset
}

/**
 * Compares each new IME bottom inset with the previous one. For example, 300dp → 150dp gives true,
 * 150dp → 0 stays true, and 0 → 300dp gives false. Because the previous inset starts at 0, the
 * keyboard's first opening reads as false.
 */
@Composable
private fun isKeyboardClosing(): Boolean {
  var isKeyBoardClosing by remember { mutableStateOf(false) }
  val imeInsets = WindowInsets.ime.asPaddingValues()
  var previousBottomPadding by remember { mutableStateOf(0.dp) }
  LaunchedEffect(imeInsets.calculateBottomPadding()) {
    isKeyBoardClosing = imeInsets.calculateBottomPadding() < previousBottomPadding
    previousBottomPadding = imeInsets.calculateBottomPadding()
  }
  return isKeyBoardClosing
}

/**
 * Width in dp of a slot for a fractional value.
 */
private const val POINTS_ITEM_WIDTH = 3
