/*
 * Reports whether the given category list holds at least one entry.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.bilan.BilanCategory

internal suspend fun BilanViewModel.hasAnyCategory(list: List<BilanCategory>): Boolean =
    list.isNotEmpty()
