/*
 * The four kinds of answer option: rating, image, free text or normal.
 */
package com.evmedex.common.domain.models

enum class OptionType {
    RATING,
    IMAGE,
    FREE_TEXT,
    NORMAL
}
