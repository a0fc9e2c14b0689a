/*
 * Holds one settings row: icon, label, click action, optional trailing composable, and a logout
 * flag.
 */
package com.evmedex.features.home.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class SettingItem(
    val isLogout: Boolean=false,
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    val trailingIcon: (@Composable () -> Unit)? = null
)
