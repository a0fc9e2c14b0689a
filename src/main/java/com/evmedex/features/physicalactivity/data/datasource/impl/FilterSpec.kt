package com.evmedex.features.physicalactivity.data.datasource.impl

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseEntity

/** Spec de filtres */
data class FilterSpec(
    val globalIncludeAll: MutableList<(PhysicalActivityDemoExerciseEntity) -> Boolean> = mutableListOf(),
    val globalExcludeAny: MutableList<(PhysicalActivityDemoExerciseEntity) -> Boolean> = mutableListOf(),
    /** Groupes dont les prédicats utilisent des OU entre eux; au final le groupe exige OU(pred) */
    val bucketsAny: MutableList<List<(PhysicalActivityDemoExerciseEntity) -> Boolean>> = mutableListOf(),
    /** Messages de debug lisibles */
    val debugNotes: MutableList<String> = mutableListOf()
)
