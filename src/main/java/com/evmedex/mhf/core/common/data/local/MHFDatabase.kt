/*
 * Declares the app's Room schema: one table for each of the 55 listed entity classes, at schema
 * version 1, and the 30 DAO types through which the rest of the app reads and writes those tables.
 * Room checks every DAO query against these tables at build time and supplies the implementation.
 * With exportSchema false, no schema file is kept for migration tests. Any change to an entity
 * needs a version bump and a migration, or opening a database made by an older build throws.
 */
package com.evmedex.mhf.core.common.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evmedex.mhf.core.common.data.local.converters.Converters
import com.evmedex.mhf.core.common.data.local.converters.ListFloatTypeConverter
import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntity
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity
import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntity
import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.ElearningEntity
import com.evmedex.mhf.core.common.data.local.entities.FicheConseilEntity
import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryIngredientCrossRef
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEndButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionNurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionSlideGroupCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideComponentCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity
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

/**
 * The app's Room database: every entity under local/entities and every DAO under local/dao.
 * [MHFDatabase_Impl] is its implementation; RoomModule builds it and hands out the DAOs.
 */
@Database(
    entities = [
        AnswerEntity::class,
        BadgeEntity::class,
        BeverageEntity::class,
        CapsuleEntity::class,
        CategoryInterpretationEntity::class,
        ElearningEntity::class,
        FicheConseilEntity::class,
        HydrationHistoryEntity::class,
        IngredientEntity::class,
        NutritionDayEntity::class,
        NutritionDayHistoryEntity::class,
        NutritionHistoryEntity::class,
        NutritionHistoryIngredientCrossRef::class,
        NutritionProfileDayAnswerHistoryEntity::class,
        NutritionProfileEntity::class,
        NutritionProfileInterpretationEntity::class,
        PhysicalActivityDemoExerciseEntity::class,
        PhysicalActivityEntity::class,
        PhysicalActivityHistoryEntity::class,
        QuestionCategoryEntity::class,
        QuestionChoiceEntity::class,
        QuestionEntity::class,
        QuestionSliderEntity::class,
        QuickReliefExerciseEntity::class,
        SurveyOptionEntity::class,
        SurveyAnswerHistoryEntity::class,
        BilanAnswerEntity::class,
        QuickReliefExerciseHistoryEntity::class,
        QuickReliefMusicEntity::class,
        QuickReliefRateEntity::class,
        SleepActivityEntity::class,
        SleepHistoryEntity::class,
        SurveyHistoryEntity::class,
        TranslationEntity::class,
        UserEntity::class,
        BilanCategoryEntity::class,
        BilanProgressEntity::class,
        BilanQuestionEntity::class,
        BilanResponseEntity::class,
        IndicationEntity::class,
        MessageEntity::class,
        NurseEntity::class,
        RedirectButtonEntity::class,
        SessionEndButtonEntity::class,
        SessionEntity::class,
        SessionHistoryEntity::class,
        SessionNurseEntity::class,
        SessionSlideGroupCrossRef::class,
        SlideComponentCrossRef::class,
        SlideEntity::class,
        SlideGroupEntity::class,
        SurveyQuestionEntity::class,
        VideoButtonEntity::class,
        VideoEntity::class,
        NutritionAnswerEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Converters declared at database level apply to every entity and every DAO. InstantConverters
 * stores an Instant as epoch milliseconds, so 1970-01-01T00:00:01Z becomes 1000 and a null Instant
 * becomes NULL.
 */
@TypeConverters(Converters::class, ListFloatTypeConverter::class, InstantConverters::class)
abstract class MHFDatabase : RoomDatabase() {
    // Each getter is abstract, and Room supplies its body. In this code the callers are the
    // providers in RoomModule, which hand the DAOs to the rest of the app.
    abstract fun answerDao(): AnswerDao
    abstract fun badgeDao(): BadgeDao
    abstract fun beverageDao(): BeverageDao
    abstract fun bilanDao(): BilanDao
    abstract fun capsuleDao(): CapsuleDao
    // ButtonType values are stored by constant name through InstantConverters. Renaming a
    // ButtonType constant makes rows saved under the old name read back as UNKNOWN, as does a NULL
    // column.
    abstract fun coachingDao(): CoachingDao
    abstract fun elearningDao(): ElearningDao
    abstract fun hydrationHistoryDao(): HydrationHistoryDao
    abstract fun ingredientDao(): IngredientDao
    abstract fun levelDao(): LevelDao
    abstract fun mealDao(): MealDao
    abstract fun nutritionHistoryDao(): NutritionHistoryDao
    abstract fun nutritionProfileDao(): NutritionProfileDao
    abstract fun nutritionProfileHistoryDao(): NutritionProfileHistoryDao
    abstract fun physicalActivityDao(): PhysicalActivityDao
    abstract fun physicalActivityDemoExerciseDao(): PhysicalActivityDemoExerciseDao
    abstract fun physicalActivityHistoryDao(): PhysicalActivityHistoryDao
    abstract fun questionCategoryDao(): QuestionCategoryDao
    abstract fun questionCategoryInterpretationDao(): QuestionCategoryInterpretationDao
    abstract fun questionDao(): QuestionDao
    abstract fun quickReliefExerciseDao(): QuickReliefExerciseDao
    abstract fun quickReliefExerciseHistoryDao(): QuickReliefExerciseHistoryDao
    abstract fun quickReliefMusicDao(): QuickReliefMusicDao
    abstract fun quickReliefRateDao(): QuickReliefRateDao
    abstract fun sleepActivityDao(): SleepActivityDao
    abstract fun sleepHistoryDao(): SleepHistoryDao
    abstract fun surveyAnswerHistoriesDao(): SurveyAnswerHistoriesDao
    abstract fun surveyHistoryDao(): SurveyHistoryDao
    abstract fun translationDao(): TranslationDao
    // A new DAO type must be a Room DAO whose queries name only tables listed in the entities
    // above; otherwise Room's build-time check fails.
    abstract fun userDao(): UserDao

    companion object {
        /**
         * This is the file name in the app's databases directory. Renaming it makes the next
         * launch create a new, empty database and leaves the old file unused.
         */
        const val DATABASE_NAME = "mhf_database"
    }
}
