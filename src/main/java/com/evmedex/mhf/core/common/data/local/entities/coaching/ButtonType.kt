/*
 * Lists the action kinds a button can have, including UNKNOWN.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

enum class ButtonType {
    REDIRECT,
    VIDEO,
    SESSION_END,
    UNKNOWN
}
