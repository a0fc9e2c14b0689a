/*
 * Chooses a Material 3 colour scheme, sets the status-bar icon contrast of the hosting window,
 * then wraps content in the custom colour and type locals and in MaterialTheme. The MHFTheme
 * object reads those locals back, so its values are the provided ones only inside this function's
 * content.
 */
package com.evmedex.mhf.designsystem.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Built with no arguments, so it holds the Material 3 baseline dark colours; it is used when
 * dynamic colour is off or unavailable.
 */
private val DarkColorScheme = darkColorScheme(

)

private val LightColorScheme = lightColorScheme(

)

@Composable
fun MHFTheme(
    darkTheme: Boolean = false, // You can force dark theme or read it from settings.
    dynamicColor: Boolean = true, // Dynamic color is available on Android 12+
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // Skipped in the IDE preview, which has no Activity window to change.
    if (!view.isInEditMode) {
        // Runs after each successful composition, so the bar follows every change of darkTheme.
        SideEffect {
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).apply {
                // Light status bars means dark icons, so darkTheme false gives dark icons.
                isAppearanceLightStatusBars = !darkTheme
            }
        }
    }
    val colorScheme: ColorScheme = when {
        // Example: dynamicColor true on API 30 fails the version check and falls through to the
        // darkTheme branches.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    CompositionLocalProvider(
        LocalColor provides Color(),
        LocalTypography provides MHFTypography()
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = content
        )
    }
}

/**
 * Reads the colour and type sets that the MHFTheme function provides. colors and textStyle are the
 * names some screens use for color and typography.
 */
object MHFTheme {
    val color: Color
        @Composable
        @ReadOnlyComposable
        get() = LocalColor.current

    val colors: Color
        @Composable
        @ReadOnlyComposable
        get() = LocalColor.current

    /**
     * Outside MHFTheme this yields LocalTypography's default, a new MHFTypography().
     */
    val typography: MHFTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val textStyle: MHFTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
