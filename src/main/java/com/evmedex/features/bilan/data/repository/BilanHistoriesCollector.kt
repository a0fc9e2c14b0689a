/*
 * Turns each emitted list of progress rows joined with localized categories into a single list of
 * bilan history entries and forwards it to another collector. Rows of the initial kind are grouped
 * by day, and each group becomes one InitialDay whose four domain percentages come from the
 * repository's calculators and the user's age. All other rows become one Secondary entry each,
 * with questionnaire sub-scores turned into percentages. Both kinds are merged and sorted newest
 * first before the downstream emit.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import com.evmedex.mhf.core.common.data.mapper.toDomain
import com.evmedex.mhf.utils.format
import kotlinx.coroutines.flow.FlowCollector
import java.time.ZoneId
import java.util.Date

/**
 * Sits in a flow as an intermediate collector: upstream row lists come in through emit, and mapped
 * history lists go out through downstream. The zone only decides which rows fall on the same day.
 */
class BilanHistoriesCollector(
        private val downstream: FlowCollector<List<BilanHistory>>,
        private val zone: ZoneId,
        private val repository: BilanRepositoryImpl,
    ) : FlowCollector<List<ProgressWithCategoryLocalizedRow>> {
        /**
         * Builds the whole result before emitting, so downstream gets exactly one list per
         * upstream list. An empty input gives an empty list.
         */
        override suspend fun emit(items: List<ProgressWithCategoryLocalizedRow>) {
            // Only rows whose kind maps to INITIAL are grouped by day; any other kind, follow-ups
            // included, goes to the per-row secondary path.
            val (initialItems, secondaryItems) = items.partition {
                BilanKind.from(it.category.kind) == BilanKind.INITIAL
            }

            // Initial assessments are merged into one entry per calendar day in the given zone
            val initialHistories = initialItems
                .groupBy { BilanRepositoryImpl.Companion.dayKey(zone, it.progress.createdAt) }
                .map { (_, items) ->
                    val createdAt = items.minOf { it -> it.progress.createdAt }
                    // find takes the first row of the day with the matching category. If no such
                    // row exists, or its score is null, the calculator receives 0 rather than
                    // being skipped. The same holds for activity and stress below.
                    val sleepPercent = repository.calculateSleepPercentage(
                        scoreSOM = items.find { BilanCategoryKind.from(it.category.titleKey) == BilanCategoryKind.SOMMEIL }?.progress?.score
                            ?: 0
                    )
                    val activityPercent = repository.calculatePhysicalActivityPercentage(
                        scoreAP = items.find { BilanCategoryKind.from(it.category.titleKey) == BilanCategoryKind.ACTIVITE_PHYSIQUE }?.progress?.score
                            ?: 0
                    )
                    val stressPercent = repository.calculateStressPercentage(
                        scoreSTR = items.find { BilanCategoryKind.from(it.category.titleKey) == BilanCategoryKind.STRESS }?.progress?.score
                            ?: 0
                    )
                    // Adult and minor nutrition rows are pooled and only the highest score is
                    // used. A null score counts as 0, and a day with no nutrition row yields 0.
                    val nutritionMaxScore = items
                        .filter {
                            when (BilanCategoryKind.Companion.from(it.category.titleKey)) {
                                BilanCategoryKind.NUTRITION_ADULTE, BilanCategoryKind.NUTRITION_MINEUR -> true
                                else -> false
                            }
                        }
                        .maxOfOrNull { it.progress.score ?: 0 } ?: 0
                    // Fetched inside the per-day map, so the repository is asked for the user once
                    // for every day group. Its age is needed to pick the nutrition percentage.
                    val user = repository.getUser()

                    val nutritionPercent =
                        repository.calculateNutritionPercentage(
                            scoreNutrition = nutritionMaxScore,
                            userAge = user.age,
                        )

                    // The entry's timestamp is the earliest row of that day, and that timestamp is
                    // also what the final sort uses. Every row of the group is kept in categories
                    // and progressIds, so it can be linked back to its progress records.
                    BilanHistory.InitialDay(
                        dateMillis = createdAt,
                        date = Date(createdAt).format("yyyy-MM-dd HH:mm:ss"),
                        sleepScore = sleepPercent,
                        nutritionScore = nutritionPercent,
                        physicalActivityScore = activityPercent,
                        stressScore = stressPercent,
                        categories = items.map { it.toDomain().second },
                        progressIds = items.map { it.progress.id },
                    )
                }

            // Questionnaire scores are inverted into a percentage of their maximum value
            val secondaryHistories = secondaryItems.map {
                // The domain category's bilanCategory picks the branch. Each branch fills only the
                // sub-scores of its own questionnaire and sets the others to null.
                val (progress, category) = it.toDomain()
                when (category.bilanCategory) {
                    // Each sub-score is mapped as 100 minus its share of that questionnaire's
                    // maximum. For example, a sarcfScore of 3 gives 100 - 30 = 70, and a mustScore
                    // of 3 gives 100 - 50 = 50. A null sub-score stays null.
                    BilanCategoryKind.NUTRITION_SECONDAIRE -> BilanHistory.Secondary(
                        dateMillis = progress.createdAt,
                        date = Date(progress.createdAt).format("yyyy-MM-dd HH:mm:ss"),
                        category = category,
                        score = progress.score,
                        sarcfScore = progress.sarcfScore?.let { 100 - (it * 100 / 10) },
                        scoffScore = progress.scoffScore?.let { 100 - (it * 100 / 4) },
                        mustScore = progress.mustScore?.let { 100 - (it * 100 / 6) },
                        pymsScore = progress.pymsScore?.let { 100 - (it * 100 / 7) },
                        pssScore = null,
                        psqiScore = null,
                        progressId = progress.id,
                    )

                    // Only pssScore is mapped here, against a maximum of 40. A PSS of 20 gives 100
                    // - 50 = 50.
                    BilanCategoryKind.STRESS_SECONDAIRE,
                    BilanCategoryKind.STRESS_FOLLOW_UP ->
                        BilanHistory.Secondary(
                            dateMillis = progress.createdAt,
                            date = Date(progress.createdAt).format("yyyy-MM-dd HH:mm:ss"),
                            category = category,
                            score = progress.score,
                            sarcfScore = null,
                            scoffScore = null,
                            mustScore = null,
                            pymsScore = null,
                            pssScore = progress.pssScore?.let { 100 - (it * 100 / 40) },
                            psqiScore = null,
                            progressId = progress.id,
                        )

                    // Only psqiScore is mapped, against a maximum of 21, so a PSQI of 21 gives 0.
                    // The main score passes through unchanged.
                    BilanCategoryKind.SOMMEIL_SECONDAIRE,
                    BilanCategoryKind.SOMMEIL_FOLLOW_UP ->
                        BilanHistory.Secondary(
                            dateMillis = progress.createdAt,
                            date = Date(progress.createdAt).format("yyyy-MM-dd HH:mm:ss"),
                            category = category,
                            score = progress.score,
                            sarcfScore = null,
                            scoffScore = null,
                            mustScore = null,
                            pymsScore = null,
                            pssScore = null,
                            psqiScore = progress.psqiScore?.let { 100 - (it * 100 / 21) },
                            progressId = progress.id,
                        )

                    // Physical activity entries carry just the raw score, with every questionnaire
                    // sub-score null.
                    BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE,
                    BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP ->
                        BilanHistory.Secondary(
                            dateMillis = progress.createdAt,
                            date = Date(progress.createdAt).format("yyyy-MM-dd HH:mm:ss"),
                            category = category,
                            score = progress.score,
                            sarcfScore = null,
                            scoffScore = null,
                            mustScore = null,
                            pymsScore = null,
                            pssScore = null,
                            psqiScore = null,
                            progressId = progress.id,
                        )

                    // Unlike the sub-scores above, this score is scaled, not inverted: score * 100
                    // / 12, so 6 gives 50. The other branches keep the raw score.
                    BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_0,
                    BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_1,
                    BilanCategoryKind.NUTRITION_FOLLOW_UP_SARC,
                    BilanCategoryKind.NUTRITION_FOLLOW_UP_OBESE ->
                        BilanHistory.Secondary(
                            dateMillis = progress.createdAt,
                            date = Date(progress.createdAt).format("yyyy-MM-dd HH:mm:ss"),
                            category = category,
                            score = progress.score * 100 / 12,
                            sarcfScore = null,
                            scoffScore = null,
                            mustScore = null,
                            pymsScore = null,
                            pssScore = null,
                            psqiScore = null,
                            progressId = progress.id,
                        )

                    else ->
                        BilanHistory.Secondary(
                            dateMillis = progress.createdAt,
                            date = Date(progress.createdAt).format("yyyy-MM-dd HH:mm:ss"),
                            category = category,
                            score = progress.score,
                            sarcfScore = null,
                            scoffScore = null,
                            mustScore = null,
                            pymsScore = null,
                            pssScore = null,
                            psqiScore = null,
                            progressId = progress.id,
                        )
                }
            }.filter { it.category.bilanCategory != BilanCategoryKind.SATISFACTION }

            // Entries are only ordered by timestamp, so an initial day and a secondary entry from
            // the same day end up in timestamp order. SATISFACTION rows were dropped from the
            // secondary list just before this step.
            val combinedHistories = (initialHistories + secondaryHistories)
                .sortedByDescending { it.dateMillis }

            // Emitting suspends until the downstream collector has handled the list. Any exception
            // it throws propagates back through this emit to the upstream flow.
            downstream.emit(combinedHistories)
        }
    }
