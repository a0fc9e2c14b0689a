/*
 * Binds each data-source interface to its implementation in the application-wide Hilt component.
 * Because every binding is `@Singleton`, Hilt creates one instance per app and shares it with all
 * injectors. That sharing makes the state held by `ExoAudioPlayerDataSource` (its player) and
 * `LanguageDatasourceImpl` (its language flow) global. Switching an implementation means changing
 * only the parameter type of the matching method here.
 */
package com.evmedex.mhf.core.common.data.di

import com.evmedex.mhf.core.common.data.datasources.AudioPlayerDataSource
import com.evmedex.mhf.core.common.data.datasources.CapsuleDataSource
import com.evmedex.mhf.core.common.data.datasources.ContentLocalDataSource
import com.evmedex.mhf.core.common.data.datasources.ContentRemoteDataSource
import com.evmedex.mhf.core.common.data.datasources.DBVersionDataSource
import com.evmedex.mhf.core.common.data.datasources.DeviceDataSource
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.datasources.LocalUserDataSource
import com.evmedex.mhf.core.common.data.datasources.RemoteUserDataSource
import com.evmedex.mhf.core.common.data.datasources.TranslationDataSource
import com.evmedex.mhf.core.common.data.datasources.impl.AndroidDeviceDataSource
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.ContentLocalDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.ContentRemoteDataSourcesImpl
import com.evmedex.mhf.core.common.data.datasources.impl.DBVersionDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.ExoAudioPlayerDataSource
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LocalUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.RemoteUserDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.TranslationDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface DataSourceModule {

    @Binds
    @Singleton
    fun bindDBVersionDataSource(impl: DBVersionDataSourceImpl): DBVersionDataSource

    @Binds
    @Singleton
    fun bindTranslationDataSource(impl: TranslationDataSourceImpl): TranslationDataSource

    @Binds
    @Singleton
    fun bindLocalUserDataSource(impl: LocalUserDataSourceImpl): LocalUserDataSource

    @Binds
    @Singleton
    fun bindRemoteUserDataSource(impl: RemoteUserDataSourceImpl): RemoteUserDataSource

    @Binds
    @Singleton
    fun bindContentLocalDataSources(impl: ContentLocalDataSourceImpl): ContentLocalDataSource

    @Binds
    @Singleton
    fun bindContentRemoteDataSource(impl: ContentRemoteDataSourcesImpl): ContentRemoteDataSource

    /**
     * The implementation class name breaks the Impl pattern used elsewhere, so look for
     * `AndroidDeviceDataSource` when tracing `DeviceDataSource`.
     */
    @Binds
    @Singleton
    fun bindDeviceDataSource(impl: AndroidDeviceDataSource): DeviceDataSource

    @Binds
    @Singleton
    fun bindCapsuleDataSource(impl: CapsuleDataSourceImpl): CapsuleDataSource

    /**
     * As a singleton, one language StateFlow is shared, so an update from any screen reaches every
     * collector.
     */
    @Binds
    @Singleton
    fun bindLanguageDatasource(impl: LanguageDatasourceImpl): LanguageDatasource

    /**
     * As a singleton, every injector shares one ExoPlayer holder, so one caller's `release`
     * affects all others.
     */
    @Binds
    @Singleton
    fun bindAudioPlayerDataSource(impl: ExoAudioPlayerDataSource): AudioPlayerDataSource
}
