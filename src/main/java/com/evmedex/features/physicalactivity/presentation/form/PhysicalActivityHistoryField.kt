/*
 * Names the form input that an OnFormChange action targets.
 */
package com.evmedex.features.physicalactivity.presentation.form

enum class PhysicalActivityHistoryField {
    Date,
    Time,
    Duration,
    Exercise,
    Weight
}
