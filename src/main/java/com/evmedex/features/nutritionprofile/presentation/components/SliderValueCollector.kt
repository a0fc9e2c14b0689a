/*
 * Forwards each emitted value unchanged to the onValueChange callback, without filtering or
 * mapping.
 */
package com.evmedex.features.nutritionprofile.presentation.components

import kotlinx.coroutines.flow.FlowCollector

class SliderValueCollector(private val onValueChange: (Int) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onValueChange(value)
    }
}
