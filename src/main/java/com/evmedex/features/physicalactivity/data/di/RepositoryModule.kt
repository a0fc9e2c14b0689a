/*
 * Dagger module that points the three domain repository interfaces at their data-layer Impl
 * classes, so code that asks for a repository interface receives the Impl. Each @Binds method is
 * abstract, as Dagger requires, because it generates the binding instead of running a body.
 * @Singleton gives one shared repository per scoped component.
 */
package com.evmedex.features.physicalactivity.data.di

import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityDemoExerciseRepositoryImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityHistoryRepositoryImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityRepositoryImpl
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindPhysicalActivityRepository(impl: PhysicalActivityRepositoryImpl): PhysicalActivityRepository

    @Binds
    @Singleton
    abstract fun bindPhysicalActivityDemoExerciseRepository(impl: PhysicalActivityDemoExerciseRepositoryImpl): PhysicalActivityDemoExerciseRepository

    @Binds
    @Singleton
    abstract fun bindPhysicalActivityHistoryRepository(impl: PhysicalActivityHistoryRepositoryImpl): PhysicalActivityHistoryRepository
}
