/*
 * Makes the Color palette available to composables through a composition local.
 */
@file:JvmName("ColorKt")

package com.evmedex.mhf.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Readers with no provider above them get the Color() defaults.
 */
val LocalColor = staticCompositionLocalOf { Color() }
