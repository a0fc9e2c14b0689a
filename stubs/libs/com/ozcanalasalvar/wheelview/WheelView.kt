/* Stand-in for wheelview (com.github.ozcanalasalvar.picker:wheelview), which is not served here: only the members this project calls, written from its callers. */
package com.ozcanalasalvar.wheelview

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.DpSize

/**
 * A vertical wheel of itemCount rows, each itemSize high: rowOffset rows show above and below the
 * focused middle row, scrolling snaps to a row, and onFocusItem gets the index of the row that
 * settles in the middle (when it differs from the last one). With isEndless the rows repeat without end.
 */
@Composable
fun WheelView(
    modifier: Modifier = Modifier,
    itemSize: DpSize,
    selection: Int,
    itemCount: Int,
    rowOffset: Int,
    isEndless: Boolean = false,
    onFocusItem: (Int) -> Unit,
    content: @Composable (index: Int) -> Unit,
) {
    if (itemCount <= 0) return
    // An endless wheel is a very long list that starts in its middle, on a row showing selection.
    val rows = if (isEndless) Int.MAX_VALUE / 2 else itemCount + rowOffset * 2
    val firstRow = if (isEndless) {
        val middle = rows / 2
        middle - middle % itemCount + selection.coerceIn(0, itemCount - 1) - rowOffset
    } else {
        selection.coerceIn(0, itemCount - 1)
    }
    val state = rememberLazyListState(initialFirstVisibleItemIndex = firstRow)
    // The row at the top of the viewport decides the focused index (the middle row is rowOffset below).
    val focused by remember {
        derivedStateOf {
            val top = state.firstVisibleItemIndex + if (state.firstVisibleItemScrollOffset > 0) 1 else 0
            if (isEndless) (top + rowOffset) % itemCount else top.coerceIn(0, itemCount - 1)
        }
    }
    // Reported when the wheel comes to rest on another row than the one last reported.
    LaunchedEffect(state) {
        var reported = focused
        snapshotFlow { state.isScrollInProgress to focused }.collect { (scrolling, index) ->
            if (!scrolling && index != reported) {
                reported = index
                onFocusItem(index)
            }
        }
    }
    LazyColumn(
        modifier = modifier.height(itemSize.height * (rowOffset * 2 + 1)),
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(rows) { row ->
            val index = if (isEndless) row % itemCount else row - rowOffset
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemSize.height)
                    .alpha(if (index == focused) 1f else 0.4f),
                contentAlignment = Alignment.Center,
            ) {
                if (index in 0 until itemCount) content(index)
            }
        }
    }
}
