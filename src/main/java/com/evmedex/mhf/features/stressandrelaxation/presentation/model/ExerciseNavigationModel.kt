/*
 * Carries exercise choices between screens as JSON. toString returns that JSON, which the view
 * model decodes back from its saved state.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ExerciseNavigationModel (
    val exerciseId: Int = 0,
    val musicId: Int = 0,
    val duration: Int = 0,
    val isVideo: Boolean = false
){
    override fun toString(): String {
        return Json.encodeToString(this)
    }
}
