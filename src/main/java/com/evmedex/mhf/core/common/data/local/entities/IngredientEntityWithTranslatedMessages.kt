package com.evmedex.mhf.core.common.data.local.entities

/**
 * Equality compares both translation lists element by element, so their order matters.
 */
data class IngredientEntityWithTranslatedMessages(
    val ingredientEntity: IngredientEntity,
    val nameTranslationEntity: List<TranslationEntity>,
    val categoryTranslationEntity: List<TranslationEntity>
) {
    /**
     * This is computed on each read and is not a constructor field, so equals and copy ignore it.
     */
    val id: Int
        get() = ingredientEntity.id
}
