/*
 * Tells Dagger which concrete class to supply whenever one of the nutrition or hydration
 * data-source interfaces is injected. Each abstract @Binds method maps its implementation
 * parameter to its interface return type. Dagger generates no body for these methods and only
 * aliases one binding to the other, so each implementation must itself be buildable by the graph,
 * for example through an @Inject constructor.
 */
package com.evmedex.features.nutrision.data.di

import com.evmedex.features.nutrision.data.datasource.BeverageDataSource
import com.evmedex.features.nutrision.data.datasource.IngredientDataSource
import com.evmedex.features.nutrision.data.datasource.LocalHydrationHistoryDataSource
import com.evmedex.features.nutrision.data.datasource.LocalNutritionHistoryDataSource
import com.evmedex.features.nutrision.data.datasource.NutritionSurveyDataSource
import com.evmedex.features.nutrision.data.datasource.PortionDataSource
import com.evmedex.features.nutrision.data.datasource.RemoteHydrationHistoryDataSource
import com.evmedex.features.nutrision.data.datasource.RemoteNutritionHistoryDataSource
import com.evmedex.features.nutrision.data.datasource.impl.BeverageDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.IngredientDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.LocalHydrationHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.LocalNutritionHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.NutritionSurveyDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.PortionDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteHydrationHistoryDataSourceImpl
import com.evmedex.features.nutrision.data.datasource.impl.RemoteNutritionHistoryDataSourceImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface DataSourceModule {

    @Binds
    @Singleton
    fun bindNutritionSurveyDataSource(
        impl: NutritionSurveyDataSourceImpl,
    ): NutritionSurveyDataSource

    @Binds
    @Singleton
    fun bindIngredientDataSource(
        impl: IngredientDataSourceImpl,
    ): IngredientDataSource

    @Binds
    @Singleton
    fun bindPortionDataSource(
        impl: PortionDataSourceImpl,
    ): PortionDataSource

    @Binds
    @Singleton
    fun bindBeverageDataSource(
        impl: BeverageDataSourceImpl,
    ): BeverageDataSource

    /**
     * Local and remote nutrition history have separate interfaces and bindings, so either
     * implementation can be swapped without touching the other.
     */
    @Binds
    @Singleton
    fun bindLocalNutritionHistoryDataSource(
        impl: LocalNutritionHistoryDataSourceImpl,
    ): LocalNutritionHistoryDataSource

    @Binds
    @Singleton
    fun bindRemoteNutritionHistoryDataSource(
        impl: RemoteNutritionHistoryDataSourceImpl,
    ): RemoteNutritionHistoryDataSource

    @Binds
    @Singleton
    fun bindLocalHydrationHistoryDataSource(
        impl: LocalHydrationHistoryDataSourceImpl,
    ): LocalHydrationHistoryDataSource

    /**
     * Same pattern as the other remote source: one shared instance per component, created the
     * first time the interface is requested.
     */
    @Binds
    @Singleton
    fun bindRemoteHydrationHistoryDataSource(
        impl: RemoteHydrationHistoryDataSourceImpl,
    ): RemoteHydrationHistoryDataSource
}
