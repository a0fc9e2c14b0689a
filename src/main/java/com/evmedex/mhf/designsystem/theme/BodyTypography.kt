/*
 * Groups body text styles by size, from xlarge to xSmall, each built from its own type's
 * no-argument constructor.
 */
package com.evmedex.mhf.designsystem.theme

data class BodyTypography(
    val xlarge: XLargeTypography = XLargeTypography(),
    val large: LargeTypography = LargeTypography(),
    val medium: MediumTypography = MediumTypography(),
    val small: SmallTypography = SmallTypography(),
    val xSmall: XSmallTypography = XSmallTypography(),
)
