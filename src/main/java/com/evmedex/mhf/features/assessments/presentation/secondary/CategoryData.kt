/*
 * Supplies a fixed, in-memory list of four UICategory entries for the secondary assessments. Each
 * entry pairs a display title and an upper-case type key with a design-system drawable, a
 * background colour and a destination route string. The list is built once, when the object is
 * first used, and is read through the categories getter in its declared order, so that order is
 * the order callers receive. Nothing here changes the entries at runtime.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary

import androidx.compose.ui.graphics.Color
import com.evmedex.core.desingsystem.R

/**
 * The type keys differ from the French titles and are not normalised here, so any match on type
 * must use them exactly as written.
 */
object CategoryData {
      /**
       * Each entry links its display text and colour to a category type and a survey identifier. All
       * four share the same name (the badge) and description.
       */
      private val Categories = listOf(
                    UICategory(
                          title = "Stress",
                          type = "STRESS",
                          name = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          logoResId = R.drawable.ic_sec_stress,
                          backgroundColor = Color(0xFF108A37),
                          destinationRoute = "stress_survey"
                    ),
                    UICategory(
                          title = "Activité Physique",
                          type = "ACTIVITE_PHYSIQUE",
                          name = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          logoResId = R.drawable.ic_sec_physical,
                          backgroundColor = Color(0xFFC70E5C),
                          destinationRoute = "AP_survey"
                    ),
                    UICategory(
                          title = "Sommeil",
                          type = "SOMMEIL",
                          name = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          logoResId = R.drawable.ic_sec_sleep,
                          backgroundColor = Color(0xFF67BEA4),
                          destinationRoute = "sleep_survey"
                    ),
                    UICategory(
                          title = "Nutrition",
                          type = "NUTRITION",
                          name = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          logoResId = R.drawable.ic_sec_nutrition,
                          backgroundColor = Color(0xFFF39F07),
                          destinationRoute = "nutrition_survey"
                    )

              )
    /**
     * The getter returns the same private list on every call; listOf gives a read-only List, so
     * callers cannot add or remove entries through it.
     */
    val categories get() = Categories

}
