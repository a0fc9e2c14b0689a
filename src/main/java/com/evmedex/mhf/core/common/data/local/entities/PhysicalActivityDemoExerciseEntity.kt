/*
 * Maps one demo exercise row of a Room table, whose columns are mostly text flags, and derives
 * category checks from those flags. The category checks are true when any of their flag columns is
 * exactly "O". The isO and isN helpers test one column picked by a receiver lambda. isFavorite
 * defaults to false when it is not supplied.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id has no autoGenerate, so the caller supplies each row's id; nomVideo and nomAnimation are
 * the only nullable columns.
 */
@Entity(tableName = "physical_activity_demo_exercises")
data class PhysicalActivityDemoExerciseEntity(
    @PrimaryKey val id: Int,
    val titleFr: String,
    val performanceKeysFr: String,
    val nomVideo: String?,
    val nomAnimation: String?,
    val piscine: String,
    val debout: String,
    val exoActif: String,
    val poids: String,
    val renfoHaut: String,
    val renfoHautProx: String,
    val renfoHautDist: String,
    val brasAuDessusHorizontal: String,
    val renfoBas: String,
    val renfoBasProx: String,
    val renfoBasDist: String,
    val renfoAxial: String,
    val renfoAxialBuste: String,
    val renfoAxialCou: String,
    val flexionMbinfEnCharge: String,
    val course: String,
    val etirements: String,
    val respiration: String,
    val equilibre: String,
    val equiStatique: String,
    val equiDynamique: String,
    val equi2Pieds: String,
    val equi2PiedsJoints: String,
    val equi1Pied: String,
    val impliqueDeplacementDebout: String,
    val impliqueBrasGauche: String,
    val impliqueBrasGProx: String,
    val impliqueBrasGDist: String,
    val impliqueBrasDroit: String,
    val impliqueBrasDProx: String,
    val impliqueBrasDDist: String,
    val impliqueMbinfGProx: String,
    val impliqueMbinfGDist: String,
    val impliqueMbinfDProx: String,
    val impliqueMbinfDDist: String,
    val impliqueCou: String,
    val impliqueBuste: String,
    val isFavorite: Boolean = false
){
    // Flag columns hold "O" or "N"
    fun isReinforcement(): Boolean =
        renfoHaut == "O" || renfoHautProx == "O" || renfoHautDist == "O" ||
                renfoBas == "O" || renfoBasProx == "O" || renfoBasDist == "O" ||
                renfoAxial == "O" || renfoAxialBuste == "O" || renfoAxialCou == "O"

    /**
     * True if any of the six balance columns equals "O"; the match is case-sensitive, so "o" or "
     * O" counts as false.
     */
    fun isBalance(): Boolean =
        equilibre == "O" || equiStatique == "O" || equiDynamique == "O" ||
                equi2Pieds == "O" || equi2PiedsJoints == "O" || equi1Pied == "O"

    /**
     * Only the etirements column decides this, unlike the multi-column checks above.
     */
    fun isStretching(): Boolean =
        etirements == "O"
    /**
     * The selector picks which flag column to test, e.g. isO { piscine }.
     */
    fun isO(get: PhysicalActivityDemoExerciseEntity.() -> String) = get(this) == "O"
    /**
     * isN is not the negation of isO: any value other than "O" or "N" makes both return false.
     */
    fun isN(get: PhysicalActivityDemoExerciseEntity.() -> String) = get(this) == "N"
}
