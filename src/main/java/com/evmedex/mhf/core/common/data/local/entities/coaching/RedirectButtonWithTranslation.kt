/*
 * Pairs a redirect button row with all translation rows whose messageKey equals its label, so the
 * label acts as a translation key.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Embedded
import androidx.room.Relation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

data class RedirectButtonWithTranslation(
    @Embedded val button: RedirectButtonEntity,
    @Relation(
        parentColumn = "label",
        entityColumn = "messageKey"
    )
    val labelKeyTranslation: List<TranslationEntity>
)
