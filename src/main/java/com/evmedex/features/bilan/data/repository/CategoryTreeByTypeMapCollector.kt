/*
 * Maps each category entity, which may be null, to its domain form in the current language and
 * emits the result downstream.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.mapper.asDomain
import kotlinx.coroutines.flow.FlowCollector

class CategoryTreeByTypeMapCollector<T>(
    private val downstream: FlowCollector<BilanCategory?>,
    private val repository: BilanRepositoryImpl
) : FlowCollector<BilanCategoryWithQuestionsEntity?> {
    override suspend fun emit(value: BilanCategoryWithQuestionsEntity?) {
        // A null entity passes through as null without the language being read; otherwise the
        // language is read at this emission.
        downstream.emit(value?.asDomain(repository.languageDatasource.currentLanguage.value))
    }
}
