package com.evmedex.common.domain.models

/**
 * The two documents ConsentScreen can show.
 */
enum class ConsentType {
    PRIVACY_POLICY,
    TERMS_OF_USE,
}
