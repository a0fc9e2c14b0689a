/*
 * Models user input for the two registration screens as sealed types, so a when over either
 * screen's actions can be checked for exhaustiveness.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

sealed interface RegisterAction {
    sealed class AccountActivation : RegisterAction {
        data object OnBackClick : AccountActivation()
        data object OnContinueClick : AccountActivation()
        data object OnDialogDismiss : AccountActivation()
    }

    sealed class AccountCreation : RegisterAction {
        data object OnRegisterClick : AccountCreation()
        data object OnContinueClick : AccountCreation()
        data object OnConsentScrollFinished : AccountCreation()
        data object OnBackClick : AccountCreation()
    }

    /**
     * Although declared directly in RegisterAction, this extends AccountCreation, so any
     * exhaustive handling of creation actions must also cover form changes.
     */
    data class OnFormChange(
        val field: AccountFormField,
        val value: String,
        val isValidate: Boolean = false
    ) : AccountCreation()
}
