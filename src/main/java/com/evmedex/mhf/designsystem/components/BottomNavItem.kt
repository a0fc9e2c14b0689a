/*
 * Defines a closed set of five bottom navigation entries, each pairing a string resource ID for
 * its label with a drawable resource ID for its icon.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.runtime.Stable
import com.evmedex.core.desingsystem.R

/**
 * label and icon hold Android resource IDs, not text or images, so callers must resolve them
 * through resources before display.
 */
sealed class BottomNavItem(val label: Int,val icon : Int) {
    @Stable
    data object Assessment : BottomNavItem(R.string.dashboard_assessment,R.drawable.ic_assestments)
    @Stable
    data object Elearning : BottomNavItem(R.string.dashboard_badge,R.drawable.ic_goal)
    @Stable
    data object Environment : BottomNavItem(R.string.dashboard_environment,R.drawable.myhealthfriend_logo)
    @Stable
    data object Map : BottomNavItem(R.string.dashboard_map,R.drawable.ic_map_location)
    @Stable
    data object Settings : BottomNavItem(R.string.dashboard_settings,R.drawable.ic_config)
}
