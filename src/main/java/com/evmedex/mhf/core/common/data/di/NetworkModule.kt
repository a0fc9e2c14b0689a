/*
 * Builds the app's single Ktor HttpClient through `HttpClientFactory`, passing it the
 * SharedPreferencesRepository bound in RepositoryModule.
 */
package com.evmedex.mhf.core.common.data.di

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.mhf.core.common.data.remote.HttpClientFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideHttpClient(
        repository: SharedPreferencesRepository
    ): HttpClient = HttpClientFactory(repository).build()
}
