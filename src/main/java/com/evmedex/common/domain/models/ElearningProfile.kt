/*
 * Seven profile values; ELearning.profilExceptional holds one of these, or null.
 */
package com.evmedex.common.domain.models

enum class ElearningProfile {
    ENCEINTE,
    SAINE,
    HYPO,
    DYS,
    FORTIF,
    FICHE,
    RECETTE,
}
