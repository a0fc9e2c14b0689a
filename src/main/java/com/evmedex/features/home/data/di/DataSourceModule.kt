/*
 * Dagger module that binds the two data-source interfaces to their implementations, so consumers
 * inject only the interface types.
 */
package com.evmedex.features.home.data.di

import com.evmedex.features.home.data.datasource.ELearningDatasource
import com.evmedex.features.home.data.datasource.RemoteMapDatasource
import com.evmedex.features.home.data.datasource.impl.ELearningDatasourceImpl
import com.evmedex.features.home.data.datasource.impl.RemoteRemoteMapDataSourceImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface DataSourceModule {

    @Binds
    @Singleton
    fun bindElearningDataSource(impl: ELearningDatasourceImpl): ELearningDatasource

    /**
     * Every RemoteMapDatasource request receives the same shared RemoteRemoteMapDataSourceImpl.
     */
    @Binds
    @Singleton
    fun bindRemoteMapDatasource(impl: RemoteRemoteMapDataSourceImpl): RemoteMapDatasource
}
