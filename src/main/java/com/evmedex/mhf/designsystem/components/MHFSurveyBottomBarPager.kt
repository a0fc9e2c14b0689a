/*
 * Draws the bottom bar of a survey pager: a white card with rounded top corners, holding a back
 * action at the left and a next action at the right. The caller owns the page index and the
 * enabled flag. The bar only reads them and passes taps on through onBack and onNext. On index 0
 * the back button is disabled and also drawn transparent, so it keeps its place but can be neither
 * seen nor pressed. A preview shows the bar on page 1 with the default next label.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
 * currentSurvey acts as a zero-based index: any value above 0, such as 1, turns on back, while 0
 * or a negative value turns it off; the default next label is read from a string resource during
 * composition.
 */
@Composable
fun MHFSurveyBottomBarPager(
    modifier: Modifier = Modifier,
    currentSurvey: Int,
    isNextEnabled: Boolean = true,
    onNextBtnText: String = stringResource(R.string.continuer_uppercase),
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    // The next button's content colour: accent while enabled, medium grey while disabled.
    val nextContentColor =
        if (isNextEnabled) MHFTheme.color.blue.accent else MHFTheme.color.grey.greyMedium
    // The back button is hidden on the first survey page
    val backTextColor =
        if (currentSurvey > 0) MHFTheme.color.black else Color.Transparent

    // RoundedCornerShape with two values rounds only the top-start and top-end corners by 16.dp,
    // leaving both bottom corners square.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp, 16.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp
        ),
        ) {
        // Both buttons align inside this one fixed-height Box, so they share its vertical centre
        // and sit at opposite ends.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
        ) {
            // Both enabled and contentColor come from the same currentSurvey > 0 test, so they
            // always change together.
            MHFTextButton(
                text = stringResource(R.string.back),
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart),
                style = MHFTheme.typography.body.large.bold,
                enabled = currentSurvey > 0,
                contentColor = backTextColor,
                leftIcon = R.drawable.ic_back_arrow_24
            )
            // Unlike back, this button's state comes only from isNextEnabled, never from the page
            // index.
            MHFTextButton(
                text = onNextBtnText,
                onClick = onNext,
                modifier = Modifier.align(Alignment.CenterEnd),
                style = MHFTheme.typography.body.large.bold,
                enabled = isNextEnabled,
                contentColor = nextContentColor,
                rightIcon = R.drawable.ic_next_arrow
            )
        }
    }
}

@Preview
@Composable
fun SurveyBottomBarPagerPreview(
) {
    MHFSurveyBottomBarPager(
        modifier = Modifier.background(Color.White),
        currentSurvey = 1,
        onBack = {},
        onNext = {}
        )
}
