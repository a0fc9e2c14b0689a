/*
 * Enum of question categories, stored as text through its constant name.
 */
package com.evmedex.mhf.core.common.data.local.entities

enum class QuestionType {
    PRIMARY,
    SECONDARY,
    NUTRITION_HISTORY;

    companion object {
        /**
         * The lookup compares names exactly, so unmatched or lowercase input throws
         * IllegalArgumentException.
         */
        fun fromString(value: String): QuestionType =
            QuestionType.entries.find { it.name == value }
                ?: throw IllegalArgumentException("Unknown question type: $value")

        fun toString(type: QuestionType): String = type.name
    }
}
