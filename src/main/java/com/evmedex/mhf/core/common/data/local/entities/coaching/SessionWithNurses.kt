package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * Nurses are loaded through SessionNurseCrossRef. Title and agenda lists hold every
 * TranslationEntity whose key equals the session's title or agenda. History is null when no row
 * shares this session's id.
 */
data class SessionWithNurses(

    @Embedded
    val session: SessionEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = SessionNurseEntity::class,
            parentColumn = "sessionId",
            entityColumn = "nurseId"
        )
    )
    val nurses: List<NurseEntity>,

    @Relation(
        parentColumn = "title",
        entityColumn = "messageKey"
    )
    val titleKeyTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "agenda",
        entityColumn = "messageKey"
    )
    val agendaKeyTranslation: List<TranslationEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "sessionId"
    )
    val history: SessionHistoryEntity?
)
