/*
 * Renders the account-creation pager in a Robolectric activity and checks two things the user
 * sees: the order of the texts between the password and confirmation labels, and that the
 * privacy-policy page sends its scroll-end action only after a scroll. Each test sets Compose
 * content on a plain ComponentActivity and then runs the paused main looper by hand, because the
 * composition and its layout only happen as that looper is idled. Views are then found by walking
 * the view tree from the window's decor view.
 */
package com.evmedex.mhf.features.onboarding

import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState
import com.evmedex.mhf.features.onboarding.presentation.register.account.AccountRegisterPager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fixed screen size keeps the layout the same on every run, and so the top-then-left order in
 * which the texts are read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class CreateAccountFormTest {

    @Test
    fun thePasswordCriteriaShowAsShortLabelsUnderThePassword() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MHFTheme { AccountRegisterPager({}, RegisterState(), rememberPagerState { 3 }) } }
        // Thirty 16 ms frames on the main looper's clock let the composition and its first layouts
        // settle before the semantics tree is read.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // Depth-first search from the decor view for the first view that carries the Compose
        // semantics tree; if none is found the !! below fails the test.
        fun composeRoot(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
            else -> null
        }
        // Every text of the form, top to bottom and left to right
        val texts = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The length rule is the field's placeholder; the other four are short labels in one row under the bar
        assertEquals(
            listOf("At least 8 characters", "ABC", "abc", "012", "@\$!%*#?&"),
            texts.dropWhile { it != "Create password" }.drop(1).takeWhile { it != "Confirm password" }
        )
    }

    @Test
    fun thePrivacyPolicyLetsTheUserGoOnOnlyOnceScrolledToItsEnd() {
        val actions = mutableListOf<RegisterAction>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The pager opens on page 1 of three, the page that holds the web view. Every action the
        // pager sends is appended to actions in order.
        activity.setContent { MHFTheme { AccountRegisterPager({ actions += it }, RegisterState(), rememberPagerState(initialPage = 1) { 3 }) } }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        fun webView(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
            else -> null
        }
        val page = webView(activity.window.decorView)!!
        assertEquals("https://consent-portal.example/privacy-policy/", shadowOf(page).lastLoadedUrl)
        // Loading the policy page alone sends no action.
        assertEquals(emptyList<RegisterAction>(), actions)
        // Robolectric's web view shows no text, so it can't scroll further: a scroll reaches its end
        page.scrollTo(0, 1)
        // Two scrolls are made, yet the assertion wants exactly one OnConsentScrollFinished, so a
        // second scroll past the end adds no action.
        page.scrollTo(0, 2)
        assertEquals(listOf(RegisterAction.AccountCreation.OnConsentScrollFinished), actions)
    }
}
