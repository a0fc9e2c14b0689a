/*
 * Enum marking a question as local or remote, with conversion to and from its constant name.
 */
package com.evmedex.mhf.core.common.data.local.entities

enum class QuestionSource {
    LOCAL,
    REMOTE;

    companion object {
        /**
         * The match is exact and case-sensitive, so any other text throws
         * IllegalArgumentException.
         */
        fun fromString(value: String): QuestionSource =
            QuestionSource.entries.find { it.name == value }
                ?: throw IllegalArgumentException("Unknown question source: $value")

        fun toString(type: QuestionSource): String = type.name
    }
}
