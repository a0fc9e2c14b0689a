/*
 * True only when progress is non-null, its status is STARTED and its score is exactly zero.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.features.bilan.domain.models.BilanStatus

suspend fun isFreshRunStarted(pr: BilanProgress?): Boolean =
    pr != null && pr.status == BilanStatus.STARTED && pr.score == 0
