package com.evmedex.mhf.features.assessments.presentation.secondary

import androidx.compose.ui.graphics.Color
import com.evmedex.core.desingsystem.R

object CategoryData {
      /**
       * Each entry links its display text and colour to a brand key and a survey identifier. All
       * four share the same badge and description.
       */
      private val Categories = listOf(
                    UICategory(
                          title = "Stress",
                          brand = "STRESS",
                          badge = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          icon = R.drawable.ic_sec_stress,
                          color = Color(0xFF108A37),
                          survey = "stress_survey"
                    ),
                    UICategory(
                          title = "Activité Physique",
                          brand = "ACTIVITE_PHYSIQUE",
                          badge = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          icon = R.drawable.ic_sec_physical,
                          color = Color(0xFFC70E5C),
                          survey = "AP_survey"
                    ),
                    UICategory(
                          title = "Sommeil",
                          brand = "SOMMEIL",
                          badge = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          icon = R.drawable.ic_sec_sleep,
                          color = Color(0xFF67BEA4),
                          survey = "sleep_survey"
                    ),
                    UICategory(
                          title = "Nutrition",
                          brand = "NUTRITION",
                          badge = "BILAN SECONDAIRE",
                          description = "Avant de poursuivre, nous avons besoin d'évaluer votre motivation.",
                          icon = R.drawable.ic_sec_nutrition,
                          color = Color(0xFFF39F07),
                          survey = "nutrition_survey"
                    )

              )
    val categories get() = Categories

}
