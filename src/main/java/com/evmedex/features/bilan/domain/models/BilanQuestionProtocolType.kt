/*
 * Lists question protocols; from matches names ignoring case and falls back to UNKNOWN for null or
 * unmatched text.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanQuestionProtocolType {
    PYMS,
    MUST,
    SCOFF,
    SARCF,
    MEDILITE_SAIN,
    MEDILITE_OBESE,
    ALIMENTS_SARC_1,
    ALIMENTS_SARC_2,
    UNKNOWN;

    companion object {
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) }
                ?: UNKNOWN
    }
}
