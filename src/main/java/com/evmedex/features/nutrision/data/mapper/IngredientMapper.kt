/*
 * Builds the domain ingredient from a stored row, either with translated name and category or with
 * the raw stored text.
 */
package com.evmedex.features.nutrision.data.mapper

import com.evmedex.features.nutrision.domain.models.Ingredient
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntityWithTranslatedMessages
import com.evmedex.mhf.core.common.data.utils.getTranslation

/**
 * Name and category each go through getTranslation with the requested language code and the
 * entity's own untranslated value, while id and image are copied as they are.
 */
internal fun IngredientEntityWithTranslatedMessages.toDomain(
    languageCode: String
) = Ingredient(
    id = ingredientEntity.id,
    name = nameTranslationEntity.getTranslation(languageCode, ingredientEntity.name),
    category = categoryTranslationEntity.getTranslation(languageCode, ingredientEntity.category),
    image = ingredientEntity.image,
)

/**
 * All four fields are copied unchanged from the entity, with no translation.
 */
internal fun IngredientEntity.toDomain() = Ingredient(
    id = id,
    name = name,
    category = category,
    image = image
)
