package com.evmedex.features.coaching.presentation.slides

import com.evmedex.features.coaching.domain.models.Slide

/**
 * Components are sorted by ascending order. sortedBy is stable, so equal orders keep their source
 * sequence.
 */
private fun Slide.toUi() = SlideUi(id, title, components.sortedBy { it.order })
