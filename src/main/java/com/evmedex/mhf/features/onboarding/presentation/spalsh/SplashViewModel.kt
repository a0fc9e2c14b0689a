/*
 * Decides at startup whether content must be loaded, exposes the splash UI state, and reports each
 * outcome as a one-off event. Construction starts the check. If content is already present, it
 * sends DataLoaded at once. Otherwise it shows loading, runs the loader, then sends either Error
 * or DataLoaded.
 */
package com.evmedex.mhf.features.onboarding.presentation.spalsh

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetIsContentLoadUseCase
import com.evmedex.common.domain.usecases.LoadContentUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.designsystem.utils.asUiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val getIsContentLoadUseCase: GetIsContentLoadUseCase,
    private val loadContentUseCase: LoadContentUseCase
) : ViewModel() {

    var splashState by mutableStateOf(SplashState())
        private set

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it, and
     * receiveAsFlow gives each event to one collector.
     */
    private val eventChannel = Channel<SplashEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        loadContent()
    }

    private fun loadContent() {
        viewModelScope.launch {
            if (getIsContentLoadUseCase()) {
                eventChannel.send(SplashEvent.DataLoaded)
                // This runs only after DataLoaded is received, because the send before it
                // suspends.
                splashState = splashState.copy(isContentLoaded = true)
            } else {
                splashState = splashState.copy(isLoading = true)
                val resultContent = loadContentUseCase()
                // Cleared before the outcome is sent, so loading stops even while the event waits
                // for a collector.
                splashState = splashState.copy(isLoading = false)
                when (resultContent) {
                    is Result.Error -> {
                        eventChannel.send(SplashEvent.Error(resultContent.error.asUiText()))
                    }

                    is Result.Success, Result.SuccessEmpty -> {
                        eventChannel.send(SplashEvent.DataLoaded)
                    }
                }
            }
        }
    }
}
