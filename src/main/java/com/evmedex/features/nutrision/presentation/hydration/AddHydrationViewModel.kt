/*
 * Loads the beverage list, the hydration goal and the histories for the current time, then keeps
 * them in one state flow that the screen edits one beverage quantity at a time. Each quantity
 * change rebuilds the history list and recomputes the total. Submit saves the whole list and then
 * emits a one-off event carrying the total. The initial load keeps collecting the histories flow,
 * so each new emission replaces any local edits.
 */
package com.evmedex.features.nutrision.presentation.hydration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.usecase.AddHydrationHistoryUseCase
import com.evmedex.features.nutrision.domain.usecase.GetBeverageListUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHistoryHydrationListUseCase
import com.evmedex.features.nutrision.domain.usecase.GetHydrationGoalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddHydrationViewModel @Inject constructor(
    private val getBeverageListUseCase: GetBeverageListUseCase,
    private val addHydrationHistoryUseCase: AddHydrationHistoryUseCase,
    private val getHistoryHydrationListUseCase: GetHistoryHydrationListUseCase,
    private val getHydrationGoalUseCase: GetHydrationGoalUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddHydrationState())
    val uiState: StateFlow<AddHydrationState> = _uiState

    /**
     * With receiveAsFlow, each event is received by only one collector, so one-off events such as
     * the submit result are not replayed.
     */
    private val eventChannel = Channel<AddHydrationEvent>()
    val events: Flow<AddHydrationEvent> = eventChannel.receiveAsFlow()

    init {
        loadInitialData()
    }

    fun onAction(action: AddHydrationAction) {
        when (action) {
            is AddHydrationAction.OnHydrationQuantityChange -> {
                handleQuantityChange(action.beverage, action.quantity)
            }

            is AddHydrationAction.OnSubmit -> handleSubmit()

            // Back is handled by the screen's root.
            AddHydrationAction.OnBack -> Unit
        }
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            val beverageList = getBeverageListUseCase()
            val hydrationGoal = getHydrationGoalUseCase()

            // Date().time is the current epoch millis. This collect suspends for as long as the
            // flow keeps emitting, so the beverages and goal are fetched once and reapplied on
            // every emission.
            getHistoryHydrationListUseCase(Date().time).collect { histories ->
                updateState { it.copy(hydrationHistories = histories.toMutableList(), beverages = beverageList, total = calculateTotal(histories), goal = hydrationGoal) }
            }
        }
    }

    private fun handleQuantityChange(beverage: Beverage, quantity: Int) {
        updateState { currentState ->
            val updatedHistories = updateHydrationHistories(currentState.hydrationHistories, beverage, quantity)
            currentState.copy(
                hydrationHistories = updatedHistories.toMutableList(),
                total = calculateTotal(updatedHistories)
            )
        }
    }

    private fun handleSubmit() {
        viewModelScope.launch {
            // Saving and the event both use this one snapshot, so the total sent matches the list
            // that was saved.
            val currentState = _uiState.value
            addHydrationHistoryUseCase(currentState.hydrationHistories)
            sendEvent(AddHydrationEvent.HydrationAdded(currentState.total))
        }
    }

    private fun updateHydrationHistories(
        histories: List<HydrationHistory>,
        beverage: Beverage,
        quantity: Int
    ): List<HydrationHistory> {
        // All entries share one id: the first history's id, or a fresh random UUID when the list
        // is empty.
        val id = histories.firstOrNull()?.id ?: UUID.randomUUID().toString()
        val updatedHistories = histories.toMutableList()

        val existingIndex = updatedHistories.indexOfFirst { it.beverage == beverage }
        // An existing entry is updated even when the quantity drops to 0, and it stays in the
        // list. A beverage not yet in the list is added only for a positive quantity.
        if (existingIndex != -1) {
            updatedHistories[existingIndex] = updatedHistories[existingIndex].copy(id = id, quantity = quantity)
        } else if (quantity > 0) {
            updatedHistories.add(HydrationHistory(id = id, beverage = beverage, quantity = quantity))
        }

        // Actualizar todos con el mismo ID
        updatedHistories.forEachIndexed { index, history ->
            updatedHistories[index] = history.copy(id = id)
        }
        return updatedHistories
    }

    /**
     * Each entry adds the beverage's own quantity times its count. For example, 250 × 3 gives 750.
     * An entry with a null beverage adds 0.
     */
    private fun calculateTotal(histories: List<HydrationHistory>): Int {
        return histories.sumOf {
            (it.beverage?.quantity ?: 0) * it.quantity
        }
    }

    private fun updateState(update: (AddHydrationState) -> AddHydrationState) {
        _uiState.update(update)
    }

    private fun sendEvent(event: AddHydrationEvent) {
        // send suspends until the event is received, so it runs in its own coroutine and does not
        // block the caller.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

}
