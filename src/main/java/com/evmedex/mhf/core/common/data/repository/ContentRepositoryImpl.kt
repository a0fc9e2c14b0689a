/*
 * Refreshes the app's local content tables from a remote content bundle. ContentRepositoryImpl
 * asks the remote data source for the bundle. On success it maps each list in the bundle to
 * entities and writes them through the matching DAO, then adds a nutrition history survey and its
 * translations read from the local data source. Only after all of these writes does it store the
 * remote database version. Error and empty responses return straight away, before any write and
 * before the version changes.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.repository.ContentRepository
import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase
import com.evmedex.common.domain.usecases.SetDBVersionUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.core.common.data.datasources.ContentLocalDataSource
import com.evmedex.mhf.core.common.data.datasources.ContentRemoteDataSource
import com.evmedex.mhf.core.common.data.local.dao.BadgeDao
import com.evmedex.mhf.core.common.data.local.dao.BeverageDao
import com.evmedex.mhf.core.common.data.local.dao.BilanDao
import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao
import com.evmedex.mhf.core.common.data.local.dao.ElearningDao
import com.evmedex.mhf.core.common.data.local.dao.IngredientDao
import com.evmedex.mhf.core.common.data.local.dao.LevelDao
import com.evmedex.mhf.core.common.data.local.dao.MealDao
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileDao
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDao
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDemoExerciseDao
import com.evmedex.mhf.core.common.data.local.dao.QuestionDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefMusicDao
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefRateDao
import com.evmedex.mhf.core.common.data.local.dao.SleepActivityDao
import com.evmedex.mhf.core.common.data.local.dao.TranslationDao
import com.evmedex.mhf.core.common.data.local.dao.UserDao
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity
import com.evmedex.mhf.core.common.data.remote.dto.toEntity

import javax.inject.Inject

/**
 * The two data sources supply the content, the DAOs are the write targets, and the two use cases
 * read the remote version and save it locally. Every dependency is constructor-injected.
 */
class ContentRepositoryImpl @Inject constructor(
    private val contentDataSource: ContentRemoteDataSource,
    private val contentLocalDataSource: ContentLocalDataSource,
    private val translationDao: TranslationDao,
    private val questionDao: QuestionDao,
    private val physicalActivityDemoExerciseDao: PhysicalActivityDemoExerciseDao,
    private val quickReliefRateDao: QuickReliefRateDao,
    private val quickReliefMusicDao: QuickReliefMusicDao,
    private val quickReliefExerciseDao: QuickReliefExerciseDao,
    private val sleepActivityDao: SleepActivityDao,
    private val physicalActivityDao: PhysicalActivityDao,
    private val ingredientDao: IngredientDao,
    private val mealDao: MealDao,
    private val beverageDao: BeverageDao,
    private val nutritionProfileDao: NutritionProfileDao,
    private val badgeDao: BadgeDao,
    private val elearningDao: ElearningDao,
    private val levelDao: LevelDao,
    private val capsuleDao: CapsuleDao,
    private val bilanDao: BilanDao,
    private val userDao: UserDao,
    private val coachingDao: CoachingDao,
    private val getDBVersionRemoteUseCase: GetDBVersionRemoteUseCase,
    private val setDBVersionUseCase: SetDBVersionUseCase,
) : ContentRepository {
    /**
     * The bundle is never handed back to the caller: every branch converts the response with
     * asEmptyDataResult, so callers only see success, empty or the remote error.
     */
    override suspend fun load(): Result<Unit, DataError.Remote> {
        when (val response = contentDataSource.load()) {
            is Result.Error -> return response.asEmptyDataResult()
            is Result.SuccessEmpty -> return response.asEmptyDataResult()
            is Result.Success -> {
                // db is the whole decoded bundle; every list written below is read from it, except
                // the beverages and the local survey data.
                val db = response.data
                // The version is fetched before any write but saved only at the end. If a write
                // throws, setDBVersionUseCase is never reached and the stored version keeps its
                // old value.
                val newVersion = getDBVersionRemoteUseCase()

                // Two bundle fields, translations and translation, are both mapped to translation
                // entities and written to the same table by the same call, one after the other.
                translationDao.insertTranslations(db.translations.map { it.toTranslationEntity() })
                translationDao.insertTranslations(db.translation.map { it.toTranslationEntity() })
                physicalActivityDemoExerciseDao.insertExercise(db.exercises.map { it.toDemoPhysicalActivityExerciseEntity() })
                badgeDao.insertBadges(db.badges.map { it.toBadgeEntity() })
                levelDao.insertAll(db.levels.map { it.toLevelEntity() })
                quickReliefExerciseDao.insertExercises(db.quickReliefExercises.map { it.toQuickReliefExerciseEntity() })
                quickReliefRateDao.insertRates(db.quickReliefRates.map { it.toQuickReliefRateEntity() })
                quickReliefMusicDao.insertMusic(db.quickReliefMusic.map { it.toQuickReliefMusicEntity() })
                sleepActivityDao.insertSleepActivities(db.sleepActivities.map { it.toSleepActivityEntity() })
                physicalActivityDao.insertPhysicalActivity(db.physicalActivities.map { it.toPhysicalActivityEntity() })
                ingredientDao.insertIngredients(db.ingredients.map { it.toIngredientEntity() })
                mealDao.insertMeals(db.meals.map { it.toMealEntity() })
                // Beverages do not come from the bundle. The fixed list from generateBeverage is
                // written again on every successful load.
                beverageDao.insertBeverages(generateBeverage())
                // The nutrition profile data goes in as seven separate lists through one DAO:
                // profiles, days, fiches, question choices, sliders, answers and interpretations.
                nutritionProfileDao.insertProfiles(db.nutritionProfiles.map { it.toEntity() })
                nutritionProfileDao.insertDays(db.nutritionProfileDays.map { it.toEntity() })
                nutritionProfileDao.insertFiches(db.ficheConseils.map { it.toEntity() })
                nutritionProfileDao.insertChoices(db.nutritionQuestionChoices.map { it.toEntity() })
                nutritionProfileDao.insertSliders(db.nutritionQuestionSliders.map { it.toEntity() })
                nutritionProfileDao.insertAnswers(db.nutritionAnswers.map { it.toEntity() })
                nutritionProfileDao.insertInterpretations(db.nutritionInterpretation.map { it.toEntity() })
                elearningDao.insertAll(db.elearnings.map { it.toElearningEntity() })

                capsuleDao.insertCapsules(db.capsules.map { it.toCapsuleEntity() })

                // Bilan data is written in this order: categories, questions, answers,
                // interpretations.
                bilanDao.upsertCategories(db.questionCategories.map { it.toEntity() })
                bilanDao.upsertQuestions(db.questions.map { it.toEntity() })
                bilanDao.upsertAnswers(db.answers.map { it.toEntity() })
                bilanDao.upsertInterpretations(db.interpretations.map { it.toEntity() })

                // Coaching content uses upsert calls throughout. Each pairing list (sessionNurses,
                // sessionSlideGroups, slideComponents, videoButtons) is written after both of the
                // lists it pairs.
                coachingDao.upsertIndications(db.indications.map { it.toEntity() })
                coachingDao.upsertNurses(db.nurses.map { it.toEntity() })
                coachingDao.upsertSessions(db.sessions.map { it.toEntity() })
                coachingDao.upsertSessionNurses(db.sessionNurses.map { it.toEntity() })
                coachingDao.upsertSlideGroups(db.slideGroups.map { it.toEntity() })
                coachingDao.upsertSessionSlideGroups(db.sessionSlideGroups.map { it.toEntity() })
                coachingDao.upsertSlides(db.slides.map { it.toEntity() })
                coachingDao.upsertComponents(db.components.map { it.toEntity() })
                coachingDao.upsertSlideComponents(db.slideComponents.map { it.toEntity() })
                coachingDao.upsertMessages(db.messages.map { it.toEntity() })
                coachingDao.upsertVideos(db.videos.map { it.toEntity() })
                coachingDao.upsertButtons(db.buttons.map { it.toEntity() })
                coachingDao.upsertVideoButtons(db.videoButtons.map { it.toEntity() })
                coachingDao.upsertRedirectButtons(db.redirectButtons.map { it.toEntity() })
                coachingDao.upsertSessionEndButtons(db.sessionEndButtons.map { it.toEntity() })

                // Survey questions come from the bundle's questionsCoaching field, which is
                // separate from the bilan questions field used above.
                coachingDao.upsertSurveys(db.surveys.map { it.toEntity() })
                coachingDao.upsertSurveyQuestions(db.questionsCoaching.map { it.toEntity() })
                coachingDao.upsertSurveyOptions(db.options.map { it.toEntity() })

                // The nutrition history survey comes from the local data source, not the bundle.
                // orEmpty turns a null result into an empty list, so a missing survey leads to an
                // empty insert rather than a failure.
                questionDao.insertQuestionsWithAnswers(
                    list = contentLocalDataSource.getLocalNutritionHistorySurvey().orEmpty()
                        .map { it.toQuestionWithAnswersEntity() },
                )

                // The survey's translations go into the same translation table as the remote ones,
                // after them, with the same orEmpty handling of null.
                translationDao.insertTranslations(contentLocalDataSource.getLocalNutritionHistorySurveyTranslation().orEmpty().map { it.toTranslationEntity() })

                // The version is saved last, so a stored version means every write above finished
                // in this call.
                setDBVersionUseCase(newVersion)
                // response is the Success value here; it is converted to the Unit-typed result
                // like the other two branches.
                return response.asEmptyDataResult()
            }
        }
    }

    /**
     * Builds the same four beverage entities, with ids 1 to 4, on every call. Each load therefore
     * writes identical rows, whatever the bundle contains.
     */
    private fun generateBeverage(): List<BeverageEntity> {
        return listOf(
            BeverageEntity(1, "Glass", 25, 0),
            BeverageEntity(2, "Small bottle", 50, 1),
            BeverageEntity(3, "Bottle", 150, 2),
            BeverageEntity(4, "Big bottle", 200, 3)
        )
    }

}
