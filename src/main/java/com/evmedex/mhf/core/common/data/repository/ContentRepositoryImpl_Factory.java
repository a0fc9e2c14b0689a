/*
 * Assembles ContentRepositoryImpl from 23 dependencies: a remote and a local content data source,
 * nineteen DAOs, and the two use cases GetDBVersionRemoteUseCase and SetDBVersionUseCase. create
 * stores one provider per dependency without calling any; each get asks all 23 providers in order
 * and passes the results to newInstance, which constructs a new repository. The same ordered list
 * appears in the fields, the constructor, get, create and newInstance, so adding, removing or
 * reordering a dependency means changing all five in step.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase;
import com.evmedex.common.domain.usecases.SetDBVersionUseCase;
import com.evmedex.mhf.core.common.data.datasources.ContentLocalDataSource;
import com.evmedex.mhf.core.common.data.datasources.ContentRemoteDataSource;
import com.evmedex.mhf.core.common.data.local.dao.BadgeDao;
import com.evmedex.mhf.core.common.data.local.dao.BeverageDao;
import com.evmedex.mhf.core.common.data.local.dao.BilanDao;
import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao;
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao;
import com.evmedex.mhf.core.common.data.local.dao.ElearningDao;
import com.evmedex.mhf.core.common.data.local.dao.IngredientDao;
import com.evmedex.mhf.core.common.data.local.dao.LevelDao;
import com.evmedex.mhf.core.common.data.local.dao.MealDao;
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileDao;
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDao;
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDemoExerciseDao;
import com.evmedex.mhf.core.common.data.local.dao.QuestionDao;
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseDao;
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefMusicDao;
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefRateDao;
import com.evmedex.mhf.core.common.data.local.dao.SleepActivityDao;
import com.evmedex.mhf.core.common.data.local.dao.TranslationDao;
import com.evmedex.mhf.core.common.data.local.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so a component can obtain a ContentRepositoryImpl through get.
 */
public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  /**
   * Holds the ContentRemoteDataSource provider; its value fills the first repository argument.
   */
  private final Provider<ContentRemoteDataSource> contentDataSourceProvider;

  /**
   * Provider of the local content data source, the second argument.
   */
  private final Provider<ContentLocalDataSource> contentLocalDataSourceProvider;

  /**
   * The nineteen DAO providers from here through coachingDaoProvider fill arguments three to
   * twenty-one, in declaration order.
   */
  private final Provider<TranslationDao> translationDaoProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  /**
   * The demo-exercise DAO provider is separate from the physical-activity DAO provider below; they
   * fill arguments five and ten.
   */
  private final Provider<PhysicalActivityDemoExerciseDao> physicalActivityDemoExerciseDaoProvider;

  /**
   * The three quick-relief DAO providers sit together as arguments six to eight: rate, music,
   * exercise.
   */
  private final Provider<QuickReliefRateDao> quickReliefRateDaoProvider;

  private final Provider<QuickReliefMusicDao> quickReliefMusicDaoProvider;

  private final Provider<QuickReliefExerciseDao> quickReliefExerciseDaoProvider;

  private final Provider<SleepActivityDao> sleepActivityDaoProvider;

  private final Provider<PhysicalActivityDao> physicalActivityDaoProvider;

  /**
   * The ingredient, meal, beverage and nutrition profile DAO providers fill arguments eleven to
   * fourteen.
   */
  private final Provider<IngredientDao> ingredientDaoProvider;

  private final Provider<MealDao> mealDaoProvider;

  private final Provider<BeverageDao> beverageDaoProvider;

  private final Provider<NutritionProfileDao> nutritionProfileDaoProvider;

  private final Provider<BadgeDao> badgeDaoProvider;

  private final Provider<ElearningDao> elearningDaoProvider;

  private final Provider<LevelDao> levelDaoProvider;

  private final Provider<CapsuleDao> capsuleDaoProvider;

  private final Provider<BilanDao> bilanDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CoachingDao> coachingDaoProvider;

  /**
   * The two use-case providers fill the last two arguments, GetDBVersionRemoteUseCase as
   * twenty-two and SetDBVersionUseCase as twenty-three.
   */
  private final Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider;

  private final Provider<SetDBVersionUseCase> setDBVersionUseCaseProvider;

  /**
   * Private so the only way in is create; storing the providers calls none of them, so building
   * the factory obtains no DAO or data source.
   */
  private ContentRepositoryImpl_Factory(Provider<ContentRemoteDataSource> contentDataSourceProvider,
      Provider<ContentLocalDataSource> contentLocalDataSourceProvider,
      Provider<TranslationDao> translationDaoProvider, Provider<QuestionDao> questionDaoProvider,
      Provider<PhysicalActivityDemoExerciseDao> physicalActivityDemoExerciseDaoProvider,
      Provider<QuickReliefRateDao> quickReliefRateDaoProvider,
      Provider<QuickReliefMusicDao> quickReliefMusicDaoProvider,
      Provider<QuickReliefExerciseDao> quickReliefExerciseDaoProvider,
      Provider<SleepActivityDao> sleepActivityDaoProvider,
      Provider<PhysicalActivityDao> physicalActivityDaoProvider,
      Provider<IngredientDao> ingredientDaoProvider, Provider<MealDao> mealDaoProvider,
      Provider<BeverageDao> beverageDaoProvider,
      Provider<NutritionProfileDao> nutritionProfileDaoProvider, Provider<BadgeDao> badgeDaoProvider,
      Provider<ElearningDao> elearningDaoProvider, Provider<LevelDao> levelDaoProvider,
      Provider<CapsuleDao> capsuleDaoProvider, Provider<BilanDao> bilanDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<CoachingDao> coachingDaoProvider,
      Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider,
      Provider<SetDBVersionUseCase> setDBVersionUseCaseProvider) {
    // Assignments only; no provider is invoked until get runs.
    this.contentDataSourceProvider = contentDataSourceProvider;
    this.contentLocalDataSourceProvider = contentLocalDataSourceProvider;
    this.translationDaoProvider = translationDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.physicalActivityDemoExerciseDaoProvider = physicalActivityDemoExerciseDaoProvider;
    this.quickReliefRateDaoProvider = quickReliefRateDaoProvider;
    this.quickReliefMusicDaoProvider = quickReliefMusicDaoProvider;
    this.quickReliefExerciseDaoProvider = quickReliefExerciseDaoProvider;
    this.sleepActivityDaoProvider = sleepActivityDaoProvider;
    this.physicalActivityDaoProvider = physicalActivityDaoProvider;
    this.ingredientDaoProvider = ingredientDaoProvider;
    this.mealDaoProvider = mealDaoProvider;
    this.beverageDaoProvider = beverageDaoProvider;
    this.nutritionProfileDaoProvider = nutritionProfileDaoProvider;
    this.badgeDaoProvider = badgeDaoProvider;
    this.elearningDaoProvider = elearningDaoProvider;
    this.levelDaoProvider = levelDaoProvider;
    this.capsuleDaoProvider = capsuleDaoProvider;
    this.bilanDaoProvider = bilanDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.coachingDaoProvider = coachingDaoProvider;
    this.getDBVersionRemoteUseCaseProvider = getDBVersionRemoteUseCaseProvider;
    this.setDBVersionUseCaseProvider = setDBVersionUseCaseProvider;
  }

  @Override
  public ContentRepositoryImpl get() {
    // Each call asks all 23 providers left to right in the order written, then constructs a new
    // repository; for example, two get calls make 46 provider requests and yield two distinct
    // repository objects, while whether the DAOs inside them are shared depends on each provider.
    // If any provider throws, the ones after it are not asked and no repository is built.
    return newInstance(contentDataSourceProvider.get(), contentLocalDataSourceProvider.get(), translationDaoProvider.get(), questionDaoProvider.get(), physicalActivityDemoExerciseDaoProvider.get(), quickReliefRateDaoProvider.get(), quickReliefMusicDaoProvider.get(), quickReliefExerciseDaoProvider.get(), sleepActivityDaoProvider.get(), physicalActivityDaoProvider.get(), ingredientDaoProvider.get(), mealDaoProvider.get(), beverageDaoProvider.get(), nutritionProfileDaoProvider.get(), badgeDaoProvider.get(), elearningDaoProvider.get(), levelDaoProvider.get(), capsuleDaoProvider.get(), bilanDaoProvider.get(), userDaoProvider.get(), coachingDaoProvider.get(), getDBVersionRemoteUseCaseProvider.get(), setDBVersionUseCaseProvider.get());
  }

  /**
   * Because all 23 provider types differ, passing two providers in swapped positions fails to
   * compile rather than miswiring the repository.
   */
  public static ContentRepositoryImpl_Factory create(
      Provider<ContentRemoteDataSource> contentDataSourceProvider,
      Provider<ContentLocalDataSource> contentLocalDataSourceProvider,
      Provider<TranslationDao> translationDaoProvider, Provider<QuestionDao> questionDaoProvider,
      Provider<PhysicalActivityDemoExerciseDao> physicalActivityDemoExerciseDaoProvider,
      Provider<QuickReliefRateDao> quickReliefRateDaoProvider,
      Provider<QuickReliefMusicDao> quickReliefMusicDaoProvider,
      Provider<QuickReliefExerciseDao> quickReliefExerciseDaoProvider,
      Provider<SleepActivityDao> sleepActivityDaoProvider,
      Provider<PhysicalActivityDao> physicalActivityDaoProvider,
      Provider<IngredientDao> ingredientDaoProvider, Provider<MealDao> mealDaoProvider,
      Provider<BeverageDao> beverageDaoProvider,
      Provider<NutritionProfileDao> nutritionProfileDaoProvider, Provider<BadgeDao> badgeDaoProvider,
      Provider<ElearningDao> elearningDaoProvider, Provider<LevelDao> levelDaoProvider,
      Provider<CapsuleDao> capsuleDaoProvider, Provider<BilanDao> bilanDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<CoachingDao> coachingDaoProvider,
      Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider,
      Provider<SetDBVersionUseCase> setDBVersionUseCaseProvider) {
    // Passes the providers straight through in the same order the constructor declares them.
    return new ContentRepositoryImpl_Factory(contentDataSourceProvider, contentLocalDataSourceProvider, translationDaoProvider, questionDaoProvider, physicalActivityDemoExerciseDaoProvider, quickReliefRateDaoProvider, quickReliefMusicDaoProvider, quickReliefExerciseDaoProvider, sleepActivityDaoProvider, physicalActivityDaoProvider, ingredientDaoProvider, mealDaoProvider, beverageDaoProvider, nutritionProfileDaoProvider, badgeDaoProvider, elearningDaoProvider, levelDaoProvider, capsuleDaoProvider, bilanDaoProvider, userDaoProvider, coachingDaoProvider, getDBVersionRemoteUseCaseProvider, setDBVersionUseCaseProvider);
  }

  /**
   * Builds a repository from ready dependencies without any providers; get funnels through here,
   * so this argument order must match the ContentRepositoryImpl constructor.
   */
  public static ContentRepositoryImpl newInstance(ContentRemoteDataSource contentDataSource,
      ContentLocalDataSource contentLocalDataSource, TranslationDao translationDao,
      QuestionDao questionDao,
      PhysicalActivityDemoExerciseDao physicalActivityDemoExerciseDao,
      QuickReliefRateDao quickReliefRateDao, QuickReliefMusicDao quickReliefMusicDao,
      QuickReliefExerciseDao quickReliefExerciseDao, SleepActivityDao sleepActivityDao,
      PhysicalActivityDao physicalActivityDao, IngredientDao ingredientDao, MealDao mealDao,
      BeverageDao beverageDao, NutritionProfileDao nutritionProfileDao, BadgeDao badgeDao,
      ElearningDao elearningDao, LevelDao levelDao, CapsuleDao capsuleDao, BilanDao bilanDao,
      UserDao userDao, CoachingDao coachingDao,
      GetDBVersionRemoteUseCase getDBVersionRemoteUseCase,
      SetDBVersionUseCase setDBVersionUseCase) {
    // Forwards all 23 arguments positionally; no value is checked for null in this class before it
    // reaches the repository constructor.
    return new ContentRepositoryImpl(contentDataSource, contentLocalDataSource, translationDao, questionDao, physicalActivityDemoExerciseDao, quickReliefRateDao, quickReliefMusicDao, quickReliefExerciseDao, sleepActivityDao, physicalActivityDao, ingredientDao, mealDao, beverageDao, nutritionProfileDao, badgeDao, elearningDao, levelDao, capsuleDao, bilanDao, userDao, coachingDao, getDBVersionRemoteUseCase, setDBVersionUseCase);
  }
}
