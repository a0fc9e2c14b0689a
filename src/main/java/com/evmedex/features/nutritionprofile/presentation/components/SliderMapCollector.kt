package com.evmedex.features.nutritionprofile.presentation.components

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import kotlinx.coroutines.flow.FlowCollector

class SliderMapCollector(
    private val collector: FlowCollector<Int>,
    private val slider: DayComponent.Slider,
): FlowCollector<Any> {
    // Maps an item index to its slider value by offsetting from the range start.
    override suspend fun emit(value: Any) {
        // Throws ClassCastException for a non-numeric value; a fractional or Long index is
        // truncated by toInt.
        collector.emit(slider.rangeFrom + (value as Number).toInt())
    }
}
