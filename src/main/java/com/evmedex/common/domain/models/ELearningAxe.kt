/*
 * Fixed set of four axes; each ELearning item carries exactly one.
 */
package com.evmedex.common.domain.models

enum class ELearningAxe {
    AP,
    ST,
    SO,
    NU,
}
