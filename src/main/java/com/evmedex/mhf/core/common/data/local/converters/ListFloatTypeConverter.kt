/*
 * Stores a float list as one comma-joined text column, so [1.5, 2.0] is stored as "1.5,2.0".
 */
package com.evmedex.mhf.core.common.data.local.converters

import androidx.room.TypeConverter

object ListFloatTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromListFloat(value: List<Float>?): String? {
        return value?.joinToString(",") // Convert to comma-separated string
    }

    @TypeConverter
    @JvmStatic
    fun toListFloat(value: String?): List<Float> {
        // A null column reads back as an empty list rather than null. Pieces that fail to parse
        // are dropped, so "1.5,x" gives [1.5].
        return value?.split(",")?.mapNotNull { it.toFloatOrNull() } ?: emptyList()
    }
}
