/*
 * Names the four protocols a survey question can belong to.
 */
package com.evmedex.mhf.features.assessments.domain.models

enum class SurveyProtocol {
    SCOFF,
    SARCF,
    MUST,
    PYMS,
}
