/*
 * Loads an indication with its sessions through the use case and publishes a screen model in a
 * StateFlow. toUi turns up to 17 sessions into numbered rows with progress, lock and review flags,
 * then splits them into available and locked lists.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.coaching.domain.models.IndicationDetail
import com.evmedex.features.coaching.domain.usecase.GetIndicationWithSessionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IndicationDetailsViewModel @Inject constructor(
    private val getIndicationWithSessions: GetIndicationWithSessionsUseCase
) : ViewModel() {

    /**
     * Stays null until a load returns a non-null result; ui exposes it read-only.
     */
    private val _ui = MutableStateFlow<IndicationDetailUi?>(null)
    val ui: StateFlow<IndicationDetailUi?> = _ui

    fun load(indicationId: Int) {
        viewModelScope.launch {
            // A null result returns early and leaves the previous value in place.
            val res = getIndicationWithSessions(indicationId) ?: return@launch
            _ui.value = res.toUi()
        }
    }

    private fun IndicationDetail.toUi(): IndicationDetailUi {
        val rows = sessions.take(17).mapIndexed { i, s ->
            val pct = ((s.progressSeconds ?: 0) / 100f).coerceIn(0f, 1f).let { (it * 100).toInt() }
            // The first row is never locked; a later row stays locked until the previous session
            // reaches 100.
            val isLocked = if (i == 0) false else {
                val prev = sessions.getOrNull(i - 1)
                val prevPct = ((prev?.progressSeconds ?: 0) / 100f).coerceIn(0f, 1f).let { (it * 100).toInt() }
                prevPct < 100
            }
            // True for any pct from 1 to 100, false only at 0.
            val showReviewChip = pct in 1..99 || pct == 100
            SessionRowUi(
                id = s.id,
                indexLabel = (i + 1).toString(),
                title = s.title,
                progress = pct,
                isLocked = isLocked,
                showReviewChip = showReviewChip
            )
        }
        // Each row lands in exactly one list, keeping session order.
        val unlocked = rows.filter { !it.isLocked }
        val locked   = rows.filter {  it.isLocked }
        // A missing nurse gives an empty nurseName.
        return IndicationDetailUi(
            title = indication.name,
            description = indication.description,
            coachImageUrl = indication.mainImage,
            nurseName = indication.nurse?.name ?: "",
            available = unlocked,
            locked = locked
        )
    }
}
