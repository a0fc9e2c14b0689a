/*
 * Lets Dagger supply CoachingRepositoryImpl wherever CoachingRepository is injected, as one
 * instance shared within the singleton-scoped component.
 */
package com.evmedex.features.coaching.data.di

import com.evmedex.features.coaching.data.repository.CoachingRepositoryImpl
import com.evmedex.features.coaching.domain.repository.CoachingRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindCoachingRepository(
        impl: CoachingRepositoryImpl
    ): CoachingRepository
}
