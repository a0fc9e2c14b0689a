/*
 * Tells Dagger which implementation to supply for each gamification data source interface. Each
 * abstract method is a @Binds declaration. Dagger reads the parameter type as the concrete class
 * to build and the return type as the interface that consumers inject, so no method body ever
 * runs. Repositories such as AssessmentGamificationRepositoryImpl receive these interfaces through
 * their constructors, which ties this module to RepositoryModule.
 */
package com.evmedex.features.gamification.data.di

import com.evmedex.features.gamification.data.datasource.AssessmentGamificationDataSource
import com.evmedex.features.gamification.data.datasource.BadgeDatasource
import com.evmedex.features.gamification.data.datasource.CapsuleGamificationDataSource
import com.evmedex.features.gamification.data.datasource.DailyChallengeLocalDataSource
import com.evmedex.features.gamification.data.datasource.NutritionGamificationDataSource
import com.evmedex.features.gamification.data.datasource.PhysicalActivityGamificationDataSource
import com.evmedex.features.gamification.data.datasource.SleepDataSource
import com.evmedex.features.gamification.data.datasource.UserEngagementDataSource
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.data.datasource.impl.AssessmentGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.BadgeDatasourceImpl
import com.evmedex.features.gamification.data.datasource.impl.CapsuleGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.DailyChallengeLocalDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.NutritionGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.PhysicalActivityGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.SleepDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.UserEngagementDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.XPPointProgressDataSourceImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal interface DataSourceModule {

    @Binds
    @Singleton
    fun bindBadgeDatasource(impl: BadgeDatasourceImpl): BadgeDatasource

    @Binds
    @Singleton
    fun bindUserEngagementDataSource(impl: UserEngagementDataSourceImpl): UserEngagementDataSource

    @Binds
    @Singleton
    fun bindDailyChallengeLocalDataSource(impl: DailyChallengeLocalDataSourceImpl): DailyChallengeLocalDataSource

    @Binds
    @Singleton
    fun bindPhysicalActivityGamificationDataSource(impl: PhysicalActivityGamificationDataSourceImpl): PhysicalActivityGamificationDataSource

    @Binds
    @Singleton
    fun bindCapsuleGamificationDataSource(impl: CapsuleGamificationDataSourceImpl): CapsuleGamificationDataSource

    @Binds
    @Singleton
    fun bindAssessmentGamificationDataSource(impl: AssessmentGamificationDataSourceImpl): AssessmentGamificationDataSource

    @Binds
    @Singleton
    fun bindNutritionGamificationDataSource(impl: NutritionGamificationDataSourceImpl): NutritionGamificationDataSource

    @Binds
    @Singleton
    fun bindXPPointProgressDataSource(impl: XPPointProgressDataSourceImpl): XPPointProgressDataSource

    @Binds
    @Singleton
    fun bindUserSleepDataSource(impl: SleepDataSourceImpl): SleepDataSource

}
