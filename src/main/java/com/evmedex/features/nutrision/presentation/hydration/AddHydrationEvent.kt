/*
 * Its only event carries the beverage quantity added as hydration.
 */
package com.evmedex.features.nutrision.presentation.hydration

sealed interface AddHydrationEvent {
    data class HydrationAdded(val beverageQuantity: Int) : AddHydrationEvent
}
