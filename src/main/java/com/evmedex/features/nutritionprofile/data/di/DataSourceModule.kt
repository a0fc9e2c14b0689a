/*
 * Tells Dagger which implementation to supply whenever a nutrition profile data source or its
 * history data source is requested, so that callers depend only on the interfaces.
 */
package com.evmedex.features.nutritionprofile.data.di

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileDataSource
import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileHistoryDataSource
import com.evmedex.features.nutritionprofile.data.datasource.impl.NutritionProfileDataSourceImpl
import com.evmedex.features.nutritionprofile.data.datasource.impl.NutritionProfileHistoryDataSourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface DataSourceModule {

    @Binds
    @Singleton
    fun bindNutritionProfileDataSource(
        impl: NutritionProfileDataSourceImpl,
    ): NutritionProfileDataSource

    @Binds
    @Singleton
    fun bindNutritionProfileHistoryDataSource(
        impl: NutritionProfileHistoryDataSourceImpl,
    ): NutritionProfileHistoryDataSource
}
