package unnamed

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseEntity

/** Spec de filtres */
data class FilterSpec(
    val globalIncludeAll: List<(PhysicalActivityDemoExerciseEntity) -> Boolean> = mutableListOf(),
    val globalExcludeAny: List<(PhysicalActivityDemoExerciseEntity) -> Boolean> = mutableListOf(),
    /** Groupes dont les prédicats utilisent des OU entre eux; au final le groupe exige OU(pred) */
    val bucketsAny: List<List<(PhysicalActivityDemoExerciseEntity) -> Boolean>> = mutableListOf(),
    /** Messages de debug lisibles */
    val debugNotes: List<String> = mutableListOf()
)
