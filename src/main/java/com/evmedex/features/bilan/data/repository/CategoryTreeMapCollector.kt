/*
 * Converts each nullable category entity from upstream into a domain category, using the
 * repository's current language at the moment of emission.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.mapper.asDomain
import kotlinx.coroutines.flow.FlowCollector

class CategoryTreeMapCollector<T>(
    private val downstream: FlowCollector<BilanCategory?>,
    private val repository: BilanRepositoryImpl
) : FlowCollector<BilanCategoryWithQuestionsEntity?> {
    override suspend fun emit(value: BilanCategoryWithQuestionsEntity?) {
        // A null entity is forwarded as null rather than dropped, so downstream still sees that it
        // is absent.
        downstream.emit(value?.asDomain(repository.languageDatasource.currentLanguage.value))
    }
}
