/*
 * Dagger module that maps each physical activity data source interface to its Impl class, so
 * consumers inject only the interface. @Binds only aliases the Impl's own @Inject constructor
 * binding, and @Singleton makes the component that installs this module reuse one instance per
 * interface.
 */
package com.evmedex.features.physicalactivity.data.di

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDataSource
import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDemoExerciseDataSource
import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityHistoryDataSource
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDemoExerciseDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityHistoryDataSourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface DataSourceModule {

    @Binds
    @Singleton
    fun bindPhysicalActivityDataSource(
        impl: PhysicalActivityDataSourceImpl
    ): PhysicalActivityDataSource

    @Binds
    @Singleton
    fun bindPhysicalActivityDemoExerciseDataSource(
        impl: PhysicalActivityDemoExerciseDataSourceImpl
    ): PhysicalActivityDemoExerciseDataSource

    @Binds
    @Singleton
    fun bindPhysicalActivityHistoryDataSource(
        impl: PhysicalActivityHistoryDataSourceImpl
    ): PhysicalActivityHistoryDataSource
}
