/*
 * Shows onboarding-style progress: a back button followed by a row of equal-width bars, one per
 * page. Bars at or before currentPage use the accent colour, and later bars are soft grey. The
 * component keeps no state. Pressing back only calls onPreviousButtonClick, and the caller owns
 * moving currentPage.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * A back arrow followed by one segment per page; segments up to currentPage (0-based) are filled.
 */
@Composable
fun MHFTopBarWithPagerIndicator(
    currentPage: Int,
    totalPages: Int,
    onPreviousButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button is sized down to 24dp, the size of the arrow icon, so it takes no more room
        // in the row than the icon itself.
        IconButton(
            onClick = onPreviousButtonClick,
            modifier = Modifier.size(24.dp),
        ) {
            // This is the only non-decorative element here; the progress bars carry no
            // description.
            Icon(
                painter = painterResource(R.drawable.ic_back_arrow_24),
                contentDescription = "Back",
                tint = MHFTheme.color.black,
            )
        }
        // Every bar has weight(1f), so the bars split the width left after the button and the 8dp
        // gaps evenly. Example: currentPage 1 with totalPages 4 fills two bars. totalPages 0 draws
        // no bars, currentPage at or past the last index fills all of them, and a negative
        // currentPage fills none.
        repeat(totalPages) { page ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(
                        color = if (page <= currentPage) MHFTheme.color.blue.accent else MHFTheme.color.grey.greySoft,
                        shape = RoundedCornerShape(2.dp),
                    )
            )
        }
    }
}
