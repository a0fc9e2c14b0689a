/*
 * Maps a stored activity and its translated names to the domain PhysicalActivity for one language
 * code.
 */
package com.evmedex.features.physicalactivity.data.mapper

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityWithTranslatedMessages
import com.evmedex.mhf.core.common.data.utils.getTranslation

fun PhysicalActivityWithTranslatedMessages.toPhysicalActivity(languageCode: String): PhysicalActivity {
    return PhysicalActivity(
        id = this.activity.id,
        name = this.name.getTranslation(languageCode, this.activity.name),
        met = this.activity.met,
        score = this.activity.score,
        activityIcon = this.activity.activityIcon,
        activityImage = this.activity.activityImage
    )
}
