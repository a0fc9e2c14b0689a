/*
 * Builds the physical activity screen: a scaffold with a top bar, an add button, a two-tab row and
 * a horizontal pager, where the tab row and the pager share one PagerState. Tapping a tab animates
 * the pager to that page, and swiping the pager changes currentPage, which the tab row reads to
 * mark the selected tab. The root composable and the screen pass navigation callbacks down to the
 * top bar, the button and the summary page. The trend page takes no callbacks.
 */
package com.evmedex.features.physicalactivity.presentation

import com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryScreen
import com.evmedex.features.physicalactivity.presentation.trend.PhysicalActivityTrendScreen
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

import com.evmedex.mhf.designsystem.components.MHFFloatingActionButton
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme

import com.evmedex.core.desingsystem.R

import kotlinx.coroutines.launch

@Composable
fun PhysicalActivityTrendAndSummaryScreenRoot(
    onAddClicked: () -> Unit,
    onCategoryClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onRestartSecondaryClicked: () -> Unit,
    goToProgram: () -> Unit,
    goToProfiles: (List<String>) -> Unit,
    goToCoaching: () -> Unit
) {
    // The root passes its callbacks through unchanged and passes onBackClick explicitly, so the
    // screen's empty default for it is used only by callers such as the preview.
    PhysicalActivityTrendAndSummaryScreen(
        onCategoryClick = onCategoryClick,
        onAddClicked = onAddClicked,
        onBackClick = onBackClick,
        goToProgram = goToProgram,
        onRestartSecondaryClicked = onRestartSecondaryClicked,
        goToProfiles = goToProfiles,
        goToCoaching = goToCoaching
    )
}

@Composable
fun PhysicalActivityTrendAndSummaryScreen(
    onCategoryClick: (String) -> Unit,
    onAddClicked: () -> Unit,
    onBackClick: () -> Unit = {},
    goToProgram: () -> Unit,
    onRestartSecondaryClicked: () -> Unit,
    goToProfiles: (List<String>) -> Unit,
    goToCoaching: () -> Unit
) {
    // The tab count sets the page count below, so adding a title here also adds a pager page, and
    // the page composable must then handle the new index.
    val tabs = listOf(
        stringResource(R.string.summary),
        stringResource(R.string.trend)
    )
    // The lambda gives the pager its page count, here two. The pager starts on index 0, which is
    // the summary.
    val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
    // The scope is needed because animateScrollToPage is a suspend function and cannot be called
    // directly from a tab's onClick.
    val scope = rememberCoroutineScope()

    // The info icon on the right of the top bar opens the program through goToProgram. The
    // floating button forwards straight to onAddClicked.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.physical_activity_feature_name),
                backgroundColor = MHFTheme.color.physicalActivity,
                rightIcon = R.drawable.ic_info,
                onBackClick = onBackClick,
                onRightClick = {
                    goToProgram()
                }
            )
        },
        floatingActionButton = {
            MHFFloatingActionButton(
                onClick = onAddClicked,
                icon = R.drawable.ic_add,
                tint = Color.White
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding() - 20.dp,
                    bottom = innerPadding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pager state is read here, so the tab row recomposes as the pager's current page
            // changes during a swipe or an animated scroll.
            val currentPage = pagerState.currentPage

            // The indicator and divider are empty, so the selected tab is shown only by its own
            // selected state. The white background is clipped to round only the bottom corners.
            TabRow(
                selectedTabIndex = currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
                    ),
                containerColor = Color.Transparent,
                indicator = {},
                divider = {},
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = currentPage == index,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(text = title) }
                        )
                    }
                }
            )

            // The top padding is 20 dp less than the scaffold's inset, so the content sits 20 dp
            // higher. For example, a 64 dp inset places the tab row at 44 dp.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { page ->

                PhysicalActivityTrendAndSummaryScreenPage(
                    page = page,
                    onCategoryClick = onCategoryClick,
                    onCoachingClicked = goToCoaching,
                    goToProfiles = goToProfiles,
                    onPrimaryButtonClicked = onRestartSecondaryClicked
                )
            }

        }
    }
}

/** Page 0 is the summary, page 1 the trend. */
@Composable
fun PhysicalActivityTrendAndSummaryScreenPage(
    page: Int,
    onCategoryClick: (String) -> Unit,
    onCoachingClicked: () -> Unit,
    goToProfiles: (List<String>) -> Unit,
    onPrimaryButtonClicked: () -> Unit
) {
    // Only index 0 shows the summary, so every other index falls through to the trend.
    // onPrimaryButtonClicked reaches the summary as its onRestartSecondaryClicked.
    if (page == 0) {
        PhysicalActivitySummaryScreen(
            onCategoryClicked = onCategoryClick,
            goToCoaching = onCoachingClicked,
            goToProfiles = goToProfiles,
            onRestartSecondaryClicked = onPrimaryButtonClicked
        )
    } else {
        // The trend page is composed without arguments, so no screen callback reaches it.
        PhysicalActivityTrendScreen()
    }
}

/**
 * The preview leaves out onBackClick and uses its empty default. The other callbacks are given
 * empty lambdas.
 */
@Preview(showBackground = true)
@Composable
fun PhysicalActivityTrendAndSummaryScreenPreview() {
    PhysicalActivityTrendAndSummaryScreen(
        onCategoryClick = { },
        onAddClicked = { },
        goToProgram = { },
        onRestartSecondaryClicked = { },
        goToProfiles = { },
        goToCoaching = { }
    )
}
