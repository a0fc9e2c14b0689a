/*
 * Room relation result pairing one indication with every session whose indicationId equals its id,
 * each loaded as SessionWithNurses through SessionEntity.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation

data class IndicationWithSessions(
    @Embedded val indication: IndicationEntity,
    @Relation(
        parentColumn = "id", // IndicationのID
        entityColumn = "indicationId", // SessionのindicationID
        entity = SessionEntity::class
    )
    val sessions: List<SessionWithNurses>
)
