/*
 * Holds the immutable state for browsing demo exercises: the full and filtered exercise lists, the
 * search query, the selected exercise with its dialog flag, a selected category, and a fixed set
 * of body-area filters.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityDemoFilter
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityDemoFilterModel

/**
 * Every field has a default, so a bare constructor call yields empty lists, an empty query, no
 * selected exercise or category, the dialog flag off, and five filters (DEPLACEMANT, BRAS, JAMBE,
 * COU, BUSTE), each paired with a string resource and starting unselected. As a data class, it is
 * updated by copy with only the changed fields.
 */
data class DemoPhysicalActivityExercisesState(
    val physicalActivityDemoExerciseList: List<PhysicalActivityDemoExercise> = emptyList(),
    val filteredPhysicalActivityDemoExerciseList: List<PhysicalActivityDemoExercise> = emptyList(),
    val query: String = "",
    val selectedPhysicalActivityDemoExercise: PhysicalActivityDemoExercise? = null,
    val showDemoExerciseDialog: Boolean = false,
    val selectedCategory: String? = null,
    val filters: List<PhysicalActivityDemoFilterModel> = listOf(
        PhysicalActivityDemoFilterModel(
            R.string.deplacement,
            PhysicalActivityDemoFilter.DEPLACEMANT,
            false,
        ),
        PhysicalActivityDemoFilterModel(R.string.bras, PhysicalActivityDemoFilter.BRAS, false),
        PhysicalActivityDemoFilterModel(R.string.jambe, PhysicalActivityDemoFilter.JAMBE, false),
        PhysicalActivityDemoFilterModel(R.string.cou, PhysicalActivityDemoFilter.COU, false),
        PhysicalActivityDemoFilterModel(R.string.buste, PhysicalActivityDemoFilter.BUSTE, false),
    ),
)
