/*
 * Groups a list of slides under an id, with an optional name and optional order.
 */
package com.evmedex.features.coaching.domain.models

data class SlideGroup(
    val id: Int,
    val name: String?,
    val order: Int?,
    val slides: List<Slide>
)
