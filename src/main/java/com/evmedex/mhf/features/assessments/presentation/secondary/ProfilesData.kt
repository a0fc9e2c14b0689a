/*
 * Maps an answer identifier to a titled list of advice items. Everything is expressed as string
 * resource ids from the design system module rather than as text, so callers resolve the words
 * against the current locale. Eight private lists each hold ten entries numbered 1 to 10, and they
 * are built once, when the object is first accessed. getProfileFor is the only public entry point:
 * it matches the answer id exactly and returns a title id paired with one of those lists, so every
 * caller shares the same list instances. Ids it does not recognise yield a general advice title
 * with no items.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary

import com.evmedex.core.desingsystem.R

/**
 * Holds no mutable state, so there is no required call order, and the same answer id always
 * produces the same title and the same list instance.
 */
object ProfilesData {

    /**
     * Each entry pairs a number with a title resource and a description resource, and the number
     * equals the digit in its resource names. The numbers follow list order, so index 0 holds item
     * 1 and index 9 holds item 10.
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
     * Returned only for "physical_activity_3_time", together with the profile_2 title; it has the
     * same ten-entry layout as the fatigue list.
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
     * Returned only for "physical_activity_3_weather", under the profile_3 title resource.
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
     * The only list reached by two answers, "physical_activity_3_home" and
     * "physical_activity_3_complicated". Both answers also share the profile_4_5 title, so any
     * edit here changes what both answers show.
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
     * Reached through the answer id ending in "_depend", which is a shorter spelling than the
     * "dependant" used in this list's resource names.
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
     * Reached through the answer id ending in "_cost", although the list and its title resources
     * use the word budget.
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
     * Returned for "physical_activity_3_knowledge", paired with the profile_8 title.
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
     * Returned for "physical_activity_3_injury", paired with the profile_9 title.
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
     * A válaszhoz tartozó profil címét és elemeit adja vissza; ismeretlen válasznál az általános tanács címét üres listával.
     */
    fun getProfileFor(answerId: String): Pair<Int, List<ProfileItem>> {
        // Matching is exact string equality, so a differently cased or padded id falls through to
        // the fallback. Because every key is distinct, the order of the branches has no effect.
        // For example, "physical_activity_3_complicated" returns the profile_4_5 mobility title
        // with mobilityProfile, the same pair returned for "_home". Any other id returns the
        // general advice title with emptyList(), so a caller that renders the items shows the
        // title alone.
        return when (answerId) {
            "physical_activity_3_depend" -> R.string.profile_6_dependant_title to dependantProfile
            "physical_activity_3_injury" -> R.string.profile_9_injury_title to injuryProfile
            "physical_activity_3_fatigue" -> R.string.profile_1_fatigue_title to fatigueProfile
            "physical_activity_3_knowledge" -> R.string.profile_8_knowledge_title to knowledgeProfile
            "physical_activity_3_cost" -> R.string.profile_7_budget_title to budgetProfile
            "physical_activity_3_home" -> R.string.profile_4_5_mobility_title to mobilityProfile
            "physical_activity_3_time" -> R.string.profile_2_time_title to timeProfile
            "physical_activity_3_complicated" -> R.string.profile_4_5_mobility_title to mobilityProfile
            "physical_activity_3_weather" -> R.string.profile_3_weather_title to weatherProfile

            else -> R.string.profile_general_advice_title to emptyList()
        }
    }
}
