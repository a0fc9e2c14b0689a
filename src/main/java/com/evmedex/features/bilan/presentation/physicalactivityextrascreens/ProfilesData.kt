/*
 * Supplies the content for a profile screen: given an answer identifier string, it returns a
 * heading string resource id together with an ordered list of numbered items, each carrying a
 * title and a description string resource id. The item lists are private, built once when the
 * object is first used, and reached only through getProfileFor, which picks one by exact string
 * match. Nothing here is text: callers receive resource ids and must resolve them against the
 * resources of the imported desingsystem module, so renaming a resource there breaks compilation
 * here.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import com.evmedex.core.desingsystem.R

/**
 * A singleton with no mutable state: every field is a read-only val, so repeated calls hand back
 * the same list instances rather than fresh copies, and every caller sees identical data.
 */
object ProfilesData {

    /**
     * Each ProfileItem is built from a position number followed by a title id and a description
     * id. The number runs 1 to 10 and matches the index in both resource names, so inserting or
     * reordering an entry means renumbering by hand to keep them in step. The list order is the
     * order callers receive.
     */
    private val fatigueProfile = listOf(
        ProfileItem(1, R.string.fatigue_item_1_title, R.string.fatigue_item_1_description),
        ProfileItem(2, R.string.fatigue_item_2_title, R.string.fatigue_item_2_description),
        ProfileItem(3, R.string.fatigue_item_3_title, R.string.fatigue_item_3_description),
        ProfileItem(4, R.string.fatigue_item_4_title, R.string.fatigue_item_4_description),
        ProfileItem(5, R.string.fatigue_item_5_title, R.string.fatigue_item_5_description),
        ProfileItem(6, R.string.fatigue_item_6_title, R.string.fatigue_item_6_description),
        ProfileItem(7, R.string.fatigue_item_7_title, R.string.fatigue_item_7_description),
        ProfileItem(8, R.string.fatigue_item_8_title, R.string.fatigue_item_8_description),
        ProfileItem(9, R.string.fatigue_item_9_title, R.string.fatigue_item_9_description),
        ProfileItem(10, R.string.fatigue_item_10_title, R.string.fatigue_item_10_description)
    )

    /**
     * Returned for PROFILE_PRESSE together with the time heading; the list name and resource
     * prefix differ from the answer key, so search by the key when tracing which list a screen
     * shows.
     */
    private val timeProfile = listOf(
        ProfileItem(1, R.string.time_item_1_title, R.string.time_item_1_description),
        ProfileItem(2, R.string.time_item_2_title, R.string.time_item_2_description),
        ProfileItem(3, R.string.time_item_3_title, R.string.time_item_3_description),
        ProfileItem(4, R.string.time_item_4_title, R.string.time_item_4_description),
        ProfileItem(5, R.string.time_item_5_title, R.string.time_item_5_description),
        ProfileItem(6, R.string.time_item_6_title, R.string.time_item_6_description),
        ProfileItem(7, R.string.time_item_7_title, R.string.time_item_7_description),
        ProfileItem(8, R.string.time_item_8_title, R.string.time_item_8_description),
        ProfileItem(9, R.string.time_item_9_title, R.string.time_item_9_description),
        ProfileItem(10, R.string.time_item_10_title, R.string.time_item_10_description)
    )

    /**
     * Returned for PROFILE_METEO_SENSIBLE with the weather heading; it has the same ten-entry,
     * 1-to-10 shape as the fatigue list.
     */
    private val weatherProfile = listOf(
        ProfileItem(1, R.string.weather_item_1_title, R.string.weather_item_1_description),
        ProfileItem(2, R.string.weather_item_2_title, R.string.weather_item_2_description),
        ProfileItem(3, R.string.weather_item_3_title, R.string.weather_item_3_description),
        ProfileItem(4, R.string.weather_item_4_title, R.string.weather_item_4_description),
        ProfileItem(5, R.string.weather_item_5_title, R.string.weather_item_5_description),
        ProfileItem(6, R.string.weather_item_6_title, R.string.weather_item_6_description),
        ProfileItem(7, R.string.weather_item_7_title, R.string.weather_item_7_description),
        ProfileItem(8, R.string.weather_item_8_title, R.string.weather_item_8_description),
        ProfileItem(9, R.string.weather_item_9_title, R.string.weather_item_9_description),
        ProfileItem(10, R.string.weather_item_10_title, R.string.weather_item_10_description)
    )

    /**
     * Shared by two answer keys, PROFILE_MOBILITE_REDUITE and PROFILE_MOBILITE_REDUITE_2, which
     * both get this list and the same profile_4_5 heading; an edit here changes what both keys
     * show.
     */
    private val mobilityProfile = listOf(
        ProfileItem(1, R.string.mobility_item_1_title, R.string.mobility_item_1_description),
        ProfileItem(2, R.string.mobility_item_2_title, R.string.mobility_item_2_description),
        ProfileItem(3, R.string.mobility_item_3_title, R.string.mobility_item_3_description),
        ProfileItem(4, R.string.mobility_item_4_title, R.string.mobility_item_4_description),
        ProfileItem(5, R.string.mobility_item_5_title, R.string.mobility_item_5_description),
        ProfileItem(6, R.string.mobility_item_6_title, R.string.mobility_item_6_description),
        ProfileItem(7, R.string.mobility_item_7_title, R.string.mobility_item_7_description),
        ProfileItem(8, R.string.mobility_item_8_title, R.string.mobility_item_8_description),
        ProfileItem(9, R.string.mobility_item_9_title, R.string.mobility_item_9_description),
        ProfileItem(10, R.string.mobility_item_10_title, R.string.mobility_item_10_description)
    )

    /**
     * Returned for PROFILE_DEPENDANT with the dependant heading.
     */
    private val dependantProfile = listOf(
        ProfileItem(1, R.string.dependant_item_1_title, R.string.dependant_item_1_description),
        ProfileItem(2, R.string.dependant_item_2_title, R.string.dependant_item_2_description),
        ProfileItem(3, R.string.dependant_item_3_title, R.string.dependant_item_3_description),
        ProfileItem(4, R.string.dependant_item_4_title, R.string.dependant_item_4_description),
        ProfileItem(5, R.string.dependant_item_5_title, R.string.dependant_item_5_description),
        ProfileItem(6, R.string.dependant_item_6_title, R.string.dependant_item_6_description),
        ProfileItem(7, R.string.dependant_item_7_title, R.string.dependant_item_7_description),
        ProfileItem(8, R.string.dependant_item_8_title, R.string.dependant_item_8_description),
        ProfileItem(9, R.string.dependant_item_9_title, R.string.dependant_item_9_description),
        ProfileItem(10, R.string.dependant_item_10_title, R.string.dependant_item_10_description)
    )

    /**
     * Returned for PROFILE_BUDGET_SERRE with the budget heading.
     */
    private val budgetProfile = listOf(
        ProfileItem(1, R.string.budget_item_1_title, R.string.budget_item_1_description),
        ProfileItem(2, R.string.budget_item_2_title, R.string.budget_item_2_description),
        ProfileItem(3, R.string.budget_item_3_title, R.string.budget_item_3_description),
        ProfileItem(4, R.string.budget_item_4_title, R.string.budget_item_4_description),
        ProfileItem(5, R.string.budget_item_5_title, R.string.budget_item_5_description),
        ProfileItem(6, R.string.budget_item_6_title, R.string.budget_item_6_description),
        ProfileItem(7, R.string.budget_item_7_title, R.string.budget_item_7_description),
        ProfileItem(8, R.string.budget_item_8_title, R.string.budget_item_8_description),
        ProfileItem(9, R.string.budget_item_9_title, R.string.budget_item_9_description),
        ProfileItem(10, R.string.budget_item_10_title, R.string.budget_item_10_description)
    )

    /**
     * Returned for PROFILE_PERDU; its heading and resources use the knowledge prefix rather than
     * the key's wording.
     */
    private val knowledgeProfile = listOf(
        ProfileItem(1, R.string.knowledge_item_1_title, R.string.knowledge_item_1_description),
        ProfileItem(2, R.string.knowledge_item_2_title, R.string.knowledge_item_2_description),
        ProfileItem(3, R.string.knowledge_item_3_title, R.string.knowledge_item_3_description),
        ProfileItem(4, R.string.knowledge_item_4_title, R.string.knowledge_item_4_description),
        ProfileItem(5, R.string.knowledge_item_5_title, R.string.knowledge_item_5_description),
        ProfileItem(6, R.string.knowledge_item_6_title, R.string.knowledge_item_6_description),
        ProfileItem(7, R.string.knowledge_item_7_title, R.string.knowledge_item_7_description),
        ProfileItem(8, R.string.knowledge_item_8_title, R.string.knowledge_item_8_description),
        ProfileItem(9, R.string.knowledge_item_9_title, R.string.knowledge_item_9_description),
        ProfileItem(10, R.string.knowledge_item_10_title, R.string.knowledge_item_10_description)
    )

    /**
     * Returned for PROFILE_CRAINTIF; its heading and resources use the injury prefix.
     */
    private val injuryProfile = listOf(
        ProfileItem(1, R.string.injury_item_1_title, R.string.injury_item_1_description),
        ProfileItem(2, R.string.injury_item_2_title, R.string.injury_item_2_description),
        ProfileItem(3, R.string.injury_item_3_title, R.string.injury_item_3_description),
        ProfileItem(4, R.string.injury_item_4_title, R.string.injury_item_4_description),
        ProfileItem(5, R.string.injury_item_5_title, R.string.injury_item_5_description),
        ProfileItem(6, R.string.injury_item_6_title, R.string.injury_item_6_description),
        ProfileItem(7, R.string.injury_item_7_title, R.string.injury_item_7_description),
        ProfileItem(8, R.string.injury_item_8_title, R.string.injury_item_8_description),
        ProfileItem(9, R.string.injury_item_9_title, R.string.injury_item_9_description),
        ProfileItem(10, R.string.injury_item_10_title, R.string.injury_item_10_description)
    )

    /**
     * Returns the heading resource id first and the item list second. For example,
     * getProfileFor("PROFILE_FATIGUE") gives (R.string.profile_1_fatigue_title, fatigueProfile), a
     * list of ten items numbered 1 to 10. By contrast, getProfileFor("PROFILE_OTHER") gives
     * (R.string.profile_general_advice_title, an empty list), so a caller must handle zero items
     * rather than assume ten.
     */
    fun getProfileFor(answerId: String): Pair<Int, List<ProfileItem>> {
        // The match uses String equality, so it is case-sensitive and whitespace counts:
        // "profile_fatigue" or "PROFILE_FATIGUE " falls through to the else branch. Adding a
        // profile needs both a new list above and a new branch here; otherwise the key silently
        // gets the general-advice heading with no items.
        return when (answerId) {
            "PROFILE_FATIGUE" -> R.string.profile_1_fatigue_title to fatigueProfile
            "PROFILE_PRESSE" -> R.string.profile_2_time_title to timeProfile
            "PROFILE_METEO_SENSIBLE" -> R.string.profile_3_weather_title to weatherProfile
            "PROFILE_MOBILITE_REDUITE" -> R.string.profile_4_5_mobility_title to mobilityProfile
            "PROFILE_MOBILITE_REDUITE_2" -> R.string.profile_4_5_mobility_title to mobilityProfile
            "PROFILE_DEPENDANT" -> R.string.profile_6_dependant_title to dependantProfile
            "PROFILE_BUDGET_SERRE" -> R.string.profile_7_budget_title to budgetProfile
            "PROFILE_PERDU" -> R.string.profile_8_knowledge_title to knowledgeProfile
            "PROFILE_CRAINTIF" -> R.string.profile_9_injury_title to injuryProfile
            else -> R.string.profile_general_advice_title to emptyList()
        }
    }
}
