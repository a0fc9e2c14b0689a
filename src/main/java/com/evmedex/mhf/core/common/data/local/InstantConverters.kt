package com.evmedex.mhf.core.common.data.local

import androidx.room.TypeConverter
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonType
import java.time.Instant

/**
 * Room type converters called by name from the DAO implementations: instants are stored as epoch
 * milliseconds and button types by their enum name (an unknown or missing name reads as UNKNOWN).
 */
object InstantConverters {
    @TypeConverter
    @JvmStatic
    fun fromEpochMillis(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    @JvmStatic
    fun toEpochMillis(value: Instant?): Long? = value?.toEpochMilli()

    @TypeConverter
    @JvmStatic
    fun toButtonType(value: String?): ButtonType =
        ButtonType.entries.firstOrNull { it.name == value } ?: ButtonType.UNKNOWN

    @TypeConverter
    @JvmStatic
    fun fromButtonType(value: ButtonType): String = value.name
}
