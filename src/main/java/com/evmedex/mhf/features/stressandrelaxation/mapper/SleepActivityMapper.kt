/*
 * Converts sleep activities between the domain model and SleepActivityEntity, with the domain
 * source stored in actSource.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityWithTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity

fun SleepActivity.toLocalEntity(): SleepActivityEntity{
    return SleepActivityEntity(
        id = id,
        name = name,
        actSource= source
    )
}

/**
 * The entity's name is passed as the key to getTranslation, so the domain name holds the
 * translated result. toLocalEntity writes the domain name back as it is, so a translated activity
 * saved again stores the translated text.
 */
fun SleepActivityWithTranslations.toDomain(languageCode: String) : SleepActivity{
    return SleepActivity(
        id = sleepActivityEntity.id,
        name = titleTranslation.getTranslation(languageCode, sleepActivityEntity.name),
        source = sleepActivityEntity.actSource
    )
}
