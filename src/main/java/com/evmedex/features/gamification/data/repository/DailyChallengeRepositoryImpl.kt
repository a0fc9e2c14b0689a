/*
 * Advances a five-day daily challenge at most once per calendar day, storing the last completion
 * date and the day counter through the local data source. A gap of more than one day clears
 * progress before the counter is read, and reaching day five clears it again, while the returned
 * result still reports day five.
 */
package com.evmedex.features.gamification.data.repository

import com.evmedex.features.gamification.data.datasource.DailyChallengeLocalDataSource
import com.evmedex.features.gamification.domain.model.DailyChallenge
import com.evmedex.features.gamification.domain.model.DailyChallengeResult
import com.evmedex.features.gamification.domain.repository.DailyChallengeRepository
import java.time.LocalDate
import javax.inject.Inject

class DailyChallengeRepositoryImpl @Inject constructor(
    private val dailyChallengeLocalDataSource: DailyChallengeLocalDataSource,
) : DailyChallengeRepository {

    override suspend fun processDailyChallenge(): DailyChallengeResult {
        val today = LocalDate.now()
        val lastDate = dailyChallengeLocalDataSource.getLastCompletedDate()
        // Example: a last completion two days ago is before yesterday, so progress is reset, while
        // a completion yesterday keeps the chain going.
        if (lastDate != null && lastDate < today.minusDays(1)) {
            dailyChallengeLocalDataSource.reset()
        }
        var currentDay = dailyChallengeLocalDataSource.getCurrentDay()

        // Uses the date read before any reset, which cannot hide a completion made today because a
        // reset only happens for dates older than yesterday.
        val alreadyCompletedToday = lastDate == today

        if (!alreadyCompletedToday) {
            currentDay++
            dailyChallengeLocalDataSource.setLastCompletedDate(today)
            dailyChallengeLocalDataSource.setCurrentDay(currentDay)

            // After this reset the local currentDay is still 5, so the result shows day five with
            // isCompletedCycle true.
            if (currentDay == 5) {
                dailyChallengeLocalDataSource.reset()
            }
        }

        val shouldShowDialog = !alreadyCompletedToday

        return DailyChallengeResult(
            challenge = DailyChallenge(currentDay, alreadyCompletedToday),
            showDialog = shouldShowDialog,
            isCompletedCycle = currentDay == 5
        )
    }
}
