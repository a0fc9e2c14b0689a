/*
 * Loads one nutrition history row together with its ingredients, which Room fetches in a second
 * query through the cross-reference table.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * The junction matches this row's id to nutritionHistoryId and each ingredientId to
 * IngredientEntity.id; an entry with no link rows gets an empty ingredient list.
 */
data class NutritionHistoryEntityWithIngredients(
    @Embedded val nutritionHistory: NutritionHistoryEntity,
    @Relation(
        entity = IngredientEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = NutritionHistoryIngredientCrossRef::class,
            parentColumn = "nutritionHistoryId",
            entityColumn = "ingredientId"
        )
    )
    val ingredients: List<IngredientEntityWithTranslatedMessages>
)
