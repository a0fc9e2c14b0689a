/*
 * Lists bilan kinds; from matches names ignoring case and returns UNKNOWN for null or unmatched
 * text.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanKind {
    INITIAL,
    SECONDARY,
    FOLLOW_UP,
    SATISFACTION,
    UNKNOWN;

    companion object {
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) }
                ?: UNKNOWN
    }
}
