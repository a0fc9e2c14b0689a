/*
 * Builds the SQLite schema behind MHFDatabase and hands out one DAO implementation per DAO type,
 * each created the first time it is asked for, with this database as its argument. Room calls
 * createOpenDelegate to get the create, drop, migrate and open hooks. It calls
 * createInvalidationTracker to learn which tables to watch for changes, and clearAllTables to
 * empty them. Those three places name the same tables in the same order, so adding, renaming or
 * removing a table means editing all of them. The companion constant is written into
 * room_master_table at creation and also passed to the delegate as the expected identity, and Room
 * compares the two on later opens.
 */
package com.evmedex.mhf.core.common.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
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
import com.evmedex.mhf.core.common.data.local.dao.AnswerDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.BadgeDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.BeverageDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.BilanDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.ElearningDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.HydrationHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.IngredientDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.LevelDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.MealDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDemoExerciseDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuestionCategoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuestionCategoryInterpretationDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuestionDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefMusicDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefRateDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.SleepActivityDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.SleepHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.SurveyAnswerHistoriesDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.SurveyHistoryDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.TranslationDao_Impl
import com.evmedex.mhf.core.common.data.local.dao.UserDao_Impl
import kotlin.reflect.KClass

/**
 * The Room implementation of [MHFDatabase], in the form Room writes it: the schema follows the
 * tables and columns that the DAO implementations read and write.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MHFDatabase_Impl : MHFDatabase() {
  /**
   * Each DAO holder below follows this pattern. A Kotlin lazy runs in synchronized mode by
   * default, so the implementation is built once per database instance, on the first call to its
   * getter, even if two threads ask at once. Later calls return that same object. If the
   * constructor throws, lazy stores nothing and the next access tries again. Passing this gives
   * the DAO the database it runs its queries through, and deferring the call means no DAO is built
   * until something asks for it.
   */
  private val _answerDao: Lazy<AnswerDao> = lazy {
    AnswerDao_Impl(this)
  }

  private val _badgeDao: Lazy<BadgeDao> = lazy {
    BadgeDao_Impl(this)
  }

  private val _beverageDao: Lazy<BeverageDao> = lazy {
    BeverageDao_Impl(this)
  }

  private val _bilanDao: Lazy<BilanDao> = lazy {
    BilanDao_Impl(this)
  }

  private val _capsuleDao: Lazy<CapsuleDao> = lazy {
    CapsuleDao_Impl(this)
  }

  private val _coachingDao: Lazy<CoachingDao> = lazy {
    CoachingDao_Impl(this)
  }

  private val _elearningDao: Lazy<ElearningDao> = lazy {
    ElearningDao_Impl(this)
  }

  private val _hydrationHistoryDao: Lazy<HydrationHistoryDao> = lazy {
    HydrationHistoryDao_Impl(this)
  }

  private val _ingredientDao: Lazy<IngredientDao> = lazy {
    IngredientDao_Impl(this)
  }

  private val _levelDao: Lazy<LevelDao> = lazy {
    LevelDao_Impl(this)
  }

  private val _mealDao: Lazy<MealDao> = lazy {
    MealDao_Impl(this)
  }

  private val _nutritionHistoryDao: Lazy<NutritionHistoryDao> = lazy {
    NutritionHistoryDao_Impl(this)
  }

  private val _nutritionProfileDao: Lazy<NutritionProfileDao> = lazy {
    NutritionProfileDao_Impl(this)
  }

  private val _nutritionProfileHistoryDao: Lazy<NutritionProfileHistoryDao> = lazy {
    NutritionProfileHistoryDao_Impl(this)
  }

  private val _physicalActivityDao: Lazy<PhysicalActivityDao> = lazy {
    PhysicalActivityDao_Impl(this)
  }

  private val _physicalActivityDemoExerciseDao: Lazy<PhysicalActivityDemoExerciseDao> = lazy {
    PhysicalActivityDemoExerciseDao_Impl(this)
  }

  private val _physicalActivityHistoryDao: Lazy<PhysicalActivityHistoryDao> = lazy {
    PhysicalActivityHistoryDao_Impl(this)
  }

  private val _questionCategoryDao: Lazy<QuestionCategoryDao> = lazy {
    QuestionCategoryDao_Impl(this)
  }

  private val _questionCategoryInterpretationDao: Lazy<QuestionCategoryInterpretationDao> = lazy {
    QuestionCategoryInterpretationDao_Impl(this)
  }

  private val _questionDao: Lazy<QuestionDao> = lazy {
    QuestionDao_Impl(this)
  }

  private val _quickReliefExerciseDao: Lazy<QuickReliefExerciseDao> = lazy {
    QuickReliefExerciseDao_Impl(this)
  }

  private val _quickReliefExerciseHistoryDao: Lazy<QuickReliefExerciseHistoryDao> = lazy {
    QuickReliefExerciseHistoryDao_Impl(this)
  }

  private val _quickReliefMusicDao: Lazy<QuickReliefMusicDao> = lazy {
    QuickReliefMusicDao_Impl(this)
  }

  private val _quickReliefRateDao: Lazy<QuickReliefRateDao> = lazy {
    QuickReliefRateDao_Impl(this)
  }

  private val _sleepActivityDao: Lazy<SleepActivityDao> = lazy {
    SleepActivityDao_Impl(this)
  }

  private val _sleepHistoryDao: Lazy<SleepHistoryDao> = lazy {
    SleepHistoryDao_Impl(this)
  }

  private val _surveyAnswerHistoriesDao: Lazy<SurveyAnswerHistoriesDao> = lazy {
    SurveyAnswerHistoriesDao_Impl(this)
  }

  private val _surveyHistoryDao: Lazy<SurveyHistoryDao> = lazy {
    SurveyHistoryDao_Impl(this)
  }

  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_Impl(this)
  }

  /**
   * The last holder. A new DAO needs a holder here, a getter below overriding the one in
   * MHFDatabase, and an entry in getRequiredTypeConverterClasses. Leaving out any of the three
   * means the DAO is either not reachable or not checked for converters.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  /**
   * Room calls the hooks of this delegate itself when it opens the file. createAllTables runs for
   * a file that has no schema yet, the migration hooks run around migrations when the stored
   * version is lower than the one given here, and onOpen runs on every open. Callers of the
   * database never invoke these hooks directly.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version Room records in the file. The next two are the
    // expected identity and the legacy identity, and both are the companion constant. Raising the
    // version is what makes Room look for migrations on an existing file, because createAllTables
    // is not run for a file already at this version.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      // Every statement uses CREATE TABLE IF NOT EXISTS, so a table that already exists is left
      // exactly as it is, including its columns. No column carries NOT NULL, so SQLite accepts
      // null anywhere, except that an INTEGER PRIMARY KEY given null receives a new rowid instead.
      // None of the statements declares a foreign key, which is why clearAllTables passes false.
      public override fun createAllTables(connection: SQLiteConnection) {
        // INTEGER PRIMARY KEY makes id an alias of the rowid. Inserting a row with a null id
        // stores a fresh rowid, typically one more than the largest id present, so with ids 1 to 3
        // in the table the new row gets 4. Supplying an id already in use collides with that row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`id` INTEGER PRIMARY KEY, `message_key` TEXT, `order` INTEGER, `type` TEXT, `scoreValue` INTEGER, `minValue` INTEGER, `maxValue` INTEGER, `step` INTEGER, `categoryKey` TEXT, `icon` TEXT, `questionId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER PRIMARY KEY, `message_key` TEXT, `translated_text` TEXT, `language` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `badges` (`id` INTEGER PRIMARY KEY, `name_key` TEXT, `image_name` TEXT, `description_key` TEXT, `rules` TEXT, `unlocked` INTEGER)")
        // AUTOINCREMENT, used here and on bilan_responses, stops SQLite from reusing ids. If ids 1
        // to 5 were inserted and 5 is then deleted, the next insert gets 6, not 5. SQLite keeps
        // that high mark in its sqlite_sequence table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `beverages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `quantity` INTEGER, `order` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bilan_answers` (`id` INTEGER PRIMARY KEY, `questionId` INTEGER, `messageKey` TEXT, `orderInQuestion` INTEGER, `type` TEXT, `scoreValue` REAL, `minValue` REAL, `maxValue` REAL, `step` REAL, `jumpToQuestionId` INTEGER, `categoryKey` TEXT, `icon` TEXT, `popupMessage` TEXT, `videoUrl` TEXT, `unlockQuestionIds` TEXT, `unlockTags` TEXT, `unlockNotifications` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bilan_categories` (`id` INTEGER PRIMARY KEY, `kind` TEXT, `titleKey` TEXT, `colorHex` TEXT, `feedbackKey` TEXT, `priority` INTEGER, `orderInFlow` INTEGER, `maxScore` INTEGER, `threshhold` INTEGER, `threshHoldMessageKey` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bilan_responses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `categoryId` INTEGER, `questionId` INTEGER, `answerId` INTEGER, `numericValue` REAL, `textValue` TEXT, `minutes` INTEGER, `intensity` INTEGER, `historyId` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bilan_questions` (`id` INTEGER PRIMARY KEY, `categoryId` INTEGER, `messageKey` TEXT, `orderInCategory` INTEGER, `type` TEXT, `protocol` TEXT, `scoreType` TEXT, `isUnlocked` INTEGER, `baseUnlocked` INTEGER, `minAge` INTEGER, `maxAge` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bilan_interpretations` (`id` INTEGER PRIMARY KEY, `messageKey` TEXT, `minInterval` INTEGER, `maxInterval` INTEGER, `titleKey` TEXT, `categoryId` INTEGER)")
        // Tables keyed by a TEXT id declare the key in a separate PRIMARY KEY clause. Such a key
        // is not a rowid alias, so the caller has to supply the id string, and SQLite does not
        // turn a null key into a generated value the way it does for INTEGER PRIMARY KEY.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bilan_progress` (`id` TEXT, `categoryId` INTEGER, `score` INTEGER, `sleepScore` INTEGER, `stressScore` INTEGER, `physicalActivityScore` INTEGER, `nutritionScore` INTEGER, `sarcfScore` INTEGER, `scoffScore` INTEGER, `mustScore` INTEGER, `pymsScore` INTEGER, `pssScore` INTEGER, `psqiScore` INTEGER, `status` TEXT, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`id`))")
        // A row is unique on sessionId, slideId and buttonId together. Writing the same button for
        // the same slide of the same session a second time conflicts with the existing row instead
        // of adding one. What happens then is set by the conflict strategy of the insert that
        // writes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `button_action_history` (`sessionId` INTEGER, `slideId` INTEGER, `buttonId` INTEGER, PRIMARY KEY(`sessionId`, `slideId`, `buttonId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `buttons` (`id` INTEGER PRIMARY KEY, `componentId` INTEGER, `type` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `capsules` (`id` INTEGER PRIMARY KEY, `title_key` TEXT, `description_key` TEXT, `type` TEXT, `seenAt` INTEGER, `isSeen` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nurses` (`id` INTEGER PRIMARY KEY, `gender` TEXT, `name` TEXT, `imageUrl` TEXT, `description` TEXT, `status` TEXT, `languageId` INTEGER, `avatarImageUrl` TEXT, `nursetts` TEXT, `bigImageUrl` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session_history` (`sessionId` INTEGER PRIMARY KEY, `lastSlideId` INTEGER, `lastSlideIndex` INTEGER, `progressPercent` INTEGER, `isCompleted` INTEGER, `updatedAt` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER PRIMARY KEY, `videoId` INTEGER, `sessionName` TEXT, `title` TEXT, `agenda` TEXT, `imageUrl` TEXT, `languageId` INTEGER, `indicationId` INTEGER, `timer` INTEGER, `status` INTEGER, `sessionIdentifier` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slides` (`id` INTEGER PRIMARY KEY, `templateId` INTEGER, `slideGroupId` INTEGER, `expressionLiteralId` INTEGER, `slideName` TEXT, `title` TEXT, `score` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY, `componentId` INTEGER, `name` TEXT, `url` TEXT, `script` TEXT, `languageId` INTEGER, `nurseId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `surveys` (`id` INTEGER PRIMARY KEY, `componentId` INTEGER, `title` TEXT, `indication` TEXT, `status` TEXT, `languageId` INTEGER, `expressionLiteralId` INTEGER, `lastButtonLabel` TEXT, `isRequirement` INTEGER, `inSession` INTEGER, `reportType` INTEGER, `typeS` INTEGER, `timer` INTEGER, `sessionId` INTEGER, `slideGroupId` INTEGER, `shouldShowScore` INTEGER, `surveyIdentifier` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY, `componentId` INTEGER, `type` TEXT, `text` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `redirect_buttons` (`id` INTEGER PRIMARY KEY, `buttonId` INTEGER, `slideId` INTEGER, `label` TEXT, `componentIndex` INTEGER, `icon` TEXT, `secondarySlideId` INTEGER, `featureId` INTEGER, `imageUrl` TEXT)")
        // The key is id and buttonId together, so the same id may appear on several rows as long
        // as buttonId differs. A lookup by id alone can therefore return more than one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_buttons` (`id` INTEGER, `buttonId` INTEGER, `label` TEXT, `icon` TEXT, `componentIndex` INTEGER, `videoId` INTEGER, `autoplay` INTEGER, PRIMARY KEY(`id`, `buttonId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session_end_buttons` (`id` INTEGER PRIMARY KEY, `buttonId` INTEGER, `label` TEXT, `icon` TEXT, `componentIndex` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey_options` (`id` INTEGER PRIMARY KEY, `surveyQuestionId` INTEGER, `label` TEXT, `minValue` INTEGER, `maxValue` INTEGER, `status` TEXT, `score` INTEGER, `maxValueLabel` TEXT, `minValueLabel` TEXT, `position` INTEGER, `nextSurveyQuestionId` INTEGER, `imageUrl` TEXT, `optionType` TEXT, `isRequired` INTEGER)")
        // `references` is an SQL keyword, as are `order` and `values` in other tables. That is why
        // every identifier in these statements is backquoted, and any new query naming such a
        // column needs the quotes too.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey_questions` (`id` INTEGER PRIMARY KEY, `surveyId` INTEGER, `label` TEXT, `placement` INTEGER, `status` TEXT, `topic` TEXT, `feedback` TEXT, `imageUrl` TEXT, `groupQuestion` TEXT, `references` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session_nurses` (`sessionId` INTEGER, `nurseId` INTEGER, `languageId` INTEGER, PRIMARY KEY(`sessionId`, `nurseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session_slide_groups` (`sessionId` INTEGER, `slideGroupId` INTEGER, `slideGroupSequence` INTEGER, PRIMARY KEY(`sessionId`, `slideGroupId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slide_components` (`slideId` INTEGER, `componentId` INTEGER, PRIMARY KEY(`slideId`, `componentId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `indications` (`id` INTEGER PRIMARY KEY, `name` TEXT, `imageUrl` TEXT, `mainImgUrl` TEXT, `description` TEXT, `date` TEXT, `status` TEXT, `languageId` INTEGER, `nurseId` INTEGER, `indicIdentifier` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slide_groups` (`id` INTEGER PRIMARY KEY, `firstSlideId` INTEGER, `name` TEXT, `iconClass` TEXT, `slideGroupOrder` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `components` (`id` INTEGER PRIMARY KEY, `type` TEXT)")
        // The key allows one answer per session, slide and question. optionId and timestamp are
        // plain columns, so a second answer to the same triple conflicts with the first under the
        // key rather than being stored beside it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `coaching_survey_answer_history` (`sessionId` INTEGER, `slideId` INTEGER, `questionId` INTEGER, `optionId` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`sessionId`, `slideId`, `questionId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `elearnings` (`id` INTEGER PRIMARY KEY, `title_key` TEXT, `description_key` TEXT, `link` TEXT, `image_url` TEXT, `language_id` TEXT, `axe` TEXT, `profil_exceptional` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fiche_conseil` (`id` TEXT, `type` TEXT, `titleKey` TEXT, `descriptionKey` TEXT, `legumesSaison1` TEXT, `legumesSaison2` TEXT, `legumesSaison3` TEXT, `legumesSaison4` TEXT, `fruitsSaison1` TEXT, `fruitsSaison2` TEXT, `fruitsSaison3` TEXT, `fruitsSaison4` TEXT, `nutrition_profile_day_id` TEXT, `componentOrder` INTEGER, PRIMARY KEY(`id`))")
        // Here the rowid alias is localId, not id. id is a separate TEXT column with no uniqueness
        // rule, so two rows may carry the same id value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hydration_history` (`localId` INTEGER PRIMARY KEY, `id` TEXT, `beverageId` INTEGER, `quantity` INTEGER, `date` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`id` INTEGER PRIMARY KEY, `name` TEXT, `category` TEXT, `image` TEXT, `categoryId` TEXT, `languageCode` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `levels` (`id` INTEGER PRIMARY KEY, `level` INTEGER, `name` TEXT, `requiredPoints` INTEGER, `points` INTEGER, `levelDescriptionKey` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meals` (`id` INTEGER PRIMARY KEY, `name` TEXT, `imageUrl` TEXT, `status` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `languageId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_question_answer` (`id` TEXT, `question_choice_id` TEXT, `text_key` TEXT, `string_literal` TEXT, `order` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_day` (`id` TEXT, `titleKey` TEXT, `profileId` TEXT, `stringLiteral` TEXT, `order` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_history` (`id` TEXT, `date` INTEGER, `mealType` TEXT, `plateSize` TEXT, `score` INTEGER, `values` TEXT, PRIMARY KEY(`id`))")
        // Each row pairs a nutrition_history id with an ingredient id, and the composite key keeps
        // each pair only once. No foreign key is declared, so rows here are not removed when the
        // matching nutrition_history or ingredients row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_history_ingredient_cross_ref` (`nutritionHistoryId` TEXT, `ingredientId` INTEGER, PRIMARY KEY(`nutritionHistoryId`, `ingredientId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `question_slider` (`id` TEXT, `nutrition_profile_day_id` TEXT, `question_key` TEXT, `string_literal` TEXT, `rangeFrom` INTEGER, `rangeTo` INTEGER, `componentOrder` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `question_choice` (`id` TEXT, `nutrition_profile_day_id` TEXT, `question_key` TEXT, `string_literal` TEXT, `componentOrder` INTEGER, `type` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_profile` (`id` TEXT, `titleKey` TEXT, `descriptionKey` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_profile_interpretation` (`id` TEXT, `messageKey` TEXT, `componentType` TEXT, `componentId` TEXT, `rule` TEXT, `priority` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_day_answer_history` (`id` TEXT, `dayId` TEXT, `questionType` TEXT, `date` INTEGER, `questionSliderId` TEXT, `answerRange` INTEGER, `questionChoiceId` TEXT, `questionChoiceAnswerId` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nutrition_day_history` (`id` TEXT, `dayId` TEXT, `completedAt` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `physical_activities` (`id` INTEGER PRIMARY KEY, `name` TEXT, `met` REAL, `score` INTEGER, `key_name` TEXT, `category_id` INTEGER, `activity_icon` TEXT, `activity_image` TEXT, `activity_description_key` TEXT, `activity_video` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `physical_activity_demo_exercises` (`id` INTEGER PRIMARY KEY, `title_fr` TEXT, `performance_keys_fr` TEXT, `nomVideo` TEXT, `nomAnimation` TEXT, `piscine` TEXT, `debout` TEXT, `exoActif` TEXT, `poids` TEXT, `renfoHaut` TEXT, `renfoHautProx` TEXT, `renfoHautDist` TEXT, `brasAuDessusHorizontal` TEXT, `renfoBas` TEXT, `renfoBasProx` TEXT, `renfoBasDist` TEXT, `renfoAxial` TEXT, `renfoAxialBuste` TEXT, `renfoAxialCou` TEXT, `flexionMbinfEnCharge` TEXT, `course` TEXT, `etirements` TEXT, `respiration` TEXT, `equilibre` TEXT, `equiStatique` TEXT, `equiDynamique` TEXT, `equi2Pieds` TEXT, `equi2PiedsJoints` TEXT, `equi1Pied` TEXT, `impliqueDeplacementDebout` TEXT, `impliqueBrasGauche` TEXT, `impliqueBrasGProx` TEXT, `impliqueBrasGDist` TEXT, `impliqueBrasDroit` TEXT, `impliqueBrasDProx` TEXT, `impliqueBrasDDist` TEXT, `impliqueMbinfGProx` TEXT, `impliqueMbinfGDist` TEXT, `impliqueMbinfDProx` TEXT, `impliqueMbinfDDist` TEXT, `impliqueCou` TEXT, `impliqueBuste` TEXT, `is_favorite` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `physical_activity_history` (`id` TEXT, `calories` INTEGER, `duration` INTEGER, `source` INTEGER, `goal_calories` INTEGER, `goal_duration` INTEGER, `weight` INTEGER, `id_activity` INTEGER, `crypted_id` TEXT, `date` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category_interpretations` (`id` INTEGER PRIMARY KEY, `message_key` TEXT, `minInterval` INTEGER, `maxInterval` INTEGER, `threshold` INTEGER, `question_category_id` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER PRIMARY KEY, `message_key` TEXT, `order` INTEGER, `questionCategoryId` INTEGER, `source` TEXT, `protocol` TEXT, `type` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `question_categories` (`id` INTEGER PRIMARY KEY, `type` TEXT, `title_key` TEXT, `color` TEXT, `feedbackKey` TEXT, `priority` TEXT, `order` TEXT, `maxScore` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quick_relief_exercises` (`id` TEXT, `title_key` TEXT, `image` TEXT, `description_key` TEXT, `duration` TEXT, `type` TEXT, `iconUrl` TEXT, `animationUrl` TEXT, `videoUrl` TEXT, `sectionType` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quick_relief_exercise_history` (`id` TEXT, `mood` INTEGER, `relief_exercise_id` INTEGER, `crypted_id` TEXT, `date` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quick_relief_music` (`id` INTEGER PRIMARY KEY, `title_key` TEXT, `audioUrl` TEXT, `iconUrl` TEXT, `mediaUrl` TEXT, `quickReliefExerciseId` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `animationUrl` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quick_relief_rates` (`id` INTEGER PRIMARY KEY, `isLiked` INTEGER, `quickReliefExerciseId` INTEGER, `userId` INTEGER, `createdAt` TEXT, `updatedAt` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sleep_activity` (`id` INTEGER PRIMARY KEY, `name` TEXT, `act_source` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sleep_history` (`id` TEXT, `bed_time` INTEGER, `wake_time` INTEGER, `activity` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `week_time` INTEGER, `mood` INTEGER, `goalSleep` INTEGER, `rate` INTEGER, `goal_sleep_start` INTEGER, `goal_sleep_end` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey_answer_histories` (`id` TEXT, `range_value` TEXT, `minutes_value` INTEGER, `intensity_value` INTEGER, `answer_id` INTEGER, `question_id` INTEGER, `survey_history_id` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey_histories` (`id` TEXT, `status` TEXT, `sleep_score` INTEGER, `stress_score` INTEGER, `physical_activity_score` INTEGER, `nutrition_score` INTEGER, `sarc_f_score` INTEGER, `scoff_score` INTEGER, `pyms_score` INTEGER, `must_score` INTEGER, `pss_score` INTEGER, `psqi_score` INTEGER, `module_chosen` TEXT, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY, `email` TEXT, `gender` TEXT, `age` INTEGER, `total_experience` INTEGER, `height` REAL, `weight` REAL, `health_status` TEXT, `is_pregnant` INTEGER, `is_sedentaire` INTEGER, `physicalActivityFilter` TEXT, `notificationFilter` TEXT, `physicalProfileFilters` TEXT, `chosen_module` TEXT, `recommended_module` TEXT, `physicalActivityGoal` REAL, `physicalHealthStatus` TEXT, `created_at` TEXT)")
        // room_master_table sits outside the app table list. It is not dropped, tracked or cleared
        // by the code below, so the identity row survives both dropAllTables and clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The string template places the companion constant into the statement, giving VALUES(42,
        // 'mhf-1'). Because the id is fixed and the statement uses OR REPLACE, the table holds a
        // single identity row: running this again overwrites that row rather than adding a second
        // one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      // Drops the same tables createAllTables makes, in the same order. Each statement uses IF
      // EXISTS, so a table that is already missing is skipped without error. room_master_table is
      // not touched. With no foreign keys declared, the order of the drops does not affect whether
      // they succeed.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `answers`")
        connection.execSQL("DROP TABLE IF EXISTS `translations`")
        connection.execSQL("DROP TABLE IF EXISTS `badges`")
        connection.execSQL("DROP TABLE IF EXISTS `beverages`")
        connection.execSQL("DROP TABLE IF EXISTS `bilan_answers`")
        connection.execSQL("DROP TABLE IF EXISTS `bilan_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `bilan_responses`")
        connection.execSQL("DROP TABLE IF EXISTS `bilan_questions`")
        connection.execSQL("DROP TABLE IF EXISTS `bilan_interpretations`")
        connection.execSQL("DROP TABLE IF EXISTS `bilan_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `button_action_history`")
        connection.execSQL("DROP TABLE IF EXISTS `buttons`")
        connection.execSQL("DROP TABLE IF EXISTS `capsules`")
        connection.execSQL("DROP TABLE IF EXISTS `nurses`")
        connection.execSQL("DROP TABLE IF EXISTS `session_history`")
        connection.execSQL("DROP TABLE IF EXISTS `sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `slides`")
        connection.execSQL("DROP TABLE IF EXISTS `videos`")
        connection.execSQL("DROP TABLE IF EXISTS `surveys`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `redirect_buttons`")
        connection.execSQL("DROP TABLE IF EXISTS `video_buttons`")
        connection.execSQL("DROP TABLE IF EXISTS `session_end_buttons`")
        connection.execSQL("DROP TABLE IF EXISTS `survey_options`")
        connection.execSQL("DROP TABLE IF EXISTS `survey_questions`")
        connection.execSQL("DROP TABLE IF EXISTS `session_nurses`")
        connection.execSQL("DROP TABLE IF EXISTS `session_slide_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `slide_components`")
        connection.execSQL("DROP TABLE IF EXISTS `indications`")
        connection.execSQL("DROP TABLE IF EXISTS `slide_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `components`")
        connection.execSQL("DROP TABLE IF EXISTS `coaching_survey_answer_history`")
        connection.execSQL("DROP TABLE IF EXISTS `elearnings`")
        connection.execSQL("DROP TABLE IF EXISTS `fiche_conseil`")
        connection.execSQL("DROP TABLE IF EXISTS `hydration_history`")
        connection.execSQL("DROP TABLE IF EXISTS `ingredients`")
        connection.execSQL("DROP TABLE IF EXISTS `levels`")
        connection.execSQL("DROP TABLE IF EXISTS `meals`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_question_answer`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_day`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_history`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_history_ingredient_cross_ref`")
        connection.execSQL("DROP TABLE IF EXISTS `question_slider`")
        connection.execSQL("DROP TABLE IF EXISTS `question_choice`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_profile_interpretation`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_day_answer_history`")
        connection.execSQL("DROP TABLE IF EXISTS `nutrition_day_history`")
        connection.execSQL("DROP TABLE IF EXISTS `physical_activities`")
        connection.execSQL("DROP TABLE IF EXISTS `physical_activity_demo_exercises`")
        connection.execSQL("DROP TABLE IF EXISTS `physical_activity_history`")
        connection.execSQL("DROP TABLE IF EXISTS `category_interpretations`")
        connection.execSQL("DROP TABLE IF EXISTS `questions`")
        connection.execSQL("DROP TABLE IF EXISTS `question_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `quick_relief_exercises`")
        connection.execSQL("DROP TABLE IF EXISTS `quick_relief_exercise_history`")
        connection.execSQL("DROP TABLE IF EXISTS `quick_relief_music`")
        connection.execSQL("DROP TABLE IF EXISTS `quick_relief_rates`")
        connection.execSQL("DROP TABLE IF EXISTS `sleep_activity`")
        connection.execSQL("DROP TABLE IF EXISTS `sleep_history`")
        connection.execSQL("DROP TABLE IF EXISTS `survey_answer_histories`")
        connection.execSQL("DROP TABLE IF EXISTS `survey_histories`")
        connection.execSQL("DROP TABLE IF EXISTS `users`")
      }

      // Left empty, so nothing is inserted at this point and the tables start with no rows until
      // something writes to them.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, once the schema is in place. internalInitInvalidationTracker prepares
      // the connection so that writes to the tables named in createInvalidationTracker are noticed
      // and reported to observers. Without it, observable queries would receive no change notices.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration. dropFtsSyncTriggers removes the triggers Room keeps for
      // full-text tables. None of the tables created above is a full-text table, so with this
      // schema there are normally none for it to find.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Empty, so no extra step is taken after a migration finishes.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The tables are made by createAllTables above at this same version, so there is no
      // older schema to compare against.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
          RoomOpenDelegate.ValidationResult(true, null)
    }
    // A new object is returned on every call. It holds no state of its own beyond the constant, so
    // building it again changes nothing.
    return _openDelegate
  }

  /**
   * Builds the tracker Room uses to tell observers which tables changed. The names passed must
   * match the table names in createAllTables exactly. A table left out here is never reported as
   * changed, so a query observing it would not refresh after writes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table here is a full-text table with a shadow table that would have to be
    // mapped back to its content table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema declares no views, so no view needs to be expanded into the tables
    // beneath it.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "answers", "translations", "badges", "beverages", "bilan_answers", "bilan_categories", "bilan_responses", "bilan_questions", "bilan_interpretations", "bilan_progress", "button_action_history", "buttons", "capsules", "nurses", "session_history", "sessions", "slides", "videos", "surveys", "messages", "redirect_buttons", "video_buttons", "session_end_buttons", "survey_options", "survey_questions", "session_nurses", "session_slide_groups", "slide_components", "indications", "slide_groups", "components", "coaching_survey_answer_history", "elearnings", "fiche_conseil", "hydration_history", "ingredients", "levels", "meals", "nutrition_question_answer", "nutrition_day", "nutrition_history", "nutrition_history_ingredient_cross_ref", "question_slider", "question_choice", "nutrition_profile", "nutrition_profile_interpretation", "nutrition_day_answer_history", "nutrition_day_history", "physical_activities", "physical_activity_demo_exercises", "physical_activity_history", "category_interpretations", "questions", "question_categories", "quick_relief_exercises", "quick_relief_exercise_history", "quick_relief_music", "quick_relief_rates", "sleep_activity", "sleep_history", "survey_answer_histories", "survey_histories", "users")
  }

  /**
   * Deletes the rows of the listed tables but keeps their schema. The false argument tells
   * performClear that no foreign keys are declared, so it need not switch foreign key checks off
   * and back on around the deletes. Room refuses a call made on the main thread. room_master_table
   * is not listed, so the identity row stays.
   */
  public override fun clearAllTables() {
    // The list must stay in step with createAllTables. Naming a table that was never created makes
    // its delete fail, and a table created but not named here keeps its rows after a clear.
    super.performClear(false, "answers", "translations", "badges", "beverages", "bilan_answers", "bilan_categories", "bilan_responses", "bilan_questions", "bilan_interpretations", "bilan_progress", "button_action_history", "buttons", "capsules", "nurses", "session_history", "sessions", "slides", "videos", "surveys", "messages", "redirect_buttons", "video_buttons", "session_end_buttons", "survey_options", "survey_questions", "session_nurses", "session_slide_groups", "slide_components", "indications", "slide_groups", "components", "coaching_survey_answer_history", "elearnings", "fiche_conseil", "hydration_history", "ingredients", "levels", "meals", "nutrition_question_answer", "nutrition_day", "nutrition_history", "nutrition_history_ingredient_cross_ref", "question_slider", "question_choice", "nutrition_profile", "nutrition_profile_interpretation", "nutrition_day_answer_history", "nutrition_day_history", "physical_activities", "physical_activity_demo_exercises", "physical_activity_history", "category_interpretations", "questions", "question_categories", "quick_relief_exercises", "quick_relief_exercise_history", "quick_relief_music", "quick_relief_rates", "sleep_activity", "sleep_history", "survey_answer_histories", "survey_histories", "users")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through
   * getRequiredConverters. Room uses this map to check, when the database is set up, that an
   * instance was supplied for each converter class listed. A DAO left out of the map is simply not
   * checked.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Entries are added one at a time. A second put for the same key would replace the earlier
    // list, so each DAO interface appears once.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AnswerDao::class, AnswerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BadgeDao::class, BadgeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BeverageDao::class, BeverageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BilanDao::class, BilanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CapsuleDao::class, CapsuleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CoachingDao::class, CoachingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ElearningDao::class, ElearningDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HydrationHistoryDao::class, HydrationHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IngredientDao::class, IngredientDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LevelDao::class, LevelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MealDao::class, MealDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NutritionHistoryDao::class, NutritionHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NutritionProfileDao::class, NutritionProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NutritionProfileHistoryDao::class, NutritionProfileHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhysicalActivityDao::class, PhysicalActivityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhysicalActivityDemoExerciseDao::class, PhysicalActivityDemoExerciseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhysicalActivityHistoryDao::class, PhysicalActivityHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuestionCategoryDao::class, QuestionCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuestionCategoryInterpretationDao::class, QuestionCategoryInterpretationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuestionDao::class, QuestionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuickReliefExerciseDao::class, QuickReliefExerciseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuickReliefExerciseHistoryDao::class, QuickReliefExerciseHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuickReliefMusicDao::class, QuickReliefMusicDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuickReliefRateDao::class, QuickReliefRateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SleepActivityDao::class, SleepActivityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SleepHistoryDao::class, SleepHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SurveyAnswerHistoriesDao::class, SurveyAnswerHistoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SurveyHistoryDao::class, SurveyHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslationDao::class, TranslationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each getter reads its lazy holder. The first call builds the implementation, and every later
   * call on this database instance returns that same object.
   */
  public override fun answerDao(): AnswerDao = _answerDao.value

  public override fun badgeDao(): BadgeDao = _badgeDao.value

  public override fun beverageDao(): BeverageDao = _beverageDao.value

  public override fun bilanDao(): BilanDao = _bilanDao.value

  public override fun capsuleDao(): CapsuleDao = _capsuleDao.value

  public override fun coachingDao(): CoachingDao = _coachingDao.value

  public override fun elearningDao(): ElearningDao = _elearningDao.value

  public override fun hydrationHistoryDao(): HydrationHistoryDao = _hydrationHistoryDao.value

  public override fun ingredientDao(): IngredientDao = _ingredientDao.value

  public override fun levelDao(): LevelDao = _levelDao.value

  public override fun mealDao(): MealDao = _mealDao.value

  public override fun nutritionHistoryDao(): NutritionHistoryDao = _nutritionHistoryDao.value

  public override fun nutritionProfileDao(): NutritionProfileDao = _nutritionProfileDao.value

  public override fun nutritionProfileHistoryDao(): NutritionProfileHistoryDao = _nutritionProfileHistoryDao.value

  public override fun physicalActivityDao(): PhysicalActivityDao = _physicalActivityDao.value

  public override fun physicalActivityDemoExerciseDao(): PhysicalActivityDemoExerciseDao = _physicalActivityDemoExerciseDao.value

  public override fun physicalActivityHistoryDao(): PhysicalActivityHistoryDao = _physicalActivityHistoryDao.value

  public override fun questionCategoryDao(): QuestionCategoryDao = _questionCategoryDao.value

  public override fun questionCategoryInterpretationDao(): QuestionCategoryInterpretationDao = _questionCategoryInterpretationDao.value

  public override fun questionDao(): QuestionDao = _questionDao.value

  public override fun quickReliefExerciseDao(): QuickReliefExerciseDao = _quickReliefExerciseDao.value

  public override fun quickReliefExerciseHistoryDao(): QuickReliefExerciseHistoryDao = _quickReliefExerciseHistoryDao.value

  public override fun quickReliefMusicDao(): QuickReliefMusicDao = _quickReliefMusicDao.value

  public override fun quickReliefRateDao(): QuickReliefRateDao = _quickReliefRateDao.value

  public override fun sleepActivityDao(): SleepActivityDao = _sleepActivityDao.value

  public override fun sleepHistoryDao(): SleepHistoryDao = _sleepHistoryDao.value

  public override fun surveyAnswerHistoriesDao(): SurveyAnswerHistoriesDao = _surveyAnswerHistoriesDao.value

  public override fun surveyHistoryDao(): SurveyHistoryDao = _surveyHistoryDao.value

  public override fun translationDao(): TranslationDao = _translationDao.value

  /**
   * The last of the 30 getters. All of them resolve the same way, so every DAO object lives as
   * long as the database instance that built it.
   */
  public override fun userDao(): UserDao = _userDao.value

  /**
   * Private, so the identity constant is visible only inside this class.
   */
  private companion object {
    /**
     * Used three times: as both hash arguments of the open delegate and as the value written into
     * room_master_table. Room compares the stored value with the expected one when it opens an
     * existing file. Changing this constant on its own would make a database written with the old
     * value fail that comparison.
     */
    const val IDENTITY_HASH: String = "mhf-1"
  }
}

