/*
 * Display form of one slide, with components sorted by order in Slide.toUi.
 */
package com.evmedex.features.coaching.presentation.slides

import com.evmedex.features.coaching.domain.models.Component

data class SlideUi(
    val id: Int,
    val title: String?,
    val components: List<Component>
)
