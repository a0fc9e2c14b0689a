/*
 * Pairs a message with the integer score range from minValue to maxValue that it describes.
 */
package com.evmedex.mhf.features.assessments.domain.models

data class SurveyCategoryInterpretation(
    val message: String,
    val minValue: Int,
    val maxValue: Int
)
