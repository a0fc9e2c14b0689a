/*
 * Drags a finger across the plate composition slider of the real Compose screen and checks the
 * percentages it reports. The screen runs in a bare activity with the default portions, and each
 * OnPercentChange action it sends is recorded. Only the last recorded list is checked. The main
 * looper's clock is advanced by hand after each touch event so Compose can handle it before the
 * next one.
 */
package com.evmedex.features.nutrision

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.evmedex.features.nutrision.data.datasource.impl.PortionDataSourceImpl
import com.evmedex.features.nutrision.presentation.form.FormNutritionAction
import com.evmedex.features.nutrision.presentation.form.FormNutritionState
import com.evmedex.features.nutrision.presentation.form.PlateCompositionScreen
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.time.Duration
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fixed screen size keeps the hard-coded touch point on the slider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class PlateCompositionTest {

    @Test
    fun aFingerDrawnOnTheSliderChangesThePlateComposition() {
        val reported = mutableListOf<List<Float>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MHFTheme {
                // PortionDataSourceImpl supplies the starting portions, the same ones the form
                // uses.
                PlateCompositionScreen(FormNutritionState(portions = PortionDataSourceImpl().getPortions())) { action ->
                    if (action is FormNutritionAction.OnPercentChange) reported += action.pourcent
                }
            }
        }
        // Runs queued main-looper work while moving its clock forward, which lets Compose lay out
        // and process input.
        fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // Half a second lets the first composition and layout finish before any touch.
        idle(500)
        val root = activity.window.decorView
        // the first thumb (fruit | protein) sits half-way along the bar under "Portions"
        val (x, y) = 205f to 852f
        // The whole gesture shares one down time, as one stream of touch events requires.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, toX: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, toX, y, 0)
            root.dispatchTouchEvent(event)
            // obtain takes events from a pool, so each one is recycled after dispatch.
            event.recycle()
            idle(16)
        }
        touch(MotionEvent.ACTION_DOWN, x)
        // Ten moves of 6 px drag the thumb 60 px to the left of where it was pressed.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, x - 6f * step)
        touch(MotionEvent.ACTION_UP, x - 60f)
        idle(100)
        // roundToInt turns the float fractions into whole percents, in the order fruit, protein,
        // cereal, other, so small float errors don't break the comparison.
        assertEquals(listOf(35, 40, 25, 0), reported.last().map { (it * 100).roundToInt() })
    }
}
