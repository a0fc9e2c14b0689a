/*
 * A plain rule record whose priority defaults to 0 when omitted.
 */
package com.evmedex.features.nutritionprofile.domain.logic

data class InterpretationRule(
    val componentId: String,
    val condition: Any?,
    val message: String,
    val priority: Int = 0
)
