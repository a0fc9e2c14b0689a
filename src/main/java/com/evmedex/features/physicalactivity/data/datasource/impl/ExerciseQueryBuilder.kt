/*
 * Turns a list of exercise tag codes into one parameterized SQLite query over
 * physical_activity_demo_exercises. buildQuery makes a new builder, and processTags groups the
 * tags by base name. Each group then becomes either a single OR clause or one condition per tag.
 * Every condition is appended to the shared where list, and every "?" placeholder has a matching
 * value in args at the same position. build joins the conditions with AND, so the order of calls
 * must be processTags then build.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class ExerciseQueryBuilder private constructor(
    private val tags: List<String>
) {
    /**
     * Holds the condition texts; build joins them with AND, so each entry must be a complete
     * boolean expression, and OR groups are wrapped in parentheses.
     */
    private val where = mutableListOf<String>()
    /**
     * Holds the bound values, one for each "?" in where, in the order those placeholders are
     * added.
     */
    private val args = mutableListOf<Any?>()

    private fun processTags(tags: List<String>) {
        // Tags are grouped by the text before the last underscore, so "EQUI_1_PIED_O" and
        // "EQUI_1_PIED_N" share the base "EQUI_1_PIED".
        val groupedTags = tags.groupBy { it.substringBeforeLast("_") }

        // groupBy keeps keys in the order they first appear, so the clauses follow the order of
        // each base's first tag in the input.
        groupedTags.forEach { (baseTag, variants) ->
            if (variants.size > 1 && variants.any { it.endsWith("_O") } && variants.any { it.endsWith("_N") }) {
                // For example, ["EQUI_1_PIED_O", "EQUI_1_PIED_N"] gives "(equi1Pied = ? OR
                // equi1Pied = ?)" with args O, N.
                handleOrCondition(baseTag, variants)
            } else {
                // A lone tag, or a group that lacks either an _O or an _N variant, is handled tag
                // by tag.
                variants.forEach { tag(it) }
            }
        }
    }

    private fun handleOrCondition(baseTag: String, variants: List<String>) {
        // An unmapped base adds no OR clause; each of its paired tags is passed to tag() instead.
        val column = when (baseTag) {
            "FLEXION_MBINF_EN_CHARGE" -> "flexionMbinfEnCharge"
            "IMPLIQUE_MBINF_D_DIST" -> "impliqueMbinfDDist"
            "IMPLIQUE_MBINF_D_PROX" -> "impliqueMbinfDProx"
            "IMPLIQUE_MBINF_G_DIST" -> "impliqueMbinfGDist"
            "IMPLIQUE_MBINF_G_PROX" -> "impliqueMbinfGProx"
            "EQUI_2_PIEDS_JOINTS" -> "equi2PiedsJoints"
            "IMPLIQUE_DEPLACEMENT_DEBOUT" -> "impliqueDeplacementDebout"
            "EXCL_ACTIVE" -> "exoActif" // Special mapping case
            "EQUILIBRE" -> "equilibre"
            "RENFO_AXIAL_COU" -> "renfoAxialCou"
            "BRAS_AU_DESSUS_HORIZONTAL" -> "brasAuDessusHorizontal"
            "POIDS" -> "poids"
            "RENFO_AXIAL_BUSTE" -> "renfoAxialBuste"
            "PISCINE" -> "piscine"
            "RENFO_AXIAL" -> "renfoAxial"
            "EQUI_2_PIEDS" -> "equi2Pieds"
            "IMPLIQUE_BRAS_DROIT" -> "impliqueBrasDroit"
            "IMPLIQUE_BRAS_D_DIST" -> "impliqueBrasDDist"
            "IMPLIQUE_BRAS_D_PROX" -> "impliqueBrasDProx"
            "EQUI_1_PIED" -> "equi1Pied"
            "IMPLIQUE_BRAS_GAUCHE" -> "impliqueBrasGauche"
            "IMPLIQUE_BRAS_G_DIST" -> "impliqueBrasGDist"
            "IMPLIQUE_BRAS_G_PROX" -> "impliqueBrasGProx"
            "EQUI_STATIQUE" -> "equiStatique"
            "COURSE" -> "course"
            "DEBOUT" -> "debout"
            else -> {
                variants.forEach { tag(it) }
                return
            }
        }
        val conditions = mutableListOf<String>()
        variants.forEach { tag ->
            val value = if (tag.endsWith("_O")) "O" else "N"
            conditions.add("$column = ?")
            // Args must be added in the same order as the "?" placeholders appear in the joined
            // WHERE text.
            args.add(value)
        }
        where.add("(${conditions.joinToString(" OR ")})")
    }

    /**
     * Each recognised tag maps to one of two kinds of clause: require, which insists the column
     * equals O, or excludeIfO, which rejects rows where it does.
     */
    private fun tag(tag: String): ExerciseQueryBuilder {
        // Unknown tags, including every _N tag here, add no condition.
        when (tag) {
            "EXCL_UPPER_D_PROX_O" -> excludeIfO("impliqueBrasDProx")
            "EQUI_2_PIEDS_O" -> require("equi2Pieds")
            "EQUI_2_PIEDS_JOINTS_O" -> require("equi2PiedsJoints")
            "EXCL_UPPER_G_DIST_O" -> excludeIfO("impliqueBrasGDist")
            "EXCL_UPPER_G_PROX_O" -> excludeIfO("impliqueBrasGProx")
            "EXCL_LOWER_D_DIST_O" -> excludeIfO("impliqueMbinfDDist")
            "EXCL_COUP_O" -> excludeIfO("impliqueCou")
            "EXCL_LOWER_D_PROX_O" -> excludeIfO("impliqueMbinfDProx")
            "EQUI_1_PIED_O" -> require("equi1Pied")
            "RENFO_AXIAL_O" -> require("renfoAxial")
            "EXCL_BUSTE_O" -> excludeIfO("impliqueBuste")
            "EXCL_LOWER_G_DIST_O" -> excludeIfO("impliqueMbinfGDist")
            "EXCL_LOWER_G_PROX_O" -> excludeIfO("impliqueMbinfGProx")
            "EQUI_STATIQUE_O" -> require("equiStatique")
            "EXCL_UPPER_D_DIST_O" -> excludeIfO("impliqueBrasDDist")
            "EQUILIBRE_O" -> require("equilibre")
        }
        return this
    }

    /**
     * The value is bound as an argument rather than inlined, so a call such as
     * require("equi1Pied") adds "equi1Pied = ?" and the arg "O".
     */
    private fun require(column: String, value: String = "O"): ExerciseQueryBuilder {
        where.add("$column = ?")
        args.add(value)
        return this
    }

    private fun excludeIfO(column: String): ExerciseQueryBuilder {
        where.add("($column IS NULL OR $column <> 'O')")
        return this
    }

    private fun excludeIfN(column: String): ExerciseQueryBuilder {
        where.add("($column IS NULL OR $column <> 'N')")
        return this
    }

    private fun build(): SupportSQLiteQuery {
        val base = StringBuilder("SELECT * FROM physical_activity_demo_exercises")
        // No conditions means every row is returned.
        if (where.isNotEmpty()) {
            base.append(" WHERE ").append(where.joinToString(" AND "))
        }
        // The args array is bound by position to the placeholders in the joined text.
        return SimpleSQLiteQuery(base.toString(), args.toTypedArray())
    }

    companion object {

        /**
         * For example, ["EXCL_BUSTE_O"] yields "... WHERE (impliqueBuste IS NULL OR impliqueBuste
         * <> 'O')" with no args.
         */
        fun buildQuery(tags: List<String>): SupportSQLiteQuery {
            // A fresh builder per call keeps clauses and args from earlier queries out.
            val builder = ExerciseQueryBuilder(tags)
            builder.processTags(tags)
            return builder.build()
        }
    }
}
