/*
 * Lists the five fixed values that a demo exercise filter can take.
 */
package com.evmedex.features.physicalactivity.presentation.model

enum class PhysicalActivityDemoFilter {
    COU,
    DEPLACEMANT,
    BRAS,
    JAMBE,
    BUSTE
}
