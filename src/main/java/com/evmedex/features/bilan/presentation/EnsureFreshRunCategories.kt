package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.models.BilanStatus
import kotlinx.coroutines.flow.first

// Suspends until every category's progress has been emitted in a matching state.
internal suspend fun BilanViewModel.ensureFreshRunCategories(cats: List<BilanCategory>) {
    // Each category is awaited in turn; a null progress ends the wait, STARTED with score 0 keeps
    // it.
    cats.forEach { cat ->
        repo.progress(cat.id).first { it == null || (it.status != BilanStatus.STARTED || it.score != 0) }
    }
}
