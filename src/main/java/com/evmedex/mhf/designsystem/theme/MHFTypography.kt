package com.evmedex.mhf.designsystem.theme

import androidx.compose.runtime.Immutable

/**
 * The design-system type set: headings h1–h5 and body styles from xlarge to xSmall.
 */
@Immutable
data class MHFTypography(
    val heading: HeadingTypography = HeadingTypography(),
    val body: BodyTypography = BodyTypography(),
)
