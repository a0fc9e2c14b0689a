package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a stress and sleep component with its background.
 */
@Preview(showBackground = true)
annotation class MHFPreviews
