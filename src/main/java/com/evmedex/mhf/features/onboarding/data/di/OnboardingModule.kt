/*
 * Dagger module that tells the graph which concrete classes to supply when onboarding code asks
 * for the auth data source or repository interfaces.
 */
package com.evmedex.mhf.features.onboarding.data.di

import com.evmedex.mhf.features.onboarding.data.datasources.AuthRemoteDataSource
import com.evmedex.mhf.features.onboarding.data.datasources.impl.AuthRemoteDataSourceImpl
import com.evmedex.mhf.features.onboarding.data.repository.AuthRepositoryImpl
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface OnboardingModule {

    @Binds
    @Singleton
    fun bindAuthRemoteDataSource(
        impl: AuthRemoteDataSourceImpl
    ): AuthRemoteDataSource

    @Binds
    @Singleton
    fun bindAuthRepository(
        impl: AuthRepositoryImpl
    ): AuthRepository
}
