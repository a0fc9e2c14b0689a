/*
 * Wraps an index flow so that collectors receive slider values. Each upstream item passes through
 * SliderMapCollector, which adds the slider's rangeFrom before forwarding it.
 */
package com.evmedex.features.nutritionprofile.presentation.components

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SliderMappedFlow(
    private val flow: Flow<Int>,
    private val slider: DayComponent.Slider,
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            SliderMapCollector(collector, slider)
        )
    }
}
