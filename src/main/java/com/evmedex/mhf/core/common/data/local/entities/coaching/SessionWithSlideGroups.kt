/*
 * Room result holder that loads one session row with two lists: slide groups joined through
 * SessionSlideGroupCrossRef and nurses joined through SessionNurseEntity, each matching the
 * session id to the junction's sessionId.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * A session with no junction rows gets empty lists, and groups are not sorted by
 * slideGroupSequence.
 */
data class SessionWithSlideGroups(

    @Embedded
    val session: SessionEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = SessionSlideGroupCrossRef::class,
            parentColumn = "sessionId",
            entityColumn = "slideGroupId"
        )
    )
    val groups: List<SlideGroupEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = SessionNurseEntity::class,
            parentColumn = "sessionId",
            entityColumn = "nurseId"
        )
    )
    val nurses: List<NurseEntity>
)
