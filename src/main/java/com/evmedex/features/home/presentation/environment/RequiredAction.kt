/*
 * Kinds of step that a Next value can require, including NONE.
 */
package com.evmedex.features.home.presentation.environment

enum class RequiredAction { NONE, INITIAL, SECONDARY, FOLLOW_UP }
