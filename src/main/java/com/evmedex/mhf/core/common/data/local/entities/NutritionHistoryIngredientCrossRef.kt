/*
 * Links nutrition history rows to ingredients many-to-many, with one row for each linked pair.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key rejects a duplicate pair, and deleting either parent removes the link. Only
 * ingredientId needs its own index, since nutritionHistoryId leads the primary key index.
 */
@Entity(
    tableName = "nutritionHistoryIngredientCrossRef",
    primaryKeys = ["nutritionHistoryId", "ingredientId"],
    indices = [Index(value = ["ingredientId"])],
    foreignKeys = [
        ForeignKey(
            entity = NutritionHistoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["nutritionHistoryId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = IngredientEntity::class,
            parentColumns = ["id"],
            childColumns = ["ingredientId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Inserting a pair whose history or ingredient id has no parent row fails the foreign key check.
 */
data class NutritionHistoryIngredientCrossRef(
    val nutritionHistoryId: String,
    val ingredientId: Int
)
