package com.evmedex.mhf.designsystem.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal to provide the Typography object down the Compose tree.
 */
val LocalTypography: ProvidableCompositionLocal<MHFTypography> = staticCompositionLocalOf {
    // This fallback is used when no MHFTheme provider sits above the reader.
    MHFTypography() // Defaults
}
