/*
 * Builds domain quick-relaxation exercises by joining stored exercise records with like state,
 * like counts and history from separate datasources. The list query turns each emitted exercise
 * list into one combined flow and switches to the newest with flatMapLatest, so a fresh list
 * cancels collection of the previous one. The single-exercise query skips null records and joins
 * the rest with their history. The current language is read only when mapping, so a language
 * change alone triggers no new emission.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseHistoryDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefRateDatasource
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefRepository
import com.evmedex.mhf.features.stressandrelaxation.mapper.toQuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.mapper.toQuickReliefExerciseHistory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class QuickReliefExerciseRepositoryImpl @Inject constructor(
    private val quickReliefExerciseDatasource: QuickReliefExerciseDatasource,
    private val quickReliefRateDatasource: QuickReliefRateDatasource,
    private val quickReliefHistoryDatasource: QuickReliefExerciseHistoryDatasource,
    private val languageDatasource: LanguageDatasource
) : QuickReliefRepository {

    override fun getQuickRelaxationExercises(
        userId: Int,
        sectionType: String
    ): Flow<List<QuickRelaxationExercise>> {
        // Each list emitted for the section is rebuilt into a new combined flow, which
        // flatMapLatest below then collects.
        return quickReliefExerciseDatasource.getQuickRelaxationExercises(sectionType).map {
            // Every per-exercise combine emits only after the exercise, its rates and its like
            // count have each emitted once, so the combined list waits for the slowest exercise.
            val flows = it.map { exercise ->
                combine(
                    flowOf(exercise),
                    quickReliefRateDatasource.getQuickRateByExerciseId(exercise.exercise.id),
                    quickReliefRateDatasource.getLikesCountForExercise(exercise.exercise.id)
                ) { exerciseWithTranslations, rates, likesCount ->
                    exerciseWithTranslations.toQuickRelaxationExercise(
                        languageDatasource.currentLanguage.value
                    ).let {
                        // isLiked is true only if some rate from this user is a like; rates
                        // carries the like count, not the rate list.
                        it.copy(
                            isLiked = rates.any { it.isLiked && it.userId == userId },
                            rates = likesCount
                        )
                    }
                }
            }
            // When the section has no exercises, combine over the empty list would complete without
            // emitting, so an empty list is emitted directly instead.
            if (flows.isEmpty()) flowOf(emptyList<QuickRelaxationExercise>()) else combine(flows) { it.toList() }
        }.flatMapLatest { it }
    }

    override fun getQuickRelaxationExercise(exerciseId: Int): Flow<QuickRelaxationExercise> {
        return quickReliefExerciseDatasource.getQuickReliefExercise(exerciseId).filterNotNull().flatMapLatest {
            // History may be null, giving a null quickReliefExerciseHistory, while the exercise
            // itself still emits.
            combine(
                flowOf(it),
                quickReliefHistoryDatasource.getQuickReliefExerciseHistory(exerciseId)
            ) { exercise, history ->
                exercise.toQuickRelaxationExercise(languageDatasource.currentLanguage.value).copy(
                    quickReliefExerciseHistory = history?.toQuickReliefExerciseHistory()
                )
            }
        }
    }

}
