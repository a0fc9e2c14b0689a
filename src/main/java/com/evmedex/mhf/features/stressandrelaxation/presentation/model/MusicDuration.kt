/*
 * Serializable duration option that holds a length in seconds and a selection flag, with a display
 * label and a preset list.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class MusicDuration(
    val duration: Int,
    val isSelected: Boolean
){
    /**
     * Integer division truncates, so 5400 seconds gives "1 H" and 2400 gives "40 M".
     */
    val label: String = if (duration >= 3600) "${duration / 3600} H" else "${duration / 60} M"

    companion object {
        /**
         * Each call builds a new list of unselected presets of 20, 40, 60 and 120 minutes.
         */
        fun getPresetDurations() = listOf(
            MusicDuration(duration = 20 * 60, isSelected = false),
            MusicDuration(duration = 40 * 60, isSelected = false),
            MusicDuration(duration = 60 * 60, isSelected = false),
            MusicDuration(duration = 120 * 60, isSelected = false)
        )
    }
}
