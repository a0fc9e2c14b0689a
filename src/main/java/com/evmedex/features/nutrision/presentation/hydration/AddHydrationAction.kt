/*
 * Sealed set of add-hydration inputs: a quantity change tied to one beverage, a submit, or a back
 * action.
 */
package com.evmedex.features.nutrision.presentation.hydration

import com.evmedex.features.nutrision.domain.models.Beverage

sealed interface AddHydrationAction {
    data class OnHydrationQuantityChange(val quantity: Int, val beverage: Beverage): AddHydrationAction
    data object OnSubmit : AddHydrationAction
    data object OnBack : AddHydrationAction
}
