/*
 * Holds the map screen's state in one StateFlow and changes it from user actions and four injected
 * use cases. Construction selects every filter, then launches the place fetch and the favorites
 * load as separate coroutines in viewModelScope. Each filter toggle re-runs the place fetch and
 * cancels any earlier fetch still running. A place click switches the bottom sheet to details and
 * fetches that place by id. Favorite toggles run under a mutex, so overlapping taps each build on
 * the list the previous one left.
 */
package com.evmedex.features.home.presentation.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.domain.usecase.GetFavoritesUseCase
import com.evmedex.features.home.domain.usecase.GetMapPlacesUseCase
import com.evmedex.features.home.domain.usecase.GetPlacesDetailsUseCase
import com.evmedex.features.home.domain.usecase.SetFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class MapViewModel @Inject constructor(
    private val getMapPlacesUseCase: GetMapPlacesUseCase,
    private val getPlacesDetailsUseCase: GetPlacesDetailsUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val setFavoritesUseCase: SetFavoritesUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(MapState())
    /**
     * Read-only view for the UI, so only this ViewModel writes state.
     */
    val state: StateFlow<MapState> = _state

    /**
     * Kept so the next getPlaces call can cancel a fetch that is still in flight.
     */
    private var placesJob: Job? = null
    private val favoritesMutex = Mutex()

    init {
        // Starts with every filter in filterList selected, stored as each key's value, before the
        // first fetch reads the selection.
        _state.update {
            it.copy(
                selectedFilter = _state.value.filterList.entries.map { it.key.value }
            )
        }
        getPlaces()
        loadFavorites()
    }

    private fun loadFavorites() {
        viewModelScope.launch {
            // The favorites list comes back as a plain value with no Result wrapper, so nothing
            // here handles an error.
            val favorites = getFavoritesUseCase()
            _state.update {
                it.copy(
                    favorite = favorites
                )
            }
        }
    }

    private fun getPlaceDetails(id: Int) {
        viewModelScope.launch {
            // Error and SuccessEmpty both just end loading, which leaves selectedPlace as the null
            // that OnItemClick set.
            when (val result = getPlacesDetailsUseCase(id)) {
                is Result.Success -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            selectedPlace = result.data
                        )
                    }
                }

                is Result.Error, is Result.SuccessEmpty -> {
                    _state.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun getPlaces() {
        // Stops an older fetch so its slower result cannot replace the places for a newer filter
        // selection.
        placesJob?.cancel()
        placesJob = viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            // The selection is read inside the coroutine, so callers must update selectedFilter
            // before they call getPlaces.
            val filters = _state.value.selectedFilter
            when (val result = getMapPlacesUseCase(filters)) {
                is Result.Error -> {
                    // On an error, the old places are cleared, as with an empty success, so the
                    // map never keeps results from a previous selection.
                    _state.value = _state.value.copy(
                        isLoading = false,
                        places = emptyList()
                    )
                }

                is Result.Success -> {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        places = result.data
                    )
                }

                is Result.SuccessEmpty -> {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        places = emptyList()
                    )
                }
            }
        }
    }

    fun onAction(action: MapAction) {
        when (action) {
            is MapAction.OnModeChange -> {
                _state.update {
                    it.copy(
                        bottomMode = action.bottomSheetMode
                    )
                }
            }

            is MapAction.OnFilterChange -> {
                _state.update {
                    val updatedList = it.selectedFilter.toMutableList()
                    // Toggles membership: with selection [1, 2], code 2 gives [1] and code 3 gives
                    // [1, 2, 3].
                    if (updatedList.contains(action.filterCode)) updatedList.remove(action.filterCode) else updatedList.add(
                        action.filterCode
                    )
                    it.copy(
                        selectedFilter = updatedList
                    )
                }
                // Called after the update so the fetch reads the new selection.
                getPlaces()
            }

            is MapAction.OnItemClick -> {
                // Clears the previous place so its details are not shown while the new one loads.
                _state.update {
                    it.copy(
                        isLoading = true,
                        bottomMode = BottomSheetMode.DETAILS,
                        selectedPlace = null
                    )
                }
                getPlaceDetails(action.place.cardId)
            }

            is MapAction.OnItemFavoriteToggle -> {
                // With two quick taps on one place, the second waits, sees the first one's added
                // name and removes it again.
                viewModelScope.launch { favoritesMutex.withLock {
                    val currentFavorites = _state.value.favorite.toMutableList()

                    // Favorites are matched by place name, so places that share a name share one
                    // favorite entry.
                    if (currentFavorites.contains(action.place.name)) {
                        currentFavorites.remove(action.place.name)
                    } else {
                        currentFavorites.add(action.place.name)
                    }

                    // The list is saved first, and state changes only after this call returns.
                    setFavoritesUseCase(currentFavorites)

                    _state.update { it.copy(favorite = currentFavorites) }
                } }
            }
        }
    }

}
