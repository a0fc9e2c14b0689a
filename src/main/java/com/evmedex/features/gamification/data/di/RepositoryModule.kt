/*
 * Maps each gamification repository interface from the domain layer to its data layer
 * implementation, so callers depend only on the interface. The implementations in turn take data
 * source interfaces bound in DataSourceModule. For example, AssessmentGamificationRepositoryImpl
 * receives AssessmentGamificationDataSource and XPPointProgressDataSource. BadgeRepositoryImpl
 * receives BadgeDatasource together with LanguageDatasource, which neither module here binds.
 * Dagger resolves this whole chain at compile time, so a missing binding anywhere along it fails
 * the build rather than the running app.
 */
package com.evmedex.features.gamification.data.di

import com.evmedex.features.gamification.data.repository.AssessmentGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.BadgeRepositoryImpl
import com.evmedex.features.gamification.data.repository.CapsuleGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.DailyChallengeRepositoryImpl
import com.evmedex.features.gamification.data.repository.NutritionGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.PhysicalActivityGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.SleepGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.StressGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.UserEngagementRepositoryImpl
import com.evmedex.features.gamification.data.repository.XPPointProgressRepositoryImpl
import com.evmedex.features.gamification.domain.repository.AssessmentGamificationRepository
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.features.gamification.domain.repository.CapsuleGamificationRepository
import com.evmedex.features.gamification.domain.repository.DailyChallengeRepository
import com.evmedex.features.gamification.domain.repository.NutritionGamificationRepository
import com.evmedex.features.gamification.domain.repository.PhysicalActivityGamificationRepository
import com.evmedex.features.gamification.domain.repository.SleepGamificationRepository
import com.evmedex.features.gamification.domain.repository.StressGamificationRepository
import com.evmedex.features.gamification.domain.repository.UserEngagementRepository
import com.evmedex.features.gamification.domain.repository.XPPointProgressRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindBadgeRepository(
        impl: BadgeRepositoryImpl,
    ): BadgeRepository

    @Binds
    @Singleton
    abstract fun bindUserEngagementRepository(
        impl: UserEngagementRepositoryImpl,
    ): UserEngagementRepository

    @Binds
    @Singleton
    abstract fun bindDailyChallengeRepository(
        impl: DailyChallengeRepositoryImpl,
    ): DailyChallengeRepository

    @Binds
    @Singleton
    abstract fun bindPhysicalActivityGamificationRepository(
        impl: PhysicalActivityGamificationRepositoryImpl,
    ): PhysicalActivityGamificationRepository

    @Binds
    @Singleton
    abstract fun bindCapsuleGamificationRepository(
        impl: CapsuleGamificationRepositoryImpl,
    ): CapsuleGamificationRepository

    @Binds
    @Singleton
    abstract fun bindAssessmentGamificationRepository(
        impl: AssessmentGamificationRepositoryImpl,
    ): AssessmentGamificationRepository

    @Binds
    @Singleton
    abstract fun bindNutritionGamificationRepository(
        impl: NutritionGamificationRepositoryImpl,
    ): NutritionGamificationRepository

    @Binds
    @Singleton
    abstract fun bindXPPointProgressRepository(
        impl: XPPointProgressRepositoryImpl,
    ): XPPointProgressRepository

    @Binds
    @Singleton
    abstract fun bindSleepGamificationRepository(
        impl: SleepGamificationRepositoryImpl,
    ): SleepGamificationRepository

    @Binds
    @Singleton
    abstract fun bindStressGamificationRepository(
        impl: StressGamificationRepositoryImpl,
    ): StressGamificationRepository
}
