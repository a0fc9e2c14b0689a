/*
 * Serializable record holding id, name and source as strings and converting them into a local
 * entity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import kotlinx.serialization.Serializable

@Serializable
data class SleepActivityDto(
    val id: String,
    val name: String,
    val actSource: String,
) {
    /**
     * Parses id and actSource with toInt, which throws NumberFormatException on non-integer text
     * such as "7a".
     */
    fun toSleepActivityEntity(): SleepActivityEntity {
        return SleepActivityEntity(
            id = id.toInt(),
            name = name,
            actSource = actSource.toInt(),
        )
    }
}
