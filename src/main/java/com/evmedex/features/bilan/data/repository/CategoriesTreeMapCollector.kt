/*
 * Converts each emitted list of category entities into domain categories in the current language
 * and passes the result downstream.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.mapper.asDomainList
import kotlinx.coroutines.flow.FlowCollector

class CategoriesTreeMapCollector<T>(
    private val downstream: FlowCollector<List<BilanCategory>>,
    private val repository: BilanRepositoryImpl
) : FlowCollector<List<BilanCategoryWithQuestionsEntity>> {
    override suspend fun emit(value: List<BilanCategoryWithQuestionsEntity>) {
        // The language is read at each emission, so a language change alone emits nothing and
        // takes effect with the next upstream list.
        downstream.emit(value.asDomainList(repository.languageDatasource.currentLanguage.value))
    }
}
