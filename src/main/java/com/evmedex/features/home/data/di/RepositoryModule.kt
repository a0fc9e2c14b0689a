/*
 * Dagger module that binds the home feature's e-learning and map repository interfaces to their
 * implementations, each as a singleton.
 */
package com.evmedex.features.home.data.di

import com.evmedex.features.home.data.repository.ElearningRepositoryImpl
import com.evmedex.features.home.data.repository.MapRepositoryImpl
import com.evmedex.features.home.domain.repository.ElearningRepository
import com.evmedex.features.home.domain.repository.MapRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindElearningRepository(impl: ElearningRepositoryImpl): ElearningRepository

    @Binds
    @Singleton
    abstract fun bindMapRepository(impl: MapRepositoryImpl): MapRepository



}
