/*
 * Defines three fixed states, NORMAL, ERROR and SUCCESS, with no data attached.
 */
package com.evmedex.mhf.designsystem.components

enum class OtpViewState {
    NORMAL,
    ERROR,
    SUCCESS
}
