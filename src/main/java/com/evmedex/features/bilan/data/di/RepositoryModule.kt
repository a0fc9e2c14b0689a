/*
 * A Dagger module that makes every BilanRepository injection resolve to BilanRepositoryImpl.
 */
package com.evmedex.features.bilan.data.di

import com.evmedex.features.bilan.data.repository.BilanRepositoryImpl
import com.evmedex.features.bilan.domain.repository.BilanRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    /**
     * Singleton scope means one implementation instance is shared within the scoped component.
     */
    @Binds
    @Singleton
    abstract fun bindBilanRepository(
        impl: BilanRepositoryImpl
    ): BilanRepository
}
