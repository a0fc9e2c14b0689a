/*
 * A closed set of settings actions that SettingViewModel.onEvent handles exhaustively.
 */
package com.evmedex.features.home.presentation.settings

sealed class SettingsEvents{
    object LogOut :SettingsEvents()
    object ExportData :SettingsEvents()
    object DeleteMyAccount :SettingsEvents()
}
