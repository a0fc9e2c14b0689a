/*
 * Room relation result that loads one indication with its nurse, its sessions with their nurses,
 * and the translation rows whose messageKey equals the indication's name or description.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * nurse is null when no nurse row's id matches nurseId, and each translation list is empty when no
 * row has a matching messageKey.
 */
data class IndicationWithNurseAndSessions(
    @Embedded val indication: IndicationEntity,
    @Relation(
        parentColumn = "nurseId",     // IndicationのnurseId
        entityColumn = "id"           // NurseのID
    )
    val nurse: NurseEntity?,
    @Relation(
        parentColumn = "id",          // IndicationのID
        entityColumn = "indicationId", // SessionのindicationId
        entity = SessionEntity::class
    )
    val sessions: List<SessionWithNurses>,
    @Relation(
        parentColumn = "name",        // Indicationのname
        entityColumn = "messageKey"   // TranslationのmessageKey
    )
    val nameKeyTranslation: List<TranslationEntity>,
    @Relation(
        parentColumn = "description", // Indicationのdescription
        entityColumn = "messageKey"   // TranslationのmessageKey
    )
    val descriptionKeyTranslation: List<TranslationEntity>
)
