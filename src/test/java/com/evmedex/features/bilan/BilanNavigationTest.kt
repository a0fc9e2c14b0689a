/*
 * Checks the bilan's navigation graph in a NavHost that the test sets on the launched app
 * activity, with the local backend running. The host holds a start page, a text-only page for each
 * route in features, and the routes that onBilanNavGraph adds. Tests navigate with go, press
 * buttons by their string resources with tap, and compare the current route, its arguments or the
 * filtered back stack. Every step settles the screen so that navigation and transitions finish
 * before the next check.
 */
package com.evmedex.features.bilan

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.navigation.BilanRoute
import com.evmedex.mhf.navigation.DashboardRoute
import com.evmedex.mhf.navigation.NutritionProfileRoute
import com.evmedex.mhf.navigation.PhysicalActivityRoute
import com.evmedex.mhf.navigation.StressAndSleepRoute
import com.evmedex.mhf.navigation.onBilanNavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.LocalBackend
import start.Screen

/**
 * The bilan's navigation graph as the app's NavHost joins it, in the app's own activity (its Hilt
 * graph gives the pages' view models). The features that the bilan opens belong to other graphs:
 * here each is a page that shows its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BilanNavigationTest {

    /**
     * Returned by LocalBackend.start and called last in tearDown.
     */
    private lateinit var stop: () -> Unit
    private lateinit var screen: Screen
    private lateinit var nav: NavHostController

    /**
     * These are the routes the bilan leaves to; stack keeps only these and start.
     */
    private val features = listOf(
        DashboardRoute.MainRoute.route, NutritionProfileRoute.Main.route, PhysicalActivityRoute.PhysicalActivity.route,
        StressAndSleepRoute.StressTrendAndSummaryRoute.route, StressAndSleepRoute.SleepTrendAndSummaryRoute.route,
    )

    @Before
    fun setUp() {
        stop = LocalBackend.start()
        screen = Screen.launch()
        // The app's own launch is given time to settle before its content is replaced below.
        screen.settle(3_000)
        (screen.activity as ComponentActivity).setContent {
            nav = rememberNavController()
            // "start" is the bottom of every back stack; tests pop back to it between cases.
            NavHost(nav, startDestination = "start") {
                composable("start") { Text("start") }
                features.forEach { route -> composable(route) { Text(route) } }
                onBilanNavGraph(nav)
            }
        }
        screen.settle(500)
    }

    @After
    fun tearDown() {
        // The last page's transition ends, so no frame is left due for the next test of this JVM.
        screen.settle(1_000)
        stop()
    }

    private fun go(route: String) {
        nav.navigate(route)
        screen.settle(500)
    }

    private fun tap(text: Int) {
        screen.tap(screen.activity.getString(text))
        screen.settle(500)
    }

    /**
     * Routes of the bilan are filtered out, so the list shows only what remains once the bilan is
     * left.
     */
    private fun stack() = nav.currentBackStack.value.mapNotNull { it.destination.route }.filter { it in features || it == "start" }

    @Test
    fun thirdStep_opensTheFeatureOfTheCategory_andLeavesTheBilan() {
        // The keys include a lower-case type, so the category-to-feature match is checked for that
        // spelling too.
        mapOf(
            "NUTRITION_SECONDAIRE" to NutritionProfileRoute.Main.route,
            "stress_secondaire" to StressAndSleepRoute.StressTrendAndSummaryRoute.route,
            "SOMMEIL_SECONDAIRE" to StressAndSleepRoute.SleepTrendAndSummaryRoute.route,
            "ACTIVITE_PHYSIQUE_SECONDAIRE" to PhysicalActivityRoute.PhysicalActivity.route,
            "SATISFACTION" to DashboardRoute.MainRoute.route,
        ).forEach { (category, feature) ->
            go("bilan/secondary/third/$category?fromDash=true")
            tap(R.string.continue_button)
            // The category is the assertion message, so a failure names its case.
            assertEquals(category, feature, nav.currentDestination?.route)
            // Back from the feature never returns into the bilan.
            assertTrue(nav.currentBackStack.value.none { it.destination.route.orEmpty().startsWith("bilan") })
            // Pops back to start without removing it, so the next case starts from the same stack.
            nav.popBackStack("start", false)
        }
        // Not opened from the dashboard: the feature sits above the dashboard.
        go("bilan/secondary/third/STRESS_SECONDAIRE?fromDash=false")
        tap(R.string.continue_button)
        assertEquals(listOf("start", DashboardRoute.MainRoute.route, StressAndSleepRoute.StressTrendAndSummaryRoute.route), stack())
    }

    @Test
    fun physicalActivityRecommendations_threePages_thenBackToTheFeatureOrOnToTheThirdStep() {
        // From the physical-activity page: the last page's next goes back where it was.
        go(BilanRoute.SecondarySurveyPhysicalActivityFirstRecommendation.create(fromDash = true))
        tap(R.string.continuer_uppercase)
        tap(R.string.continuer_uppercase)
        // The fromDash flag given to the first page is still carried by the third page's entry.
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("fromDash"))
        assertEquals(BilanRoute.SecondarySurveyPhysicalActivityThirdRecommendation.pattern, nav.currentDestination?.route)
        tap(R.string.continuer_uppercase)
        // With fromDash true, a tap on the third page lands back on the second page's route.
        assertEquals(BilanRoute.SecondarySurveyPhysicalActivitySecondRecommendation.pattern, nav.currentDestination?.route)
        nav.popBackStack("start", false)

        // After the physical-activity bilan: the last page leads to its third step, which opens the
        // feature above the dashboard.
        go(BilanRoute.SecondarySurveyPhysicalActivityFirstRecommendation.create(fromDash = false))
        tap(R.string.continuer_uppercase)
        tap(R.string.continuer_uppercase)
        assertEquals(false, nav.currentBackStackEntry?.arguments?.getBoolean("fromDash"))
        tap(R.string.continuer_uppercase)
        // The third step receives the physical-activity secondary type as its categoryType
        // argument.
        assertEquals("ACTIVITE_PHYSIQUE_SECONDAIRE", nav.currentBackStackEntry?.arguments?.getString("categoryType"))
        tap(R.string.continue_button)
        assertEquals(listOf("start", DashboardRoute.MainRoute.route, PhysicalActivityRoute.PhysicalActivity.route), stack())

        // Its finish button leaves the bilan for the dashboard.
        nav.popBackStack("start", false)
        // Opens the third page directly, with start as the only entry below it.
        go(BilanRoute.SecondarySurveyPhysicalActivityThirdRecommendation.create(fromDash = false))
        tap(R.string.finish)
        assertEquals(listOf("start", DashboardRoute.MainRoute.route), stack())
    }

    @Test
    fun secondary_opensOnItsIntro() {
        go(BilanRoute.Secondary.create("ACTIVITE_PHYSIQUE_SECONDAIRE", true))
        // The intro is given extra time before the texts are read.
        screen.settle(1_000)
        assertTrue(screen.texts().toString(), screen.activity.getString(R.string.secondary_assessment_description) in screen.texts())
    }

    @Test
    fun physicalActivityProfiles_showTheAdviceOfEachProfile() {
        // Navigates with the typed route object, carrying both profiles.
        nav.navigate(BilanRoute.PhysicalActivityProfile(listOf("PROFILE_FATIGUE", "PROFILE_CRAINTIF")))
        screen.settle(500)
        val texts = screen.texts()
        assertTrue(texts.toString(), screen.activity.getString(R.string.profile_1_fatigue_title) in texts)
        // Matched with endsWith, as the shown text may carry something before the title.
        assertTrue(texts.toString(), screen.activity.getString(R.string.fatigue_item_1_title).let { t -> texts.any { it.endsWith(t) } })
        // The profile page was pushed directly above start, so back returns there.
        screen.back()
        screen.settle(500)
        assertEquals("start", nav.currentDestination?.route)
    }
}
