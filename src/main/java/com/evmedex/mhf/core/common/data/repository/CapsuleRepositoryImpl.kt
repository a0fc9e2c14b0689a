/*
 * Turns the capsule data source's stream of daily capsule entities into domain Capsule objects,
 * translated into the current language and numbered by how many capsules of that type have already
 * been seen. Marking a capsule as seen and reading the seen count are passed straight to the same
 * data source. The language and the count are read again on each emission, not once when the flow
 * is built.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.models.Capsule
import com.evmedex.common.domain.repository.CapsuleRepository
import com.evmedex.mhf.core.common.data.datasources.CapsuleDataSource
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.mapper.toCapsule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CapsuleRepositoryImpl @Inject constructor(
     val languageDatasource: LanguageDatasource,
    val capsuleDataSource: CapsuleDataSource
): CapsuleRepository {

    override fun getDailyCapsuleByType(type: String): Flow<Capsule?> {
            // Each emission may carry a null entity, and a null entity maps to a null Capsule
            // instead of raising an error.
            return capsuleDataSource.getDailyCapsuleByType(type).map { capsuleEntityWithTranslations ->
                val lang = languageDatasource.currentLanguage.value
                val capsuleCount = capsuleDataSource.getCapsuleCountSeenByType(type)
                // The order is one more than the seen count: with 3 capsules of this type already
                // seen, the capsule gets order 4, and with none seen it gets 1.
                val capsule = capsuleEntityWithTranslations?.toCapsule(language = lang, order = capsuleCount + 1)
                capsule
            }
    }

    override suspend fun markCapsuleAsSeenToday(capsuleId: Int) {
        capsuleDataSource.markCapsuleAsSeenToday(capsuleId)
    }

    override suspend fun getCapsuleCountSeenByType(type: String) : Int {
       return capsuleDataSource.getCapsuleCountSeenByType(type)
    }

}
