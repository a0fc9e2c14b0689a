/*
 * Stores one ingredient per row of the Room table ingredients, keyed by its integer id.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ingredients")
data class IngredientEntity(
        @PrimaryKey val id: Int,
        val name: String,
        val category: String,
        val image: String
)
