/*
 * Names the two top bar kinds, MAIN and SCREEN, as a closed set.
 */
package com.evmedex.mhf.designsystem.components

enum class MHFTopBarType {
    MAIN,
    SCREEN,
}
