/*
 * Shows the user's level and XP above a list of badges, read from a view model's state. The root
 * collects the state flow and passes each snapshot to a stateless screen. That screen adds the
 * progress header only when xpPoint is non-null, then one row per badge. Each row picks its image
 * and opacity from isUnlocked alone.
 */
package com.evmedex.features.gamification.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.presentation.R
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.MHFH5Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Dashboard tab: the user's level and XP, then every badge, the locked ones faded.
 */
@Composable
fun BadgeTrackerScreenRoot(
    viewModel: BadgeTrackerViewModel = hiltViewModel()
) {
    // collectAsState recomposes this root each time the view model emits a new state.
    val state by viewModel.uiState.collectAsState()
    BadgeTrackerScreen(state = state)
}

@Composable
fun BadgeTrackerScreen(state: BadgeTrackerState) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // When xpPoint is null, no header item is emitted, so the list starts straight with the
        // badges.
        state.xpPoint?.let { progress ->
            item {
                Column {
                    // Level number, a dot, then the level name, e.g. level 3 named Bronze gives
                    // "3. Bronze".
                    MHFH4Text(text = "${progress.level.level}. ${progress.level.name}")
                    Text(text = "${progress.xp} XP", color = MHFTheme.color.blue.main)
                }
            }
        }
        // One row per badge in list order; an empty list with a null xpPoint leaves the column
        // empty.
        items(state.badges) { badge -> BadgeRow(badge) }
    }
}

@Composable
private fun BadgeRow(badge: Badge) {
    // A locked badge draws its whole row, image and text, at 40 percent opacity.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (badge.isUnlocked) 1f else 0.4f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every unlocked badge uses the same drawable, so on screen they differ only by text;
        // locked ones show the lock icon.
        Image(
            painter = painterResource(
                if (badge.isUnlocked) R.drawable.img_badge_day else R.drawable.ic_locked_white
            ),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(end = 8.dp)
        )
        Column {
            MHFH5Text(text = badge.name)
            Text(text = badge.description, color = MHFTheme.color.grey.grey)
        }
    }
}
