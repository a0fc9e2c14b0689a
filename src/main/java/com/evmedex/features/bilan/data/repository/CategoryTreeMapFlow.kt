/*
 * Exposes nullable category entities as nullable domain categories. Collection is cold, and each
 * collect call delegates to its own CategoryTreeMapCollector.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryTreeMapFlow(
    private val upstream: Flow<BilanCategoryWithQuestionsEntity?>,
    private val repository: BilanRepositoryImpl
) : Flow<BilanCategory?> {
    override suspend fun collect(collector: FlowCollector<BilanCategory?>) {
        // This collect returns when the upstream completes, and any upstream failure ends it as
        // well.
        upstream.collect(CategoryTreeMapCollector<BilanCategoryWithQuestionsEntity?>(collector, repository))
    }
}
