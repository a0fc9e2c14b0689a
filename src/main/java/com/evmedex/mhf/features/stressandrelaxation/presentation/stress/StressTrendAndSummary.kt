/*
 * Shows the stress feature as two tabs, Summary and Trend, above a horizontal pager, inside a
 * scaffold whose top bar handles back navigation. The pager state is the one record of the
 * selected page. The tab row reads it to highlight a tab, and tab taps scroll it in a remembered
 * coroutine scope, so swiping and tapping stay in step. Page 0 hosts the summary screen and
 * receives the exercise and restart callbacks. Page 1 hosts the trend screen with no arguments.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary.StressSummaryScreen
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend.StressTrendScreen
import kotlinx.coroutines.launch

/**
 * Only forwards its callbacks: onBackClick goes to the top bar, while onExerciseClick and
 * onRestartSecondaryClicked reach only the summary page.
 */
@Composable
fun StressTrendAndSummaryScreen(
    onBackClick: () -> Unit,
    onExerciseClick: (exerciseId: Int, exerciseName: String, isLocked: Boolean) -> Unit,
    onRestartSecondaryClicked: () -> Unit
) {
    // The order of these titles must match the page indices handled in the pager's when block (0
    // is summary, 1 is trend). Reordering one without the other would put the wrong label over
    // each page.
    val pages = listOf(
        stringResource(R.string.summary),
        stringResource(R.string.trend)
    )

    // The page count comes from the title list, so there are two pages. A page index with no when
    // branch would render as an empty page.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // animateScrollToPage is a suspend function and cannot run directly in onClick. This scope is
    // tied to the composition, so a running scroll is cancelled if the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.stress_feature_name),
                titleColor = MHFTheme.color.stress,
                onBackClick = onBackClick
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    // Pull the content up under the top bar by 20dp
                    top = paddingValues.calculateTopPadding() - 20.dp,
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            
            // Reading currentPage here makes the tab row recompose whenever the pager's current
            // page changes, whether the change came from a swipe or a tab tap.
            val currentPage = pagerState.currentPage
            
            // The default indicator and divider are replaced by empty lambdas, so each tab's own
            // background shows the selection instead. The clip and the background use the same
            // shape, which gives the white strip rounded lower corners only.
            TabRow(
                selectedTabIndex = currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            bottomStart = 16.dp,
                            bottomEnd = 16.dp,
                        )
                    )
                    .background(color = Color.White, shape = RoundedCornerShape(
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp,
                    )),
                containerColor = Color.Transparent,
                indicator = { },
                divider = {  }
            ) {
                // The selected tab gets a stress-coloured rounded background with white text.
                // Other tabs are transparent with grey text. The text colour is set directly in
                // the style rather than left to the content colours.
                pages.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // The pager animates to the tapped page instead of jumping there.
                                // It then updates currentPage, which moves the highlight.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier
                            .padding(4.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                if (pagerState.currentPage == index) MHFTheme.color.stress else Color.Transparent
                            ),
                        text = {
                            Text(
                                text = title,
                                style = MHFTheme.typography.body.large.bold.copy(
                                    color = if (pagerState.currentPage == index) Color.White else MHFTheme.color.grey.grey
                                )
                            )
                        },
                        selectedContentColor = Color.White,
                        unselectedContentColor = MHFTheme.color.blue.main,
                    )
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { page ->
                when (page) {
                    // Index 0 matches the first title (summary). The user's exercise taps and
                    // restart action are handled here by the callbacks passed in.
                    0 -> {
                        StressSummaryScreen(
                            onExerciseClick = onExerciseClick,
                            onRestartSecondaryClicked = onRestartSecondaryClicked
                        )
                    }
                    // Index 1 matches the second title (trend). It needs no callbacks from this
                    // screen.
                    1 -> {
                        StressTrendScreen()
                    }
                }
            }
        }
    }
}

/**
 * Supplies no-op callbacks so the screen can render in the IDE preview inside a full system UI
 * frame.
 */
@Preview(showSystemUi = true)
@Composable
fun StressTrendAndSummaryScreenPreview() {
    StressTrendAndSummaryScreen(
        onBackClick = {},
        onExerciseClick = { _, _, _ -> },
        onRestartSecondaryClicked = {}
    )
}
