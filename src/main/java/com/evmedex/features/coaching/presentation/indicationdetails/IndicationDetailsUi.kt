/*
 * Defaults describe the initial screen state: loading, no error, no indication and empty session
 * lists.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

data class IndicationDetailsUi(
    val isLoading: Boolean = true,
    val error: String? = null,
    val indication: UiIndication? = null,
    val available: List<UiSessionRow> = emptyList(),
    val locked: List<UiSessionRow> = emptyList()
)
