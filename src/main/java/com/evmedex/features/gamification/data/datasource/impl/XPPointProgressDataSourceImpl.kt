/*
 * Keeps a user's experience total and derives their level from it. updateTotalExperience adds the
 * action's points plus any bonus to the stored user, posts one action to a shared buffered channel
 * and saves the new total. getCurrentProgress watches the stored user and maps each new total to
 * the highest level reached. receiveAsFlow hands each sent action to only one collector.
 */
package com.evmedex.features.gamification.data.datasource.impl

import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.Level
import com.evmedex.features.gamification.domain.model.UserProgress
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.mhf.core.common.data.local.dao.LevelDao
import com.evmedex.mhf.core.common.data.local.dao.UserDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class XPPointProgressDataSourceImpl @Inject constructor(
    private val userDao: UserDao,
    private val levelDao: LevelDao
) : XPPointProgressDataSource {

    /**
     * BUFFERED lets send return without a waiting collector until the default buffer fills, after
     * which send suspends.
     */
    private val xpActionsChannel = Channel<XPActions>(Channel.BUFFERED)
    private val xpActionsFlow = xpActionsChannel.receiveAsFlow()

    override fun getXpActionsChannel() = xpActionsChannel

    override fun getXpActionsFlow() = xpActionsFlow

    override suspend fun updateTotalExperience(xpActions: XPActions, bonusXPActions: XPActions?) {
        // With no stored user, nothing is sent or saved.
        val currentUser = userDao.getUser() ?: return
        val currentTotalExperience =
            currentUser.totalExperience.plus(xpActions.points).plus(bonusXPActions?.points ?: 0)
        // Both point values are added, but only one action is sent, and a bonus takes precedence.
        // For example, a total of 100 with 10 points and a 5-point bonus becomes 115, and only the
        // bonus is sent.
        if (bonusXPActions != null) {
            xpActionsChannel.send(bonusXPActions)
        } else {
            xpActionsChannel.send(xpActions)
        }
        val updatedUser = currentUser.copy(
            totalExperience = currentTotalExperience
        )
        userDao.upsertUser(updatedUser)
    }

    // Recomputes the level only when the user's total experience changes.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getCurrentProgress(): Flow<UserProgress?> = userDao.getFlowUser().filterNotNull()
        .distinctUntilChangedBy { it.totalExperience }
        .flatMapLatest { user ->
            flow {
                // flatMapLatest cancels this lookup if a newer total arrives first.
                val levels = levelDao.getAllLevels().map {
                    it.levelEntity
                }
                // This takes the highest level whose required points the total reaches. If none is
                // reached, it falls back to the first listed level, and first() throws on an empty
                // list.
                val currentLevel = levels.filter { it.requiredPoints <= user.totalExperience }
                    .maxByOrNull { it.level } ?: levels.first()

                emit(
                    UserProgress(
                        xp = user.totalExperience,
                        level = Level(
                            level = currentLevel.level,
                            name = currentLevel.name,
                            requiredPoint = currentLevel.requiredPoints,
                            point = currentLevel.points
                        )
                    )
                )
            }
        }

}
