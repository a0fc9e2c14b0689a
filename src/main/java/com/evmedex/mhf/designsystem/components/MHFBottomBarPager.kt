/*
 * Draws the bottom bar of a paged flow: a back button, a row of page dots and a next button, laid
 * out side by side. It holds no state of its own. The caller passes the zero-based currentPage and
 * reacts to onBack and onNext by changing it, which redraws the bar. The back button is usable
 * only past the first page, while the next button depends entirely on the caller's isNextEnabled
 * flag.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * currentPage is zero-based; if it falls outside 0 until pageCount, every dot stays small and
 * light. Because the default for onNextBtnText calls stringResource, it can only be resolved
 * inside a composition.
 */
@Composable
fun MHFBottomBarPager(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pageCount: Int,
    isNextEnabled: Boolean = false,
    isLoading: Boolean = false,
    onNextBtnText: String = stringResource(R.string.suivant),
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    // Both buttons have weight 1f, so they split the width left over after the dot row takes its
    // natural size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .height(80.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On page 0 the button is disabled and every color is transparent, so it is hidden but
        // still fills its weighted slot, which keeps the dots centered.
        MHFButton(
            text = stringResource(R.string.back),
            onClick = onBack,
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            enabled = currentPage > 0,
            disabledContainerColor = if (currentPage > 0) MHFTheme.color.grey.greySoft else Color.Transparent,
            disabledContentColor = if (currentPage > 0) MHFTheme.color.black else Color.Transparent,
            contentColor = if (currentPage > 0) MHFTheme.color.black else Color.Transparent,
            containerColor = if (currentPage > 0) MHFTheme.color.grey.greySoft else Color.Transparent,
        )

        // Page indicator: the current page is drawn as a larger accent dot
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, with pageCount 3 and currentPage 1 the dots are 8, 12 and 8 dp, plus 4
            // dp padding on each side of each dot, making the row 52 dp wide. A pageCount of 0
            // draws no dots.
            repeat(pageCount) { index ->
                val color = if (index == currentPage) MHFTheme.color.blue.accent else MHFTheme.color.blue.light
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(if (index == currentPage) 12.dp else 8.dp)
                        .background(color, CircleShape)
                )
            }
        }

        // isNextEnabled defaults to false, so unless the caller sets it, this button shows its
        // light-blue disabled colors.
        MHFButton(
            text = onNextBtnText,
            onClick = onNext,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            enabled = isNextEnabled,
            isLoading = isLoading,
            containerColor = MHFTheme.color.blue.accent,
            contentColor = Color.White,
            disabledContainerColor = MHFTheme.color.blue.light,
            disabledContentColor = Color.White
        )
    }
}

/**
 * Shows the first of three pages, so the back button is hidden and the next button is disabled by
 * the default.
 */
@Preview(showBackground = true)
@Composable
fun BottomBarPagerPreview() {
    MHFBottomBarPager(
        modifier = Modifier.background(Color.White),
        currentPage = 0,
        pageCount = 3,
        onBack = {},
        onNext = {})
}
