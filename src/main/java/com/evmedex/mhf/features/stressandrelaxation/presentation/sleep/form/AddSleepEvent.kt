/*
 * Form outcomes without payload: bottom sheet, activity error, successful history save.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form

sealed class AddSleepEvent {
    data object ShowBottomSheet : AddSleepEvent()
    data object AddSleepActivityError : AddSleepEvent()
    data object AddSleepHistorySuccess : AddSleepEvent()
}
