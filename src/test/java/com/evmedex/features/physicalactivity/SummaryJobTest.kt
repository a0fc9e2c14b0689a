/*
 * Builds the summary page ViewModel over the harness database and follows its state. It covers
 * demo exercises grouped by category type, favourites, the exercise dialog and the daily capsule.
 * Two capsules are inserted first, so a daily capsule exists when the ViewModel loads. The
 * repositories and the user are built in the test and passed in constructor order. Every later
 * step reads or waits on uiState after an onAction call.
 */
package com.evmedex.features.physicalactivity

import android.app.Application
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.FeatureHarness
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDemoExerciseDataSourceImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityDemoExerciseRepositoryImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityRepositoryImpl
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.domain.usecases.GetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseCategoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityIndicationUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryAction
import com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.remote.dto.CapsuleDto
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryJobTest {

    private val app = FeatureHarness().apply { loadContent() }

    @After
    fun tearDown() = app.close()

    @Test
    fun theSummaryShowsTheCategoriesTheFavouritesAndTheDailyCapsule() {
        // the content file has no capsule of the physical-activity type; a day shows one of them
        runBlocking { app.db.capsuleDao().insertCapsules(listOf(CapsuleDto(50, "capsule_walk", "capsule_walk_desc", "AP").toCapsuleEntity(), CapsuleDto(51, "capsule_stand", "capsule_stand_desc", "AP").toCapsuleEntity())) }
        // One exercise repository backs the four exercise use cases below, so a favourite set
        // through one shows up in the favourites read by another.
        val exercises = PhysicalActivityDemoExerciseRepositoryImpl(app.language, PhysicalActivityDemoExerciseDataSourceImpl(app.db.physicalActivityDemoExerciseDao()))
        // The user repository is built by the harness from the pair "getUser" to a default User().
        val user = GetUserUseCase(app.notYetBuilt<UserRepository>("getUser" to User()))
        // The capsule repository is shared by the daily-capsule read and the mark-as-seen write,
        // so the seen flag set later shows up in the same state.
        val capsules = CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao()))
        val summary = PhysicalActivitySummaryViewModel(
            GetPhysicalActivityDemoExerciseCategoryUseCase(exercises),
            GetFavoritePhysicalActivityDemo(exercises),
            GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase(exercises, user),
            SetFavoritePhysicalActivityDemo(exercises),
            GetDailyCapsuleByTypeUseCase(capsules),
            GetPhysicalActivityIndicationUseCase(PhysicalActivityRepositoryImpl(app.language, PhysicalActivityDataSourceImpl(app.db.physicalActivityDao()), app.db.coachingDao())),
            MarkCapsuleAsSeenUseCase(capsules),
            user,
            app.gamification(),
        )
        // Reading the categories before this wait could see an empty map.
        app.until { summary.uiState.value.exerciseCategories.isNotEmpty() }
        // Keys are reduced to their type and values to id lists. If two keys had the same type,
        // only the last would be kept.
        val byType = summary.uiState.value.exerciseCategories.mapKeys { it.key.type }.mapValues { (_, list) -> list.map { it.id } }
        assertEquals(listOf(1, 2), byType[PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT])
        assertEquals(listOf(3), byType[PhysicalActivityDemoExerciseCategoryType.STRETCHING])
        assertEquals(listOf(4), byType[PhysicalActivityDemoExerciseCategoryType.BALANCE])
        // A fresh database has no favourites, so the list starts empty.
        assertEquals(emptyList<Int>(), summary.uiState.value.favoriteExercises)

        // Takes the first exercise of the first entry in the map's order, which the test calls
        // squats.
        val squats = summary.uiState.value.exerciseCategories.values.first().first()
        summary.onAction(PhysicalActivitySummaryAction.OnExerciseClicked(squats))
        // Clicking sets the dialog flag before onAction returns.
        assertEquals(true, summary.uiState.value.showExerciseDialog)
        summary.onAction(PhysicalActivitySummaryAction.OnFavoriteClicked(squats))
        // The selected exercise is flipped at once, while the favourites list is only waited on
        // below.
        assertEquals(true, summary.uiState.value.selectedExercise?.isFavorite)
        // Waits until the favourites hold exactly this one exercise.
        app.until { summary.uiState.value.favoriteExercises.map { it.id } == listOf(squats.id) }
        // the new favourites leave the exercise open
        assertEquals(true, summary.uiState.value.showExerciseDialog)

        // The !! fails the test unless one of the two inserted capsules was chosen.
        val capsule = summary.uiState.value.dailyCapsule!!
        summary.onAction(PhysicalActivitySummaryAction.ShowDialog(true))
        // The dialog is opened first. Marking the capsule as seen then closes it and flips its
        // isSeen, and each change is waited on in turn.
        summary.onAction(PhysicalActivitySummaryAction.MarkCapsuleAsSeen(capsule.id))
        app.until { !summary.uiState.value.showDialog }
        app.until { summary.uiState.value.dailyCapsule?.isSeen == true }
    }
}
