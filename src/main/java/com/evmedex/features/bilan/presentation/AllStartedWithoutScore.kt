/*
 * Returns true only when the list is non-empty and every category's progress is STARTED with a
 * zero score.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.models.BilanStatus

/**
 * An empty list yields false, not the vacuous true that all alone would give.
 */
internal suspend fun BilanViewModel.allStartedWithoutScore(list: List<BilanCategory>): Boolean =
    list.isNotEmpty() && list.all { it.progress?.status == BilanStatus.STARTED && (it.progress?.score ?: 0) == 0 }
