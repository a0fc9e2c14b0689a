/*
 * Exposes a single translation as a flow by handing the DAO's flow straight to callers.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import com.evmedex.mhf.core.common.data.datasources.TranslationDataSource
import com.evmedex.mhf.core.common.data.local.dao.TranslationDao
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TranslationDataSourceImpl @Inject constructor(
    private val translationDao: TranslationDao
) : TranslationDataSource {
    /**
     * Emits the DAO's current value for `key` and keeps emitting as the DAO's flow updates,
     * including null when no entity is returned.
     */
    override fun getTranslation(key: String): Flow<TranslationEntity?> = translationDao.getTranslation(key)
}
