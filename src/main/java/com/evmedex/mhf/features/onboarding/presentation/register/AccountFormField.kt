/*
 * Names the six registration form inputs that a form-change action can target.
 */
package com.evmedex.mhf.features.onboarding.presentation.register

enum class AccountFormField {
    AGE,
    CLINICAL_STUDY,
    ACTIVATION_CODE,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD
}
