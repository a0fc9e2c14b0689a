package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * translation holds every row whose messageKey equals the interpretation's messageKey; possibly
 * empty.
 */
data class CategoryInterpretationWithTranslatedMessage(
    @Embedded val interpretation: CategoryInterpretationEntity,
    @Relation(
        parentColumn = "messageKey",
        entityColumn = "messageKey"
    )
    val translation: List<TranslationEntity>
) {
    /**
     * Declared nullable, yet never returns null.
     */
    fun getQuestionCategoryId(): Int? {
        return interpretation.questionCategoryId
    }
}
