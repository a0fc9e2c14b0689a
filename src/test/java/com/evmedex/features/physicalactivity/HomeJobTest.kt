/*
 * Renders the physical-activity home screen in a Robolectric activity and drives it through its
 * semantics tree, reading labels and tapping as a user would. Both page ViewModels are created
 * ahead of time in a ViewModelStore over the harness database. That store is handed to the
 * composition as LocalViewModelStoreOwner. The test finds the Compose root under the decor view,
 * reads merged node texts and invokes click actions directly. The choreographer is paused so that
 * each wait advances the main looper by one 16 ms frame. Screen callbacks append to a list whose
 * order is asserted, and tearDown unpauses the choreographer before closing the harness.
 */
package com.evmedex.features.physicalactivity

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.FeatureHarness
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityDemoExerciseDataSourceImpl
import com.evmedex.features.physicalactivity.data.datasource.impl.PhysicalActivityHistoryDataSourceImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityDemoExerciseRepositoryImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityHistoryRepositoryImpl
import com.evmedex.features.physicalactivity.data.repository.PhysicalActivityRepositoryImpl
import com.evmedex.features.physicalactivity.domain.usecases.GetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseCategoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDurationGoalUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityHistoriesUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityIndicationUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.domain.usecases.SetPhysicalActivityDurationGoalUseCase
import com.evmedex.features.physicalactivity.presentation.PhysicalActivityTrendAndSummaryScreenRoot
import com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryViewModel
import com.evmedex.features.physicalactivity.presentation.trend.PhysicalActivityTrendViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.repository.CapsuleRepositoryImpl
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The qualifiers fix the screen size the composition is laid out at, so which nodes get composed
 * does not depend on a default device size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class HomeJobTest {

    private val app = FeatureHarness().apply { loadContent() }

    /**
     * Runs after a failed test too, so the choreographer is not left paused.
     */
    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false) // Robolectric keeps it for the next tests of the JVM
        app.close()
    }

    /**
     * The store the pages' hiltViewModel() reads: it already holds their ViewModels, built from
     * the app's classes, so no factory is asked (this owner has no default one).
     */
    private val pages = object : ViewModelStoreOwner {
        // A fresh store for each test instance, filled by the also block below.
        override val viewModelStore = ViewModelStore()
    }.also { owner ->
        val exercises = PhysicalActivityDemoExerciseRepositoryImpl(app.language, PhysicalActivityDemoExerciseDataSourceImpl(app.db.physicalActivityDemoExerciseDao()))
        val user = GetUserUseCase(app.notYetBuilt<UserRepository>("getUser" to User()))
        val capsules = CapsuleRepositoryImpl(app.language, CapsuleDataSourceImpl(app.db.capsuleDao()))
        // One activity data source feeds both the indication repository of the summary page and
        // the history repository of the trend page.
        val activities = PhysicalActivityDataSourceImpl(app.db.physicalActivityDao())
        val histories = PhysicalActivityHistoryRepositoryImpl(app.language, PhysicalActivityHistoryDataSourceImpl(app.db.physicalActivityHistoryDao()), activities, Dispatchers.IO, app.prefs)
        // The factory's initializers are matched by ViewModel class. The provider, created over
        // the owner's store, keeps each ViewModel it makes in that store.
        val store = ViewModelProvider.create(owner.viewModelStore, viewModelFactory {
            initializer {
                // The summary page ViewModel over the exercise repository, user and capsule
                // repository built above. The argument order follows its constructor.
                PhysicalActivitySummaryViewModel(
                    GetPhysicalActivityDemoExerciseCategoryUseCase(exercises), GetFavoritePhysicalActivityDemo(exercises),
                    GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase(exercises, user), SetFavoritePhysicalActivityDemo(exercises),
                    GetDailyCapsuleByTypeUseCase(capsules), GetPhysicalActivityIndicationUseCase(PhysicalActivityRepositoryImpl(app.language, activities, app.db.coachingDao())),
                    MarkCapsuleAsSeenUseCase(capsules), user, app.gamification(),
                )
            }
            // The trend page ViewModel. Its three use cases share one history repository, so a
            // goal it sets is the one it reads.
            initializer {
                PhysicalActivityTrendViewModel(GetPhysicalActivityHistoriesUseCase(histories), SetPhysicalActivityDurationGoalUseCase(histories), GetPhysicalActivityDurationGoalUseCase(histories))
            }
        })
        // Each lookup by class runs its initializer once and stores the result under the class's
        // default key. Without these two lines the store would be empty when the screen asks for
        // its ViewModels.
        store[PhysicalActivitySummaryViewModel::class]
        store[PhysicalActivityTrendViewModel::class]
    }

    @Test
    fun theHomeShowsTheSummary_switchesToTheTrendTab_andHandsOnItsActions() {
        // Records the screen's callbacks in call order. onCategoryClick adds its own argument, so
        // the category's name lands here.
        val opened = mutableListOf<String>()
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a visible window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MHFTheme {
                // Any ViewModel lookup inside the screen resolves against pages, not the
                // activity's own store.
                CompositionLocalProvider(LocalViewModelStoreOwner provides pages) {
                    PhysicalActivityTrendAndSummaryScreenRoot(
                        onAddClicked = { opened += "add" },
                        onCategoryClick = { opened += it },
                        onBackClick = { opened += "back" },
                        onRestartSecondaryClicked = { opened += "bilan" },
                        goToProgram = { opened += "program" },
                        goToProfiles = { opened += "profiles" },
                        goToCoaching = { opened += "coaching" },
                    )
                }
            }
        }
        // The Compose view sits below the decor view. The search returns the first ViewRootForTest
        // it finds, and the !! fails the test if there is none.
        val root = composeRoot(activity.window.decorView)!!
        // From here frames come with the clock, so an endless animation (a loading spinner) can't keep idle() busy
        // while an image loads.
        ShadowChoreographer.setPaused(true)
        // With merging on, a clickable node carries the texts of its children, so a button's label
        // is found on the node that has the click action.
        fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun texts() = nodes().flatMap { texts(it) }
        fun tap(text: String) {
            // Matches a whole text or content description, not a substring, and takes the first
            // such node in tree order. first throws when nothing matches.
            val node = nodes().first { node -> SemanticsActions.OnClick in node.config && text in texts(node) }
            // The action is called directly, with no touch event, so the callback runs before tap
            // returns.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // Each check first idles the main looper by one 16 ms frame, which is how frames run while
        // the choreographer is paused, then reads the condition.
        fun until(condition: () -> Boolean) = app.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }

        // The summary page: the demo categories of the content, each with its Explore
        until { "Physical activity category reinforcement" in texts() }
        // The first Explore belongs to the reinforcement category, so onCategoryClick records
        // "REINFORCEMENT".
        tap("Explore")
        tap("Add")
        tap("Back")
        // The three taps happen with no waits between them, so the list holds them in tap order.
        assertEquals(listOf("REINFORCEMENT", "add", "back"), opened)

        tap("Trend")
        // Waits for the trend page's Objective label and for the summary's category label to be
        // gone, so the switch of pages is complete.
        until { "Objective" in texts() && "Physical activity category reinforcement" !in texts() }
        // The page leaves, so no frame (an image's loading spinner) stays owed to the next tests of the JVM.
        activity.setContent {}
        // 200 ms of clock with the choreographer still paused lets the frames of the emptied
        // content run before tearDown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /**
     * Gives the texts of one node: its Text entries as plain strings, followed by its content
     * descriptions. A missing property counts as an empty list.
     */
    private fun texts(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Searches depth-first over children in index order. A view that is neither a Compose root nor
     * a group gives null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
