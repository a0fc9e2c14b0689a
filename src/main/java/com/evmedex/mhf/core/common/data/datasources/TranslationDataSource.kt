/*
 * Observes one translation entity by key as a flow that may emit null.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlinx.coroutines.flow.Flow

interface TranslationDataSource {
    fun getTranslation(key: String): Flow<TranslationEntity?>
}
