/*
 * Section an exercise belongs to; each value string matches its constant name.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

enum class QuickReliefSectionType(val value: String) {
    SLEEP("SLEEP"),
    STRESS("STRESS")
}
