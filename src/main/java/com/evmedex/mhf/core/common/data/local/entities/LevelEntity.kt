/*
 * Plain level record with no Room annotations, where levelDescriptionKey defaults to null.
 */
package com.evmedex.mhf.core.common.data.local.entities

data class LevelEntity(
        val id: Int,
        val level: Int,
        val name: String,
        val requiredPoints: Int,
        val points: Int,
        val levelDescriptionKey: String? = null
)
