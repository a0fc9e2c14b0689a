/*
 * Maps the domain-layer repository interfaces for nutrition profiles and their history to
 * data-layer implementations, so that Dagger injects the implementation wherever the domain type
 * is requested.
 */
package com.evmedex.features.nutritionprofile.data.di

import com.evmedex.features.nutritionprofile.data.repository.NutritionProfileHistoryRepositoryImpl
import com.evmedex.features.nutritionprofile.data.repository.NutritionProfileRepositoryImpl
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindNutritionProfileRepository(
        impl: NutritionProfileRepositoryImpl,
    ): NutritionProfileRepository

    @Binds
    @Singleton
    abstract fun bindNutritionProfileHistoryRepository(
        impl: NutritionProfileHistoryRepositoryImpl,
    ): NutritionProfileHistoryRepository
}
