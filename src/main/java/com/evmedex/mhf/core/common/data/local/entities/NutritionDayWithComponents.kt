package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * All three relations match their nutritionProfileDayId against this day's id. Components must
 * store the day id there, and a day with none gets empty lists.
 */
data class NutritionDayWithComponents(
    @Embedded val day: NutritionDayEntity,

    @Relation(
        entity = QuestionSliderEntity::class,
        parentColumn = "id",
        entityColumn = "nutritionProfileDayId",
    )
    val sliders: List<QuestionSliderWithTranslationEntity>,

    @Relation(
        entity = QuestionChoiceEntity::class,
        parentColumn = "id",
        entityColumn = "nutritionProfileDayId",
    )
    val choices: List<QuestionChoiceWithOptionsAndTranslation>,

    @Relation(
        entity = FicheConseilEntity::class,
        parentColumn = "id",
        entityColumn = "nutritionProfileDayId",
    )
    val fiches: List<FicheConseilWithTranslationEntity>
)
