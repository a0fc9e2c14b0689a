/*
 * Lists bilan statuses; from matches a raw name ignoring case and returns UNKNOWN for null or
 * unmatched text.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanStatus {
    STARTED,
    FINISHED,
    UNKNOWN,
    NOT_STARTED,
    ARCHIVED;

    companion object {
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) }
                ?: UNKNOWN
    }
}
