/*
 * Result screen state, where the score defaults to zero and the message resource id to null.
 */
package com.evmedex.features.nutrision.presentation.result

import androidx.annotation.StringRes

data class NutritionResultState(
    val score: Int = 0,
    @StringRes val message: Int? = null,
)
