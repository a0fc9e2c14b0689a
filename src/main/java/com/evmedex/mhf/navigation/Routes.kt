/*
 * Common contract for route objects: each one exposes its navigation path string.
 */
package com.evmedex.mhf.navigation

sealed interface Routes {
    val route: String
}
