/*
 * Contract the e-learning use case calls to load the items of one axe for an optional, nullable
 * profile.
 */
package com.evmedex.features.home.domain.repository

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.models.ElearningProfile

interface ElearningRepository {
    suspend fun getElearningByAxe(axe: ELearningAxe, elearningProfile: ElearningProfile?): List<ELearning>
}
