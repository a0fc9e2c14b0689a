/*
 * Maps the nutritionHistory table, with one row per history entry holding a date, meal type, plate
 * size, score and a list of float values.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room needs a type converter to store the List<Float> column.
 */
@Entity(tableName = "nutritionHistory")
data class NutritionHistoryEntity(
    @PrimaryKey @ColumnInfo("id") val id: String,
    @ColumnInfo("date") val date: Long,
    @ColumnInfo("mealType") val mealType: String,
    @ColumnInfo("plateSize") val plateSize: String,
    @ColumnInfo("score") val score: Int,
    @ColumnInfo("values") val values: List<Float>
)
