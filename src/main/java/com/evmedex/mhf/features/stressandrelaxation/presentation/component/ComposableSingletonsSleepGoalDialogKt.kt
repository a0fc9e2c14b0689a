/*
 * Holds one shared composable lambda that draws a 24 dp Close icon tinted white, with "close" as
 * its accessibility description.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Because this is an object, the lambda is created once, and every reference to lambda$460662771
 * gets that same instance.
 */
object `ComposableSingletons$SleepGoalDialogKt` {
  // White close icon shown in the sleep goal dialog
  internal val `lambda$460662771`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "close",
        modifier = Modifier.size(24.dp),
        tint = Color.White)
  }
}
