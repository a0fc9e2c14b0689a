/*
 * Renders the map tab's content from MapViewModel state, switching on bottomMode between the place
 * list, the favourites, a category checklist and one place's details. Every gesture goes back to
 * the view model as a MapAction through onAction. The screen holds no state of its own: mode,
 * filters, favourites and the selected place all live in the view model. Favourites are stored and
 * matched by place name.
 */
package com.evmedex.features.home.presentation.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.features.home.domain.model.Place
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The map tab: the places of the selected categories as a list, the favourites, the category
 * filters and one place's details, one at a time as the sheet mode says.
 */
@Composable
fun MapScreen(
    viewModel: MapViewModel = hiltViewModel(),
) {
    // Collected as Compose state, so every new MapState recomposes the whole column.
    val state by viewModel.state.collectAsState()
    // A bound reference to the view model's handler, passed down so child rows never touch the
    // view model.
    val onAction = viewModel::onAction

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // Only three chips: DETAILS has none, and its view offers a back button to LIST instead.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected when bottomMode equals its mode, and tapping it asks the view
            // model for that mode.
            listOf(
                BottomSheetMode.LIST to R.string.all,
                BottomSheetMode.FAVORITE to R.string.favorite,
                BottomSheetMode.FILTER to R.string.filter,
            ).forEach { (mode, label) ->
                FilterChip(
                    selected = state.bottomMode == mode,
                    onClick = { onAction(MapAction.OnModeChange(mode)) },
                    label = { Text(stringResource(label)) },
                )
            }
        }
        when (state.bottomMode) {
            BottomSheetMode.LIST -> PlaceList(state.places, state, onAction)
            // Filters the places already loaded, so a favourite missing from that list is not
            // shown; e.g. favourites {A, B} with places [A, C] shows only A.
            BottomSheetMode.FAVORITE -> PlaceList(state.places.filter { it.name in state.favorite }, state, onAction)
            BottomSheetMode.FILTER -> LazyColumn {
                // Rows come from the keys of filterList in the map's iteration order, while the
                // tick state comes from selectedFilter.
                items(state.filterList.keys.toList()) { filter ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAction(MapAction.OnFilterChange(filter.value)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row click and the checkbox send the same OnFilterChange, so either
                        // one toggles the filter; checked is always read back from selectedFilter.
                        Checkbox(
                            checked = filter.value in state.selectedFilter,
                            onCheckedChange = { onAction(MapAction.OnFilterChange(filter.value)) },
                        )
                        Text(stringResource(filter.displayName))
                    }
                }
            }
            BottomSheetMode.DETAILS -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Returns to LIST, whichever mode led here.
                TextButton(onClick = { onAction(MapAction.OnModeChange(BottomSheetMode.LIST)) }) {
                    Text(stringResource(R.string.back))
                }
                // The spinner and the selected place are checked separately, so both can show
                // during loading.
                if (state.isLoading) CircularProgressIndicator()
                state.selectedPlace?.let { place ->
                    Text(place.name, style = MHFTheme.typography.heading.h3)
                    // listOfNotNull drops missing fields, and an empty description becomes null so
                    // it drops too; e.g. a place with only a city and a phone shows just those two
                    // lines, in this fixed order.
                    listOfNotNull(
                        place.address, place.city, place.province, place.description.ifEmpty { null },
                        place.contact.telephone, place.contact.email, place.contact.web,
                    ).forEach { Text(it) }
                }
            }
        }
    }
}

/**
 * Shared by LIST and FAVORITE: places is the list to draw, while state supplies loading and
 * favourites.
 */
@Composable
private fun PlaceList(
    places: List<Place>,
    state: MapState,
    onAction: (MapAction) -> Unit,
) {
    // The spinner sits above the list rather than replacing it.
    if (state.isLoading) CircularProgressIndicator()
    // The empty message waits for loading to end, so an empty list during loading shows only the
    // spinner.
    if (!state.isLoading && places.isEmpty()) Text(stringResource(R.string.no_data))
    LazyColumn {
        items(places) { place ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(MapAction.OnItemClick(place)) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the text all the width left beside the star button.
                Column(modifier = Modifier.weight(1f)) {
                    Text(place.name, style = MHFTheme.typography.heading.h4)
                    // Joins a non-empty placeName and the city with a comma, e.g. "Clinic, Lyon";
                    // with an empty placeName and a null city the line is blank.
                    Text(listOfNotNull(place.placeName.ifEmpty { null }, place.city).joinToString(", "))
                }
                // The star is filled when the place's name is in state.favorite, and tapping it
                // sends the toggle to the view model.
                IconButton(onClick = { onAction(MapAction.OnItemFavoriteToggle(place)) }) {
                    Icon(
                        imageVector = if (place.name in state.favorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = stringResource(R.string.favorite),
                        tint = MHFTheme.color.blue.main,
                    )
                }
            }
        }
    }
}
