/*
 * Derives timestamps in epoch milliseconds from the survey histories in EnvironmentState. Surveys
 * are matched to a main category by comparing the history's category enum name with the secondary
 * or follow-up kind name. The follow-up due time is one calendar month after the latest relevant
 * survey.
 */
package com.evmedex.features.home.presentation.environment

import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toFollowUpKindName
import com.evmedex.features.bilan.domain.models.toSecondaryKindName

import java.time.Instant
import java.time.ZoneId

/**
 * Returns the newest createdAt among matching secondary surveys, or null if none match.
 */
internal fun latestSecondaryMs(state: EnvironmentState, main: BilanCategoryKind): Long? {
    val secKind = main.toSecondaryKindName()
    return state.secondarySurveyHistories.asSequence()
        .filter { it.bilanCategory.bilanCategory.name == secKind }
        .map { it.createdAt }
        .maxOrNull()
}

/**
 * Only follow-ups created strictly after afterMs count, so older follow-ups are ignored.
 */
private fun latestFollowUpAfterMs(state: EnvironmentState, main: BilanCategoryKind, afterMs: Long): Long? {
    val fuKind = main.toFollowUpKindName()
    return state.followUpSurveyHistories.asSequence()
        .filter { it.bilanCategory.bilanCategory.name == fuKind }
        .map { it.createdAt }
        .filter { it > afterMs }
        .maxOrNull()
}

// Follow-up is due one month after the latest follow-up, or after the latest secondary survey if none
internal fun followUpDueAtMs(state: EnvironmentState, main: BilanCategoryKind): Long? {
    val secondaryAt = latestSecondaryMs(state, main) ?: return null
    // A newer secondary survey restarts the clock, because follow-ups from before it are excluded.
    val lastFU = latestFollowUpAfterMs(state, main, secondaryAt)
    val base = lastFU ?: secondaryAt
    // Adds the month in the system time zone, so a base on the 31st falls on the last day of a
    // shorter month.
    return Instant.ofEpochMilli(base)
        .atZone(ZoneId.systemDefault())
        .plusMonths(1)
        .toInstant()
        .toEpochMilli()
}
