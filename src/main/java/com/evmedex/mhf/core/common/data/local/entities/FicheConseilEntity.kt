/*
 * Defines the Room row for the fiches_conseil table, which stores message keys that the
 * translation relation resolves, plus a nutrition profile day and an order value.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only descriptionKey is required, so the title and seasonal keys may be null and then resolve to
 * empty translation lists.
 */
@Entity(tableName = "fiches_conseil")
data class FicheConseilEntity(
    @PrimaryKey val id: String,
    val type: String,
    val titleKey: String?,
    val descriptionKey: String,
    val legumesSaison1: String?,
    val legumesSaison2: String?,
    val legumesSaison3: String?,
    val legumesSaison4: String?,
    val fruitsSaison1: String?,
    val fruitsSaison2: String?,
    val fruitsSaison3: String?,
    val fruitsSaison4: String?,
    val nutritionProfileDayId: String,
    val componentOrder: Int
)
