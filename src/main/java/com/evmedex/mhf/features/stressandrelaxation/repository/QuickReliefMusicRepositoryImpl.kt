package com.evmedex.mhf.features.stressandrelaxation.repository

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefMusicDatasource
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefMusic
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefMusicRepository
import com.evmedex.mhf.features.stressandrelaxation.mapper.toDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuickReliefMusicRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val quickReliefMusicDatasource: QuickReliefMusicDatasource,
) : QuickReliefMusicRepository {
    override fun getQuickReliefMusic(exerciseId: Int): Flow<List<QuickReliefMusic>> {
        // The current language value is read each time the datasource emits rather than observed,
        // so a language change on its own produces no new list.
        return quickReliefMusicDatasource.getMusicByExerciseId(exerciseId)
            .map { musicDto -> musicDto.map { it.toDomain(languageDatasource.currentLanguage.value) } }
    }

    override suspend fun getMusicById(id: Int): QuickReliefMusic? {
        return quickReliefMusicDatasource.getMusicById(id)?.toDomain()
    }

}
