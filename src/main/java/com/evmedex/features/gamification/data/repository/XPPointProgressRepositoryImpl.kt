/*
 * Adapts the injected data source's progress stream into the domain repository contract for
 * collectors of getCurrentProgress.
 */
package com.evmedex.features.gamification.data.repository

import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.UserProgress
import com.evmedex.features.gamification.domain.repository.XPPointProgressRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class XPPointProgressRepositoryImpl @Inject constructor(
    private val xpPointProgressDataSource: XPPointProgressDataSource
) : XPPointProgressRepository {

    override fun getCurrentProgress(): Flow<UserProgress> {
        // Null emissions are dropped, so collectors receive no value until the source emits real
        // progress.
        return xpPointProgressDataSource.getCurrentProgress().filterNotNull()
    }

}
