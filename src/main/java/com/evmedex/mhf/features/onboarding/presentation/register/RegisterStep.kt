/*
 * Lists the two registration steps, activation and account creation.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

enum class RegisterStep {
    ACTIVATION,
    CREATION,
}
