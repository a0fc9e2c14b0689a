/*
 * Tells Dagger which implementation to supply for each stress and relaxation datasource interface.
 * Each @Binds method maps one concrete class, built through its @Inject constructor with its DAO,
 * to the interface it implements, so code asking for the interface receives that class. @Singleton
 * makes Dagger reuse one instance per component that holds this module rather than building a new
 * one for each request.
 */
package com.evmedex.mhf.features.stressandrelaxation.di

import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseHistoryDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefMusicDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefRateDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepActivityDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepHistoryDatasource
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefExerciseDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefExerciseHistoryDataSourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefMusicDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefRateDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.SleepActivityDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.SleepHistoryDatasourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface DataSourceModule {

    /**
     * Dagger reads only the parameter and return types; these methods are never called, so
     * renaming them does not change what gets injected.
     */
    @Binds
    @Singleton
    fun bindQuickReliefExerciseDatasource(impl: QuickReliefExerciseDatasourceImpl): QuickReliefExerciseDatasource

    @Binds
    @Singleton
    fun bindQuickReliefExerciseHistoryDatasource(impl: QuickReliefExerciseHistoryDataSourceImpl): QuickReliefExerciseHistoryDatasource

    @Binds
    @Singleton
    fun bindQuickReliefMusicDatasource(impl: QuickReliefMusicDatasourceImpl): QuickReliefMusicDatasource

    @Binds
    @Singleton
    fun bindQuickReliefRateDatasource(impl: QuickReliefRateDatasourceImpl): QuickReliefRateDatasource


    /**
     * The parameter type must implement the returned interface, or Dagger rejects the binding at
     * compile time.
     */
    @Binds
    @Singleton
    fun bindQuickSleepActivityDatasource(impl: SleepActivityDatasourceImpl): SleepActivityDatasource

    @Binds
    @Singleton
    fun bindQuickSleepHistoryDatasource(impl: SleepHistoryDatasourceImpl): SleepHistoryDatasource


}
