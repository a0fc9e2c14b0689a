/*
 * Declares four constants, one of which names the bottom sheet's mode at a time.
 */
package com.evmedex.features.home.presentation.map

enum class BottomSheetMode {
    LIST,
    FAVORITE,
    FILTER,
    DETAILS,
}
