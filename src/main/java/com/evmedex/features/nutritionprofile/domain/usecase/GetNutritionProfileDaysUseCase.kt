/*
 * Builds the day list for the user's current nutrition profile, marked with completion and lock
 * state. The profile is resolved once, when the flow is collected. That profile's days are then
 * combined with day history, so each new emission from either source recomputes every day.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.common.domain.models.NutritionProfil
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileRepository
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetNutritionProfileDaysUseCase @Inject constructor(
    private val profileRepo: NutritionProfileRepository,
    private val historyRepo: NutritionProfileHistoryRepository,
    private val getNutritionProfile: GetNutritionProfilUsecase
) {

    operator fun invoke(): Flow<List<NutritionProfileDay>> = flow {
        val currentProfile = getNutritionProfile()
        // UNKNOWN, FORTIF and DYS all fall back to SAINE; every other profile is used as it is.
        val profileId = currentProfile.takeIf { it != NutritionProfil.UNKNOWN }
            ?.takeIf{it != NutritionProfil.FORTIF}
            ?.takeIf{it != NutritionProfil.DYS}
            ?: NutritionProfil.SAINE

        emitAll(
            profileRepo.loadAllDaysByProfileId(profileId.id).combine(
                historyRepo.getDayHistory()
            ) { days, history ->
                val completionMap = history.associateBy({ it.dayId }, { it.completedAt })
                // This is recomputed on each emission and uses midnight in the device time zone as
                // the unlock threshold.
                val todayStart = LocalDate.now()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()

                days.mapIndexed { index, day ->
                    val completedAt = completionMap[day.id]
                    val completed = completedAt != null
                    // The first day is always open, and a completed day stays open. Otherwise the
                    // previous day must have been completed before today's midnight. So finishing
                    // day 1 today unlocks day 2 only tomorrow, and a previous day with no
                    // completion keeps this day locked.
                    val isUnlocked = if (index == 0) {
                        true
                    } else if (completed) {
                        true
                    } else {
                        val previousCompletedAt = completionMap[days[index - 1].id]
                        previousCompletedAt?.isBefore(todayStart) == true
                    }
                    day.copy(
                        isCompleted = completed,
                        completedAt = completedAt,
                        isUnlocked = isUnlocked
                    )
                }
            }
        )
    }
}
