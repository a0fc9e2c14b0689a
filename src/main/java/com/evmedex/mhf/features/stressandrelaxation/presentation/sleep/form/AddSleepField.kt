/*
 * Tags naming which form input an OnFormChange edit targets.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

enum class AddSleepField {
    RANGE, DATE, MOOD, RATE, ACTIVITY, NEW_ACTIVITY
}
