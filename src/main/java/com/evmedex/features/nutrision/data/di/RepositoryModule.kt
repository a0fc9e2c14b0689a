/*
 * Maps each domain-layer repository interface to its data-layer implementation, so code that asks
 * for a repository type receives the data class without depending on it. Every binding is
 * @Singleton, so within one component all injection sites share one repository instance. Dagger
 * resolves each implementation's own dependencies when that repository is first created.
 */
package com.evmedex.features.nutrision.data.di

import com.evmedex.features.nutrision.data.repository.BeverageRepositoryImpl
import com.evmedex.features.nutrision.data.repository.HydrationHistoryRepositoryImpl
import com.evmedex.features.nutrision.data.repository.IngredientRepositoryImpl
import com.evmedex.features.nutrision.data.repository.NutritionHistoryRepositoryImpl
import com.evmedex.features.nutrision.data.repository.NutritionHistorySurveyRepositoryImpl
import com.evmedex.features.nutrision.data.repository.PortionRepositoryImpl
import com.evmedex.features.nutrision.domain.repository.BeverageRepository
import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import com.evmedex.features.nutrision.domain.repository.IngredientRepository
import com.evmedex.features.nutrision.domain.repository.NutritionHistoryRepository
import com.evmedex.features.nutrision.domain.repository.NutritionHistorySurveyRepository
import com.evmedex.features.nutrision.domain.repository.PortionRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    /**
     * The first request for NutritionHistorySurveyRepository constructs the implementation, and
     * later requests reuse it.
     */
    @Binds
    @Singleton
    abstract fun bindNutritionHistorySurveyRepository(
        impl: NutritionHistorySurveyRepositoryImpl,
    ): NutritionHistorySurveyRepository

    @Binds
    @Singleton
    abstract fun bindIngredientRepository(
        impl: IngredientRepositoryImpl,
    ): IngredientRepository

    @Binds
    @Singleton
    abstract fun bindPortionRepository(
        impl: PortionRepositoryImpl,
    ): PortionRepository

    @Binds
    @Singleton
    abstract fun bindBeverageRepository(
        impl: BeverageRepositoryImpl,
    ): BeverageRepository

    @Binds
    @Singleton
    abstract fun bindNutritionHistoryRepository(
        impl: NutritionHistoryRepositoryImpl,
    ): NutritionHistoryRepository

    @Binds
    @Singleton
    abstract fun bindHydrationHistoryRepository(
        impl: HydrationHistoryRepositoryImpl,
    ): HydrationHistoryRepository
}
