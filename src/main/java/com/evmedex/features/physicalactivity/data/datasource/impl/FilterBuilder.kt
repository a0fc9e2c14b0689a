/*
 * Turns a set of string tags into a FilterSpec and applies that spec to a list of demo exercises.
 * buildFilterSpecFromTags fills three kinds of rules on the spec: global predicates that must all
 * hold, global predicates of which none may hold, and buckets of predicates, where an exercise
 * passes if every predicate in at least one bucket holds. The helpers excludeOn and
 * addUpperLimbBucketsIfNeeded write into the same spec. applyFilterSpec then reads the spec and
 * never changes it, so a spec is built once and can be applied to any list.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseWithTranslatedMessages

/**
 * Keeps an exercise only if it passes the global includes, fails every global exclude and, when
 * buckets exist, fully matches at least one bucket. Input order is kept, and an empty input gives
 * an empty list.
 */
fun applyFilterSpec(
    all: List<PhysicalActivityDemoExerciseWithTranslatedMessages>,
    spec: FilterSpec,
): List<PhysicalActivityDemoExerciseWithTranslatedMessages> {
    // The sequence runs the three filters lazily per element, and all, none and any stop at the
    // first deciding predicate, so later predicates may not run.
    return all.asSequence()
        .filter { exo ->
            // Inclusions globales obligatoires
            spec.globalIncludeAll.all { pred -> pred(exo.demoExercise) }
        }
        .filter { exo ->
            // Exclusions globales
            spec.globalExcludeAny.none { pred -> pred(exo.demoExercise) }
        }
        .filter { exo ->
            if (spec.bucketsAny.isEmpty()) true
            else spec.bucketsAny.any { bucket -> bucket.all { pred -> pred(exo.demoExercise) } }
        }
        .toList()
}

fun buildFilterSpecFromTags(tags: Set<String>): FilterSpec {
    // Each call builds a fresh spec, so nothing is shared between calls.
    val spec = FilterSpec()

    // Globale: exoActif == 'O' toujours
    spec.globalIncludeAll += { it.isO { exoActif } }

    // PISCINE: union
    val piscineO = tags.contains("PISCINE_O")
    val piscineN = tags.contains("PISCINE_N")
    // Only PISCINE_N on its own changes the result. Both tags, PISCINE_O alone or neither tag add
    // no rule and keep every exercise.
    when {
        piscineO && piscineN -> {
            // union = pas de filtre
            spec.debugNotes += "Piscine: O+N => aucun filtre"
        }
        !piscineO && piscineN -> {
            // exclure piscine='O'
            spec.globalExcludeAny += { it.isO { piscine } }
            spec.debugNotes += "Piscine: N => exclusion piscine='O'"
        }
        piscineO && !piscineN -> {
            // N'inclut rien (union)
            spec.debugNotes += "Piscine: O seul => aucun filtre (union par design)"
        }
        // aucun => pas de filtre
    }

    // Restrictions globales si EXCL_ACTIVE_O
    val exclActive = tags.contains("EXCL_ACTIVE_O")
    // Every EXCL_* tag below is ignored unless EXCL_ACTIVE_O is also present. For example,
    // {"EXCL_COUP_O"} alone adds nothing, while adding EXCL_ACTIVE_O excludes exercises where isO
    // holds for impliqueCou.
    if (exclActive) {
        if (tags.contains("EXCL_COUP_O")) excludeOn(spec, { impliqueCou }, "COU")
        if (tags.contains("EXCL_UPPER_G_PROX_O")) excludeOn(spec, { impliqueBrasGProx }, "Bras G PROX")
        if (tags.contains("EXCL_UPPER_D_PROX_O")) excludeOn(spec, { impliqueBrasDProx }, "Bras D PROX")
        if (tags.contains("EXCL_UPPER_G_DIST_O")) excludeOn(spec, { impliqueBrasGDist }, "Bras G DIST")
        if (tags.contains("EXCL_UPPER_D_DIST_O")) excludeOn(spec, { impliqueBrasDDist }, "Bras D DIST")
        if (tags.contains("EXCL_BUSTE_O")) excludeOn(spec, { impliqueBuste }, "BUSTE")
        if (tags.contains("EXCL_LOWER_G_PROX_O")) excludeOn(spec, { impliqueMbinfGProx }, "MBINF G PROX")
        if (tags.contains("EXCL_LOWER_D_PROX_O")) excludeOn(spec, { impliqueMbinfDProx }, "MBINF D PROX")
        if (tags.contains("EXCL_LOWER_G_DIST_O")) excludeOn(spec, { impliqueMbinfGDist }, "MBINF G DIST")
        if (tags.contains("EXCL_LOWER_D_DIST_O")) excludeOn(spec, { impliqueMbinfDDist }, "MBINF D DIST")
    }

    // Haut: gauche / droite (RENFO + ETIREMENTS)
    addUpperLimbBucketsIfNeeded(tags, spec, 'G')
    // Left is handled before right, which only affects the order of buckets and notes, not which
    // exercises match.
    addUpperLimbBucketsIfNeeded(tags, spec, 'D')

    // RENFO_BAS
    if (tags.contains("RENFO_BAS_REQUEST")) {
        // Each predicate added here is ANDed inside the bucket, so every extra tag narrows
        // RENFO_BAS further.
        val bucketRenfoBas = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>()
        // base
        bucketRenfoBas += { it.isO { renfoBas } }
        bucketRenfoBas += { it.isO { exoActif } }
        // ajouts conditionnels
        if (tags.contains("COURSE_O")) bucketRenfoBas += { it.isO { course } }
        if (tags.contains("COURSE_N")) bucketRenfoBas += { it.isN { course } }
        if (tags.contains("FLEXION_MBINF_EN_CHARGE_O")) bucketRenfoBas += { it.isO { flexionMbinfEnCharge } }
        if (tags.contains("FLEXION_MBINF_EN_CHARGE_N")) bucketRenfoBas += { it.isN { flexionMbinfEnCharge } }
        if (tags.contains("IMPLIQUE_DEPLACEMENT_DEBOUT_O")) bucketRenfoBas += { it.isO { impliqueDeplacementDebout } }
        if (tags.contains("IMPLIQUE_DEPLACEMENT_DEBOUT_N")) bucketRenfoBas += { it.isN { impliqueDeplacementDebout } }
        when {
            // when takes the first matching branch, so the combined standing plus both-arms-N
            // check replaces the plain DEBOUT_O check. If DEBOUT_O and DEBOUT_N are both present,
            // DEBOUT_O wins.
            tags.contains("DEBOUT_O") && tags.contains("IMPLIQUE_BRAS_GAUCHE_N") && tags.contains("IMPLIQUE_BRAS_DROIT_N") ->
                bucketRenfoBas += { it.isO { debout } && it.isN { impliqueBrasGauche } && it.isN { impliqueBrasDroit } }
            tags.contains("DEBOUT_O") ->
                bucketRenfoBas += { it.isO { debout } }
            tags.contains("DEBOUT_N") ->
                bucketRenfoBas += { it.isN { debout } }
        }
        // Each requested lower-limb segment is a separate AND condition here. With G_PROX and
        // D_DIST requested, an exercise must satisfy isO on both fields.
        if (tags.contains("IMPLIQUE_MBINF_G_PROX_O")) bucketRenfoBas += { it.isO { impliqueMbinfGProx } }
        if (tags.contains("IMPLIQUE_MBINF_D_PROX_O")) bucketRenfoBas += { it.isO { impliqueMbinfDProx } }
        if (tags.contains("IMPLIQUE_MBINF_G_DIST_O")) bucketRenfoBas += { it.isO { impliqueMbinfGDist } }
        if (tags.contains("IMPLIQUE_MBINF_D_DIST_O")) bucketRenfoBas += { it.isO { impliqueMbinfDDist } }
        spec.bucketsAny += bucketRenfoBas
        spec.debugNotes += "Bucket RENFO_BAS"
    }

    // ETIREMENTS_BAS
    if (tags.contains("ETIREMENTS_BAS_REQUEST")) {
        val b = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>()
        // Unlike RENFO_BAS, this bucket adds no exoActif check of its own and relies on the global
        // include.
        b += { it.isO { etirements } }
        if (tags.contains("DEBOUT_O")) b += { it.isO { debout } }
        val wantProxG = tags.contains("IMPLIQUE_MBINF_G_PROX_O")
        val wantProxD = tags.contains("IMPLIQUE_MBINF_D_PROX_O")
        val wantDistG = tags.contains("IMPLIQUE_MBINF_G_DIST_O")
        val wantDistD = tags.contains("IMPLIQUE_MBINF_D_DIST_O")
        // The requested lower-limb segments are ORed into one predicate. With wantProxG and
        // wantDistD true, isO on impliqueMbinfGProx alone is enough. When no segment is requested,
        // no limb predicate is added at all.
        if (wantProxG || wantProxD || wantDistG || wantDistD) {
            // The want* flags are captured when the spec is built, so the lambda only re-reads the
            // exercise fields.
            b += { exo ->
                (wantProxG && exo.isO { impliqueMbinfGProx }) ||
                        (wantProxD && exo.isO { impliqueMbinfDProx }) ||
                        (wantDistG && exo.isO { impliqueMbinfGDist }) ||
                        (wantDistD && exo.isO { impliqueMbinfDDist })
            }
        }
        spec.bucketsAny += b
        spec.debugNotes += "Bucket ETIREMENTS_BAS"
    }

    // RENFO_AXIAL (+BUSTE/COU optionnelles)
    if (tags.contains("RENFO_AXIAL_REQUEST")) {
        val bucketAxial = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>()
        // The optional BUSTE and COU predicates are ANDed with renfoAxial, so each one narrows the
        // bucket.
        bucketAxial += { it.isO { renfoAxial } }
        if (tags.contains("RENFO_AXIAL_BUSTE_O")) bucketAxial += { it.isO { renfoAxialBuste } }
        if (tags.contains("RENFO_AXIAL_COU_O")) bucketAxial += { it.isO { renfoAxialCou } }
        spec.bucketsAny += bucketAxial
        spec.debugNotes += "Bucket RENFO_AXIAL"
    }

    // MOBILISATIONS_COU ("Mob co" + U)
    if (tags.contains("MOBILISATIONS_COU_REQUEST")) {
        // "Mob co" => exoActif='O' ; "U" => renfoAxialCou='O'
        val bucket = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>(
            { it.isO { exoActif } },
            { it.isO { renfoAxialCou } }
        )
        // This bucket always holds exactly these two predicates, whatever the other tags are.
        spec.bucketsAny += bucket
        spec.debugNotes += "Bucket MOB_CO U"
    }

    // EQUILIBRE
    if (tags.contains("EQUILIBRE_REQUEST")) {
        // The standing check follows if/else here, so DEBOUT_O takes precedence over DEBOUT_N, as
        // in RENFO_BAS.
        val bucketE = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>()
        bucketE += { it.isO { equilibre } }
        if (tags.contains("EQUI_1_PIED_O")) bucketE += { it.isO { equi1Pied } }
        if (tags.contains("EQUI_2_PIEDS_JOINTS_O")) bucketE += { it.isO { equi2PiedsJoints } }
        if (tags.contains("EQUI_2_PIEDS_O")) bucketE += { it.isO { equi2Pieds } }
        if (tags.contains("DEBOUT_O")) bucketE += { it.isO { debout } }
        else if (tags.contains("DEBOUT_N")) bucketE += { it.isN { debout } }
        spec.bucketsAny += bucketE
        spec.debugNotes += "Bucket EQUILIBRE"
    }

    // The order of buckets only affects debugNotes, because matching uses any across buckets.
    return spec
}

/* Helpers */
private fun excludeOn(spec: FilterSpec, field: PhysicalActivityDemoExerciseEntity.() -> String, label: String) {
    // field is an extension getter on the entity, passed straight to isO, so one helper serves
    // every body-part column. Each call adds one more exclude and one note.
    spec.globalExcludeAny += { it.isO(field) }
    spec.debugNotes += "Exclude $label"
}

/**
 * Adds up to two buckets for one side: strengthening when the side's RENFO tag is present and
 * stretching when its ETIREMENTS tag is present. Each bucket is ANDed inside and competes with the
 * other buckets through any.
 */
private fun addUpperLimbBucketsIfNeeded(tags: Set<String>, spec: FilterSpec, side: Char) {
    // Any side other than 'G' is treated as 'D' here and in every lambda below.
    val sideStr = if (side == 'G') "G" else "D"
    val renfoTag = if (side == 'G') "RENFO_HAUT_G_REQUEST" else "RENFO_HAUT_D_REQUEST"
    val stretchTag = if (side == 'G') "ETIREMENTS_HAUT_G_REQUEST" else "ETIREMENTS_HAUT_D_REQUEST"

    // RENFO
    if (tags.contains(renfoTag)) {
        val bucket = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>()
        bucket += { it.isO { renfoHaut } }
        bucket += { it.isO { exoActif } }
        bucket += {
            it.isO(if (side == 'G') ({ impliqueBrasGauche }) else ({ impliqueBrasDroit }))
        }
        if (tags.contains("POIDS_O")) bucket += { it.isO { poids } }
        if (tags.contains("POIDS_N")) bucket += { it.isN { poids } }
        if (tags.contains("BRAS_AU_DESSUS_HORIZONTAL_O")) bucket += { it.isO { brasAuDessusHorizontal } }
        if (tags.contains("BRAS_AU_DESSUS_HORIZONTAL_N")) bucket += { it.isN { brasAuDessusHorizontal } }

        // Both flags need the side's PROX_N tag. If PROX_N, DIST_O and DIST_N are all present,
        // both predicates are added and both must hold.
        val proxN_distO =
            tags.contains("IMPLIQUE_BRAS_${sideStr}_PROX_N") && tags.contains("IMPLIQUE_BRAS_${sideStr}_DIST_O")
        val proxN_distN =
            tags.contains("IMPLIQUE_BRAS_${sideStr}_PROX_N") && tags.contains("IMPLIQUE_BRAS_${sideStr}_DIST_N")

        if (proxN_distO) {
            // side is captured, and the left or right getter is chosen each time the predicate
            // runs.
            bucket += {
                it.isN(if (side == 'G') ({ impliqueBrasGProx }) else ({ impliqueBrasDProx })) &&
                        it.isO(if (side == 'G') ({ impliqueBrasGDist }) else ({ impliqueBrasDDist }))
            }
        }
        if (proxN_distN) {
            bucket += {
                it.isN(if (side == 'G') ({ impliqueBrasGProx }) else ({ impliqueBrasDProx })) &&
                        it.isN(if (side == 'G') ({ impliqueBrasGDist }) else ({ impliqueBrasDDist }))
            }
        }

        // Example: {"RENFO_HAUT_G_REQUEST","POIDS_O"} gives a bucket of four predicates:
        // renfoHaut, exoActif, impliqueBrasGauche and poids.
        spec.bucketsAny += bucket
        spec.debugNotes += "Bucket RENFO_HAUT_$sideStr"
    }

    // ETIREMENTS
    if (tags.contains(stretchTag)) {
        val bucket = mutableListOf<(PhysicalActivityDemoExerciseEntity) -> Boolean>()
        // The stretching bucket mirrors the strengthening one without the renfoHaut and exoActif
        // checks, and it uses the same POIDS, BRAS_AU_DESSUS_HORIZONTAL and arm-segment tags.
        bucket += { it.isO { etirements } }
        bucket += {
            it.isO(if (side == 'G') ({ impliqueBrasGauche }) else ({ impliqueBrasDroit }))
        }
        if (tags.contains("POIDS_O")) bucket += { it.isO { poids } }
        if (tags.contains("POIDS_N")) bucket += { it.isN { poids } }
        if (tags.contains("BRAS_AU_DESSUS_HORIZONTAL_O")) bucket += { it.isO { brasAuDessusHorizontal } }
        if (tags.contains("BRAS_AU_DESSUS_HORIZONTAL_N")) bucket += { it.isN { brasAuDessusHorizontal } }

        // The same PROX_N pairing as in the strengthening bucket, evaluated separately, so both
        // buckets react identically to these tags.
        val proxN_distO =
            tags.contains("IMPLIQUE_BRAS_${sideStr}_PROX_N") && tags.contains("IMPLIQUE_BRAS_${sideStr}_DIST_O")
        val proxN_distN =
            tags.contains("IMPLIQUE_BRAS_${sideStr}_PROX_N") && tags.contains("IMPLIQUE_BRAS_${sideStr}_DIST_N")

        if (proxN_distO) {
            bucket += {
                it.isN(if (side == 'G') ({ impliqueBrasGProx }) else ({ impliqueBrasDProx })) &&
                        it.isO(if (side == 'G') ({ impliqueBrasGDist }) else ({ impliqueBrasDDist }))
            }
        }
        if (proxN_distN) {
            bucket += {
                it.isN(if (side == 'G') ({ impliqueBrasGProx }) else ({ impliqueBrasDProx })) &&
                        it.isN(if (side == 'G') ({ impliqueBrasGDist }) else ({ impliqueBrasDDist }))
            }
        }

        // The note label uses sideStr, so any side other than 'G' is recorded as D.
        spec.bucketsAny += bucket
        spec.debugNotes += "Bucket ETIREMENTS_HAUT_$sideStr"
    }
}
