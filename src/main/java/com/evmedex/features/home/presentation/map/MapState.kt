/*
 * Holds one immutable snapshot of the map screen's UI: loading flag, places, favorite strings,
 * error text, bottom sheet mode, selected place and filter toggles.
 */
package com.evmedex.features.home.presentation.map

import com.evmedex.features.home.domain.model.Place

/**
 * Defaults give a non-loading list view with no selection and all five location filters on.
 */
data class MapState(
    val isLoading: Boolean = false,
    val places: List<Place> = emptyList(),
    val favorite: List<String> = emptyList(),
    val error: String? = null,
    val bottomMode: BottomSheetMode = BottomSheetMode.LIST,
    val selectedPlace:  Place? = null,
    val filterList: Map<LocationFilter, Boolean> = mapOf(
        LocationFilter.SLEEP to true,
        LocationFilter.PHYSICAL_ACTIVITY to true,
        LocationFilter.NUTRITION to true,
        LocationFilter.STRESS to true,
        LocationFilter.UTILS to true
    ),
    val selectedFilter: List<Int> = emptyList()
)
