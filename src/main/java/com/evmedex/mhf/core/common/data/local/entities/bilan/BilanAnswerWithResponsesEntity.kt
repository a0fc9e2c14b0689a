/*
 * Room loads one answer row together with its responses, matched on answerId, and with the
 * translation rows whose messageKey equals the answer's messageKey, popupMessage, categoryKey or
 * videoUrl.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * Each relation runs its own lookup on the embedded answer's column, and any relation with no
 * matching rows comes back as an empty list.
 */
data class BilanAnswerWithResponsesEntity(
    @Embedded val answer: BilanAnswerEntity,
    @Relation(parentColumn = "id", entityColumn = "answerId")
    val response: List<BilanResponseEntity>,
    @Relation(parentColumn = "messageKey", entityColumn = "messageKey")
    val messageKeyTranslation: List<TranslationEntity>,
    @Relation(parentColumn = "popupMessage", entityColumn = "messageKey")
    val popUpMessageTranslation: List<TranslationEntity>,
    @Relation(parentColumn = "categoryKey", entityColumn = "messageKey")
    val categoryKeyTranslation: List<TranslationEntity>,
    @Relation(parentColumn = "videoUrl", entityColumn = "messageKey")
    val videoTranslation: List<TranslationEntity>
)
