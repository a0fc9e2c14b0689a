/*
 * Binds each stress and relaxation repository interface to its implementation for Dagger, in the
 * same way as the datasource bindings but declared in an abstract class instead of an interface.
 * Each abstract @Binds method lets Dagger hand out the implementation wherever the interface is
 * requested, and @Singleton keeps one shared instance per component.
 */
package com.evmedex.mhf.features.stressandrelaxation.di

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefExerciseHistoryRepository
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefMusicRepository
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefRepository
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.RateQuickReliefExerciseRepository
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepHistoryRepository
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefExerciseHistoryRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefExerciseRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefMusicRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.RateQuickReliefExerciseRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.SleepActivityRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.SleepHistoryRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindQuickReliefMusicRepository(
        impl: QuickReliefMusicRepositoryImpl
    ): QuickReliefMusicRepository

    /**
     * The method name speaks of stress relaxation history, but Dagger uses only the types, so this
     * binds QuickReliefExerciseHistoryRepositoryImpl to QuickReliefExerciseHistoryRepository.
     */
    @Binds
    @Singleton
    abstract fun bindQuickStressRelaxationHistoryRepository(
        impl: QuickReliefExerciseHistoryRepositoryImpl
    ): QuickReliefExerciseHistoryRepository

    /**
     * In the same way, this binding supplies QuickReliefExerciseRepositoryImpl whenever
     * QuickReliefRepository is requested.
     */
    @Binds
    @Singleton
    abstract fun bindQuickStressRelaxationRepository(
        impl: QuickReliefExerciseRepositoryImpl
    ): QuickReliefRepository

    @Binds
    @Singleton
    abstract fun bindRateQuickReliefExerciseRepository(impl: RateQuickReliefExerciseRepositoryImpl):
            RateQuickReliefExerciseRepository

    @Binds
    @Singleton
    abstract fun bindSleepActivityRepository(
        impl: SleepActivityRepositoryImpl
    ): SleepActivityRepository

    @Binds
    @Singleton
    abstract fun bindSleepHistoryRepository(
        impl: SleepHistoryRepositoryImpl
    ): SleepHistoryRepository
}
