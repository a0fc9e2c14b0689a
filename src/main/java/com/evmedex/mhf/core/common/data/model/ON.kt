/*
 * Declares three constants, O, N and NA, with no properties or methods.
 */
package com.evmedex.mhf.core.common.data.model

enum class ON {
    O,
    N,
    NA
}
