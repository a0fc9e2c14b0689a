/*
 * Pairs each map location filter with a label string resource and a fixed integer value.
 */
package com.evmedex.features.home.presentation.map

import com.evmedex.core.desingsystem.R

enum class LocationFilter(val displayName: Int, val value: Int) {
    SLEEP(R.string.sleep_feature_name, 1140),
    PHYSICAL_ACTIVITY(R.string.physical_activity_feature_name, 1141),
    NUTRITION(R.string.nutrition_feature_name, 1142),
    STRESS(R.string.stress_feature_name, 1143),
    /**
     * UTILS uses the nothing string as its label.
     */
    UTILS(R.string.nothing, 1145);
}
