/*
 * One slide, made of a numeric id, an optional title and a list of Component values.
 */
package com.evmedex.features.coaching.domain.models

data class Slide(
    val id: Int,
    val title: String?,
    val components: List<Component>
)
