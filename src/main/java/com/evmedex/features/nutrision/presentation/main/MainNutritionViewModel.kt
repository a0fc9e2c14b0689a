/*
 * Injectable ViewModel with no state or behavior of its own.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainNutritionViewModel @Inject constructor() : ViewModel() {

}
