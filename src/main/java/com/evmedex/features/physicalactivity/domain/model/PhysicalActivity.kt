/*
 * Plain holder for one activity's MET value, score, icon and optional image; equality is by
 * reference.
 */
package com.evmedex.features.physicalactivity.domain.model

class PhysicalActivity (
    val id: Int,
    val name: String,
    val met: Float,
    val score: Int,
    val activityIcon: String,
    val activityImage: String?,
)
