/*
 * Binds nine domain repository interfaces to their implementations in the application-wide Hilt
 * component. Every binding is `@Singleton`, so each repository is created once and shared by all
 * injectors. This module also supplies the SharedPreferencesRepository that NetworkModule needs to
 * build the HttpClient, so removing that binding breaks HTTP client creation. An abstract class is
 * used instead of an interface; Hilt treats both the same for `@Binds` methods.
 */
package com.evmedex.mhf.core.common.data.di

import com.evmedex.common.domain.repository.AudioPlayerRepository
import com.evmedex.common.domain.repository.CapsuleRepository
import com.evmedex.common.domain.repository.ContentRepository
import com.evmedex.common.domain.repository.DBVersionRepository
import com.evmedex.common.domain.repository.DeviceRepository
import com.evmedex.common.domain.repository.LanguageRepository
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.mhf.core.common.data.repository.AudioPlayerRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.ContentRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.DBVersionRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.DeviceRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.LanguageRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SurveyHistoryRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.UserRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindDBVersionRepository(
        dbVersionRepositoryImpl: DBVersionRepositoryImpl
    ): DBVersionRepository

    @Binds
    @Singleton
    abstract fun bindUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository

    @Binds
    @Singleton
    abstract fun bindContentRepository(
        contentRepositoryImpl: ContentRepositoryImpl
    ): ContentRepository

    @Binds
    @Singleton
    abstract fun bindCapsuleRepository(
        capsuleRepositoryImpl: CapsuleRepositoryImpl
    ): CapsuleRepository

    @Binds
    @Singleton
    abstract fun bindDeviceRepository(
        deviceRepositoryImpl: DeviceRepositoryImpl
    ): DeviceRepository

    /**
     * Required by NetworkModule; its single instance is the one the HttpClient is built with.
     */
    @Binds
    @Singleton
    abstract fun bindSharedPreferencesRepository(
        sharedPreferencesRepositoryImpl: SharedPreferencesRepositoryImpl
    ): SharedPreferencesRepository

    @Binds
    @Singleton
    abstract fun bindSurveyHistoryRepository(
        surveyHistoryRepositoryImpl: SurveyHistoryRepositoryImpl
    ): SurveyHistoryRepository

    /**
     * Shares one LanguageRepository so that all screens see the same language state.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageRepository(
        languageRepositoryImpl: LanguageRepositoryImpl
    ): LanguageRepository

    /**
     * One instance for the app, so every caller controlling audio through this repository works on
     * the same state.
     */
    @Binds
    @Singleton
    abstract fun bindAudioPlayerRepository(
        audioPlayerRepositoryImpl: AudioPlayerRepositoryImpl
    ): AudioPlayerRepository
}
