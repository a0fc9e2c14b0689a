/*
 * Shows the sleep feature as a scaffold with a back-enabled top bar, an add button and a two-tab
 * header tied to a horizontal pager, where page 0 is the summary and page 1 is the trend. The
 * pager state is the single source of truth for the selected page. The tab row reads its current
 * page to mark a tab as selected, and tab clicks scroll it. The back and add callbacks go to the
 * scaffold's bar and button, and the remaining three callbacks pass through to the summary page
 * only.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFFloatingActionButton
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary.SleepSummaryScreen
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend.SleepTrendScreen

import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the pager position, and only forwards the given callbacks to
 * child composables.
 */
@Composable
fun SleepTrendAndSummaryScreen(
    onAddClicked: () -> Unit,
    onBackClick: () -> Unit,
    onExerciseClick: (exerciseId: Int, feature: String, isSecondary: Boolean) -> Unit,
    onRestartSecondaryClicked: () -> Unit,
    goToCoaching: () -> Unit
) {
    // The order of these titles must match the `when` branches in the pager below: index 0 is the
    // summary and index 1 is the trend, so reordering one list without the other swaps labels
    // against content.
    val pages = listOf(
        stringResource(R.string.summary),
        stringResource(R.string.trend)
    )
    // The page count comes from the titles list, so it is 2. A third title without a matching
    // `when` branch would give an empty page, since the `when` has no else branch.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // Needed because animateScrollToPage is a suspend function and a tab's onClick is not.
    val coroutineScope = rememberCoroutineScope()

    // The column's top padding is the scaffold's top inset minus 20dp. For example, a 64dp inset
    // gives 44dp, so the tab row slides 20dp up under the lower edge of the top bar.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.sleep_feature_name),
                backgroundColor = MHFTheme.color.sleep,
                onBackClick = onBackClick
            )
        },
        floatingActionButton = {
                MHFFloatingActionButton(
                    onClick = { onAddClicked() },
                    icon = R.drawable.ic_add,
                    tint = Color.White,
                )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = padding.calculateTopPadding() - 20.dp,
                    bottom = padding.calculateBottomPadding()
                )
        ) {
            // The indicator and divider are empty, so a tab shows as selected only through the
            // Tab's own selected flag. Clipping and painting with the same shape rounds just the
            // bottom corners, and the transparent container lets that white background show.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                    .background(
                        Color.White,
                        RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                    ),
                containerColor = Color.Transparent,
                indicator = {},
                divider = {},
                tabs = {
                    pages.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // Swiping the pager also changes currentPage, so the selected
                                    // tab follows both clicks and swipes.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            text = {
                                Text(
                                    text = title,
                                    style = MHFTheme.textStyle.body.small.regular
                                )
                            }
                        )
                    }
                }
            )

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                when (page) {
                    0 -> SleepSummaryScreen(
                        onExerciseClick = onExerciseClick,
                        onRestartSecondaryClicked = onRestartSecondaryClicked,
                        goToCoaching = goToCoaching
                    )

                    // Takes no callbacks, so nothing from this screen's parameters reaches the
                    // trend page.
                    1 -> SleepTrendScreen()
                }
            }
        }
    }
}

/**
 * Renders the screen with no-op callbacks, so taps in the preview do nothing.
 */
@Composable
@Preview
fun SleepTrendAndSummaryScreenPreview() {
    SleepTrendAndSummaryScreen(
        onAddClicked = {},
        onBackClick = {},
        onExerciseClick = { _, _, _ -> },
        onRestartSecondaryClicked = {},
        goToCoaching = {}
    )
}
