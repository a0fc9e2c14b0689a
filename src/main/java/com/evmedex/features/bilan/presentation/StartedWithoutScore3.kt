/*
 * Returns true when progress exists, is STARTED and has a zero score; null progress gives false.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.features.bilan.domain.models.BilanStatus

internal suspend fun BilanViewModel.startedWithoutScore3(p: BilanProgress?): Boolean =
    p?.status == BilanStatus.STARTED && p.score == 0
