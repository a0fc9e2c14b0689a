/*
 * Wraps a flow of category entity lists so that collecting it yields domain category lists. Each
 * collect call builds its own CategoriesTreeMapCollector around the downstream collector and the
 * repository.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoriesTreeMapFlow(
    private val upstream: Flow<List<BilanCategoryWithQuestionsEntity>>,
    private val repository: BilanRepositoryImpl
) : Flow<List<BilanCategory>> {
    override suspend fun collect(collector: FlowCollector<List<BilanCategory>>) {
        upstream.collect(CategoriesTreeMapCollector<List<BilanCategoryWithQuestionsEntity>>(collector, repository))
    }
}
