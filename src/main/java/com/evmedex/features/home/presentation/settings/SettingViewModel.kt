/*
 * Handles settings actions by launching use cases in viewModelScope, so unfinished work is
 * cancelled when the ViewModel is cleared. Language changes come through their own method, while
 * log out, account deletion and data export arrive as SettingsEvents through onEvent.
 */
package com.evmedex.features.home.presentation.settings

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.DeleteUserUseCase
import com.evmedex.common.domain.usecases.LogOutUseCase
import com.evmedex.common.domain.usecases.UpdateLanguageUseCase
import com.evmedex.core.desingsystem.R
import com.evmedex.features.home.domain.usecase.ExportDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val updateLanguageUseCase: UpdateLanguageUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val exportDataUseCase: ExportDataUseCase,

) : ViewModel() {
    /**
     * Returns at once without waiting, so the caller gets no result or error from the language
     * update.
     */
    fun updateLanguage(language: String) {
        viewModelScope.launch {
            updateLanguageUseCase(language)
        }
    }
    fun onEvent(event: SettingsEvents) {
        when (event) {
            is SettingsEvents.LogOut -> {
                viewModelScope.launch {
                    logOutUseCase()
                }

            }
            SettingsEvents.DeleteMyAccount -> {

                // Deletion and logout run in one coroutine, so logout starts only after
                // deleteUserUseCase returns, and it is skipped if deletion throws.
                viewModelScope.launch {
                    deleteUserUseCase()
                    logOutUseCase()
                }
            }
            SettingsEvents.ExportData -> {
                viewModelScope.launch {
                    // The toast is shown whatever the export result is
                    exportDataUseCase()
                    // The application context lets the toast show without holding an activity
                    // reference.
                    Toast.makeText(
                        context,
                        R.string.export_request,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
