/*
 * Room query result that joins one ingredient to the translation rows whose messageKey equals its
 * name or its category.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class IngredientEntityWithTranslatedMessages(
    @Embedded val ingredientEntity: IngredientEntity,
    @Relation(parentColumn = "name", entityColumn = "messageKey")
    val nameTranslationEntity: List<TranslationEntity>,
    @Relation(parentColumn = "category", entityColumn = "messageKey")
    val categoryTranslationEntity: List<TranslationEntity>
) {
    /**
     * Shortcut to the embedded ingredient's primary key.
     */
    val id: Int
        get() = ingredientEntity.id
}
