package com.evmedex.mhf.features.onboarding.domain.utils

import android.util.Patterns

/**
 * Implementation using android.util.Patterns for email validation
 */
object EmailPatternValidator : PatternValidator {
    /**
     * matches() requires the whole string to fit the pattern and does no trimming itself.
     */
    override fun matches(value: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
