package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of an exercise screen with its background.
 */
@Preview(showBackground = true)
annotation class PreviewMHF

/**
 * Preview of an exercise screen on a phone.
 */
@Preview(showBackground = true, device = Devices.PHONE)
annotation class DevicePreviews
