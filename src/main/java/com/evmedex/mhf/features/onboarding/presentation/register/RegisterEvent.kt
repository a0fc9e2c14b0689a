/*
 * Lists the one-time outcomes the registration screen can receive: two disclaimer prompts and
 * registration success or error.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

sealed class RegisterEvent {
    data object ShowKidsDisclaimer : RegisterEvent()
    data object ShowMinorDisclaimer : RegisterEvent()
    data object OnRegistrationSuccess : RegisterEvent()
    data object OnRegistrationError : RegisterEvent()
}
