package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

/**
 * Room loads the video by videoId and every translation row sharing label, so the list may be
 * empty.
 */
data class VideoButtonWithTranslation(
    @Embedded val button: VideoButtonEntity,
    @Relation(
        parentColumn = "videoId",
        entityColumn = "id"
    )
    val videoEntity: VideoEntity?,
    @Relation(
        parentColumn = "label",
        entityColumn = "messageKey",
        entity = TranslationEntity::class
    )
    val labelKeyTranslation: List<TranslationEntity>
)
