/*
 * Groups an icon resource, its tint, a label id and an axe string.
 */
package com.evmedex.features.home.presentation.uimodel

data class RecommendationCategory(
    val iconRes: Int,
    val iconTint: Long,
    val label: Int, //string res
    val axe: String
)
