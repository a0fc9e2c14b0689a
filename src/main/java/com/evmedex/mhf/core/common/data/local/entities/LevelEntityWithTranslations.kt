/*
 * Pairs one level with a list of translation rows, without Room annotations.
 */
package com.evmedex.mhf.core.common.data.local.entities

data class LevelEntityWithTranslations(
    val levelEntity: LevelEntity,
    val nameKeyTranslations: List<TranslationEntity>
)
