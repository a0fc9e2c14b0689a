/*
 * Tells Dagger how to build the app's single database and how to get each DAO from it, so a class
 * can ask for a DAO in its constructor without touching the database. The database provider is
 * @Singleton in the app-wide component, so every DAO provider below receives the same instance.
 * The DAO providers are unscoped, and Dagger calls them again for each injection. The builder sets
 * no migrations and no fallback, so the version rules declared on MHFDatabase decide whether a
 * database from an older build can be opened.
 */
package com.evmedex.mhf.core.common.data.di

import android.content.Context
import androidx.room.Room
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.local.dao.AnswerDao
import com.evmedex.mhf.core.common.data.local.dao.BadgeDao
import com.evmedex.mhf.core.common.data.local.dao.BeverageDao
import com.evmedex.mhf.core.common.data.local.dao.BilanDao
import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao
import com.evmedex.mhf.core.common.data.local.dao.ElearningDao
import com.evmedex.mhf.core.common.data.local.dao.HydrationHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.IngredientDao
import com.evmedex.mhf.core.common.data.local.dao.LevelDao
import com.evmedex.mhf.core.common.data.local.dao.MealDao
import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileDao
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDao
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDemoExerciseDao
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.QuestionCategoryDao
import com.evmedex.mhf.core.common.data.local.dao.QuestionCategoryInterpretationDao
import com.evmedex.mhf.core.common.data.local.dao.QuestionDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefMusicDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefRateDao
import com.evmedex.mhf.core.common.data.local.dao.SleepActivityDao
import com.evmedex.mhf.core.common.data.local.dao.SleepHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.SurveyAnswerHistoriesDao
import com.evmedex.mhf.core.common.data.local.dao.SurveyHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.TranslationDao
import com.evmedex.mhf.core.common.data.local.dao.UserDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * The Room database, one per app process, and each of its DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    /**
     * The Context is the application, supplied by Hilt_MHFApplication, so no activity is kept
     * alive by the database. build() does not open the file; Room opens it on the first query and,
     * by default, rejects queries made on the main thread.
     */
    @Provides
    @Singleton
    fun providesMHFDatabase(
        @ApplicationContext context: Context,
    ): MHFDatabase = Room.databaseBuilder(context, MHFDatabase::class.java, MHFDatabase.DATABASE_NAME).build()

    /**
     * Each DAO provider is a thin call into MHFDatabase. Because every DAO comes from the same
     * database, rows written through one DAO are visible to queries through another.
     */
    @Provides
    fun providesAnswerDao(database: MHFDatabase): AnswerDao = database.answerDao()

    @Provides
    fun providesBadgeDao(database: MHFDatabase): BadgeDao = database.badgeDao()

    @Provides
    fun providesBeverageDao(database: MHFDatabase): BeverageDao = database.beverageDao()

    @Provides
    fun providesBilanDao(database: MHFDatabase): BilanDao = database.bilanDao()

    @Provides
    fun providesCapsuleDao(database: MHFDatabase): CapsuleDao = database.capsuleDao()

    @Provides
    fun providesCoachingDao(database: MHFDatabase): CoachingDao = database.coachingDao()

    @Provides
    fun providesElearningDao(database: MHFDatabase): ElearningDao = database.elearningDao()

    @Provides
    fun providesHydrationHistoryDao(database: MHFDatabase): HydrationHistoryDao = database.hydrationHistoryDao()

    @Provides
    fun providesIngredientDao(database: MHFDatabase): IngredientDao = database.ingredientDao()

    @Provides
    fun providesLevelDao(database: MHFDatabase): LevelDao = database.levelDao()

    @Provides
    fun providesMealDao(database: MHFDatabase): MealDao = database.mealDao()

    @Provides
    fun providesNutritionHistoryDao(database: MHFDatabase): NutritionHistoryDao = database.nutritionHistoryDao()

    @Provides
    fun providesNutritionProfileDao(database: MHFDatabase): NutritionProfileDao = database.nutritionProfileDao()

    @Provides
    fun providesNutritionProfileHistoryDao(database: MHFDatabase): NutritionProfileHistoryDao = database.nutritionProfileHistoryDao()

    @Provides
    fun providesPhysicalActivityDao(database: MHFDatabase): PhysicalActivityDao = database.physicalActivityDao()

    @Provides
    fun providesPhysicalActivityDemoExerciseDao(database: MHFDatabase): PhysicalActivityDemoExerciseDao = database.physicalActivityDemoExerciseDao()

    @Provides
    fun providesPhysicalActivityHistoryDao(database: MHFDatabase): PhysicalActivityHistoryDao = database.physicalActivityHistoryDao()

    @Provides
    fun providesQuestionCategoryDao(database: MHFDatabase): QuestionCategoryDao = database.questionCategoryDao()

    @Provides
    fun providesQuestionCategoryInterpretationDao(database: MHFDatabase): QuestionCategoryInterpretationDao = database.questionCategoryInterpretationDao()

    @Provides
    fun providesQuestionDao(database: MHFDatabase): QuestionDao = database.questionDao()

    @Provides
    fun providesQuickReliefExerciseDao(database: MHFDatabase): QuickReliefExerciseDao = database.quickReliefExerciseDao()

    @Provides
    fun providesQuickReliefExerciseHistoryDao(database: MHFDatabase): QuickReliefExerciseHistoryDao = database.quickReliefExerciseHistoryDao()

    @Provides
    fun providesQuickReliefMusicDao(database: MHFDatabase): QuickReliefMusicDao = database.quickReliefMusicDao()

    @Provides
    fun providesQuickReliefRateDao(database: MHFDatabase): QuickReliefRateDao = database.quickReliefRateDao()

    @Provides
    fun providesSleepActivityDao(database: MHFDatabase): SleepActivityDao = database.sleepActivityDao()

    @Provides
    fun providesSleepHistoryDao(database: MHFDatabase): SleepHistoryDao = database.sleepHistoryDao()

    /**
     * The getter is plural (surveyAnswerHistoriesDao) while the entity class is
     * SurveyAnswerHistoryEntity, so search by type rather than by name.
     */
    @Provides
    fun providesSurveyAnswerHistoriesDao(database: MHFDatabase): SurveyAnswerHistoriesDao = database.surveyAnswerHistoriesDao()

    @Provides
    fun providesSurveyHistoryDao(database: MHFDatabase): SurveyHistoryDao = database.surveyHistoryDao()

    @Provides
    fun providesTranslationDao(database: MHFDatabase): TranslationDao = database.translationDao()

    /**
     * The 30 providers here match MHFDatabase's 30 DAO getters one for one. A new DAO needs both a
     * getter there and a provider here; without the provider, any class that injects it fails the
     * build with a missing binding.
     */
    @Provides
    fun providesUserDao(database: MHFDatabase): UserDao = database.userDao()
}
