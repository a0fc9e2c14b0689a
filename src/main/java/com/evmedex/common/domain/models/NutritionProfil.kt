/*
 * Nutrition profiles, each carrying a string id that is not unique across entries.
 */
package com.evmedex.common.domain.models

enum class NutritionProfil(val id: String) {
    UNKNOWN(id = "0"),
    SAINE(id = "2"),
    HYPO(id = "3"),
    /**
     * DYS shares id "0" with UNKNOWN and FORTIF, so the id alone cannot tell these three apart.
     */
    DYS(id = "0"),
    FORTIF(id = "0"),
    SARCO(id = "1")
}
