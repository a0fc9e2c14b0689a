/*
 * Checks that resource ids from the design-system module and the app module resolve, under
 * Robolectric, to the expected entry names and app-name string.
 */
package com.evmedex.mhf

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun committedIdsResolveInThePackagedResources() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Comparing the entry name shows the id points at that exact entry, not just at some
        // resource.
        assertEquals("compris", context.resources.getResourceEntryName(com.evmedex.core.desingsystem.R.string.compris))
        assertEquals("MyHealthFriend", context.getString(com.evmedex.mhf.R.string.app_name))
        assertEquals("lato", context.resources.getResourceEntryName(com.evmedex.core.desingsystem.R.font.lato))
    }
}
