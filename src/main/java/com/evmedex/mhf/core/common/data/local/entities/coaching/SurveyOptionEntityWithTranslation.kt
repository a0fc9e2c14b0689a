package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * Room loads every translation whose messageKey equals the option's label; empty when none
 * match.
 */
data class SurveyOptionEntityWithTranslation(
    @Embedded val option: SurveyOptionEntity,
    @Relation(
        parentColumn = "label",
        entityColumn = "messageKey"
    )
    val labelKeyTranslation: List<TranslationEntity>,
) {
    val surveyQuestionId: Int?
        get() = option.surveyQuestionId
}
