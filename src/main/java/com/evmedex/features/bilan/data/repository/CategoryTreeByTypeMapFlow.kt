/*
 * Wraps a flow of nullable category entities so that collecting it yields nullable domain
 * categories. Each collect call builds a fresh CategoryTreeByTypeMapCollector that does the
 * mapping.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryTreeByTypeMapFlow(
    private val upstream: Flow<BilanCategoryWithQuestionsEntity?>,
    private val repository: BilanRepositoryImpl
) : Flow<BilanCategory?> {
    override suspend fun collect(collector: FlowCollector<BilanCategory?>) {
        upstream.collect(CategoryTreeByTypeMapCollector<BilanCategoryWithQuestionsEntity?>(collector, repository))
    }
}
