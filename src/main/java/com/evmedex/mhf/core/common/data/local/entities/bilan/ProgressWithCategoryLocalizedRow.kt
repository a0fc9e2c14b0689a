/*
 * Query result row that flattens one progress entity and one category entity, plus a nullable
 * catTitle column.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

import androidx.room.Embedded

data class ProgressWithCategoryLocalizedRow(
    @Embedded val progress: BilanProgressEntity,
    @Embedded val category: BilanCategoryEntity,
    val catTitle: String?
)
