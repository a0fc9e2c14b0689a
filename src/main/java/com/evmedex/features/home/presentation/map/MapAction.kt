/*
 * Lists the map screen's user events handled by MapViewModel.onAction: filter code toggles, bottom
 * sheet mode switches, place clicks and favorite toggles.
 */
package com.evmedex.features.home.presentation.map

import com.evmedex.features.home.domain.model.Place

sealed interface MapAction {

    data class OnFilterChange(
        val filterCode: Int,
    ) : MapAction

    data class OnModeChange(
        val bottomSheetMode: BottomSheetMode,
    ) : MapAction

    data class OnItemClick(
        val place: Place,
    ) : MapAction

    data class OnItemFavoriteToggle(
        val place: Place,
    ) : MapAction

}
