/*
 * Checks the demo-exercise list of one category against the harness database after its content is
 * loaded. The first test drives the ViewModel: it filters by search and by a body-part chip, opens
 * one exercise, and reads the new favourite back from the repository. The second test queries the
 * data source directly with tag lists. The fields are built per test instance.
 */
package com.evmedex.features.physicalactivity

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.features.FeatureHarness
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDemoExerciseDataSourceImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityDemoExerciseRepositoryImpl
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.presentation.summary.demo.DemoPhysicalActivityExercisesAction
import com.evmedex.features.physicalactivity.presentation.summary.demo.DemoPhysicalActivityExercisesViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoExercisesJobTest {

    /**
     * Declared first because the next two fields read app.db and app.language while the instance
     * is initialized, so loadContent has already run when they are built.
     */
    private val app = FeatureHarness().apply { loadContent() }
    private val dataSource = PhysicalActivityDemoExerciseDataSourceImpl(app.db.physicalActivityDemoExerciseDao())
    private val repository = PhysicalActivityDemoExerciseRepositoryImpl(app.language, dataSource)

    /**
     * JUnit builds a new instance for each test, so each test gets its own harness and closes it
     * here.
     */
    @After
    fun tearDown() = app.close()

    @Test
    fun theExercisesOfACategoryAreSearchedFilteredAndMadeFavourite() {
        // The user repository is built by the harness from the pair "getUser" to a default User().
        val user = GetUserUseCase(app.notYetBuilt<UserRepository>("getUser" to User()))
        val demo = DemoPhysicalActivityExercisesViewModel(
            SavedStateHandle(mapOf("physicalActivityDemoExerciseCategory" to "REINFORCEMENT")),
            GetPhysicalActivityDemoExerciseByCategoryUseCase(repository, user),
            SetFavoritePhysicalActivityDemo(repository),
        )
        // squats and wall push-ups strengthen; the stretch and the balance exercise do not
        app.until { demo.uiState.value.filteredPhysicalActivityDemoExerciseList.size == 2 }
        assertEquals(listOf(1, 2), demo.uiState.value.physicalActivityDemoExerciseList.map { it.id })

        // Asserted without waiting, so the test needs the search applied by the time onAction
        // returns.
        demo.onAction(DemoPhysicalActivityExercisesAction.OnSearchQueryChange("squat"))
        assertEquals(listOf(1), demo.uiState.value.filteredPhysicalActivityDemoExerciseList.map { it.id })
        // the arm chip keeps the push-ups only
        demo.onAction(DemoPhysicalActivityExercisesAction.OnCategoryToggle(demo.uiState.value.filters.first { it.name == com.evmedex.core.desingsystem.R.string.bras }))
        assertEquals(listOf(2), demo.uiState.value.filteredPhysicalActivityDemoExerciseList.map { it.id })

        // single() fails the test unless exactly one exercise is left after the chip.
        val pushUps = demo.uiState.value.filteredPhysicalActivityDemoExerciseList.single()
        demo.onAction(DemoPhysicalActivityExercisesAction.OnExerciseClicked(pushUps))
        assertEquals(true, demo.uiState.value.showDemoExerciseDialog)
        // The favourite is checked in the repository, not in the UI state. first suspends until
        // the favourites flow emits a non-empty list, so a write that lands later is still seen.
        demo.onAction(DemoPhysicalActivityExercisesAction.OnFavoriteClicked(pushUps))
        assertEquals(listOf(2), runBlocking { repository.getFavoritePhysicalActivityDemoExercises().first { it.isNotEmpty() } }.map { it.id })
    }

    @Test
    fun theUserTagsFilterTheExercisesInTheQuery() {
        // Each call takes only the first emission of the REINFORCEMENT query for the given tags
        // and keeps the exercise ids in their order.
        fun ids(vararg tags: String) = runBlocking {
            dataSource.getExerciseByCategory(PhysicalActivityDemoExerciseCategoryType.REINFORCEMENT, tags.toList()).first().map { it.demoExercise.id }
        }
        assertEquals(listOf(1, 2), ids())
        // an excluded body part drops the squats (left hip)
        assertEquals(listOf(2), ids("EXCL_LOWER_G_PROX_O"))
        // a required column that neither has
        assertEquals(emptyList<Int>(), ids("RENFO_AXIAL_O"))
        // both answers of one question accept either value
        assertEquals(listOf(1, 2), ids("DEBOUT_O", "DEBOUT_N"))
    }
}
