package com.evmedex.features.nutrision.data.mapper

import com.evmedex.features.nutrision.data.dto.NutritionHistoryDto
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntityWithIngredients
import java.time.Instant
import java.time.ZoneId

/**
 * Date is stored as epoch millis of midnight in the system zone; plateSize is stored by its value
 * (S, M, L), as toDomain reads it, and a null mealType as an empty string.
 */
internal fun NutritionHistory.toEntity() = NutritionHistoryEntity(
    id = id,
    date = date
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli(),
    mealType = mealType?.name.orEmpty(),
    plateSize = plateSize.value,
    score = score,
    values = values,
)

/**
 * Unlike the entity, this sends plateSize.value, the yyyy-MM-dd text of the date, and only
 * ingredient ids.
 */
internal fun NutritionHistory.toDto() = NutritionHistoryDto(
    id = id,
    date = date.toString(),
    dayPart = mealType?.name.orEmpty(),
    plateSize = plateSize.value,
    score = score,
    ingredients = ingredients.map { it.id }
)

/**
 * mealType must be empty (read as null) or equal a MealType constant name, or valueOf throws.
 */
fun NutritionHistoryEntityWithIngredients.toDomain(languageCode: String) = NutritionHistory(
    id = nutritionHistory.id,
    date = Instant.ofEpochMilli(nutritionHistory.date)
        .atZone(ZoneId.systemDefault())
        .toLocalDate(),
    mealType = nutritionHistory.mealType.takeIf { it.isNotEmpty() }
        ?.let { NutritionHistory.MealType.valueOf(it) },
    score = nutritionHistory.score,
    plateSize = NutritionHistory.PlateSize.fromValue(nutritionHistory.plateSize),
    ingredients = this.ingredients.map { it.toDomain(languageCode) },
    values = nutritionHistory.values
)
