/*
 * Draws a white Material 3 navigation bar with one item per entry in items, and marks the entry
 * whose position equals selectedIndex as selected. A click calls onItemClick with that item, but
 * only when it is not already selected, so tapping the current tab does nothing. Each icon is an
 * Image whose size and tint are worked out per item.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * If selectedIndex is outside the list's positions, no item is selected and every click goes
 * through.
 */
@Composable
fun MHFBottomBar(
    onItemClick: (BottomNavItem) -> Unit,
    selectedIndex: Int,
    items: List<BottomNavItem>
) {
    NavigationBar(containerColor = Color.White) {
        items.forEachIndexed { index, item ->
            val isSelected = selectedIndex == index
            // The handler is rebuilt only when one of these keys changes. With selectedIndex 1,
            // tapping index 1 is ignored and tapping index 0 calls onItemClick.
            val onClick = remember(selectedIndex, index, onItemClick, item) {
                { if (selectedIndex != index) onItemClick(item) }
            }

            NavigationBarItem(
                selected = isSelected,
                onClick = onClick,
                icon = {
                    val icon = painterResource(item.icon)
                    val iconSize = if (item == BottomNavItem.Environment) 45.dp else 35.dp
                    // The Environment item keeps its own colours; the others are tinted by selection state
                    val iconColor = when {
                        // Environment falls through to else at any index, so its colorFilter is
                        // null.
                        selectedIndex == index && item != BottomNavItem.Environment -> MHFTheme.color.blue.main
                        selectedIndex != index && item != BottomNavItem.Environment -> Color.Gray
                        else -> null
                    }
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        colorFilter = iconColor?.let { ColorFilter.tint(it) }
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MHFTheme.color.blue.main,
                    indicatorColor = Color.White,
                    unselectedIconColor = Color.Gray
                )
            )
        }
    }
}
