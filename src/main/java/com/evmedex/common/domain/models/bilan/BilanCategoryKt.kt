/*
 * Maps the current progress score to the first interpretation whose range holds it, else null.
 */
@file:JvmName("BilanCategoryKt")

package com.evmedex.common.domain.models.bilan

fun BilanCategory.getScoreInterpretation(): BilanCategoryInterpretation? =
    this.interpretations.find { interpretation ->
        val score = this.progress?.score
        // Both bounds are inclusive, and a null score matches none.
        score != null && score >= interpretation.minValue && score <= interpretation.maxValue
    }
