/*
 * Holds a user's profile, with body measurements, health status, module choices and filter
 * strings, as one request body that kotlinx.serialization turns into JSON. @SerialName gives most
 * properties snake_case keys.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Yes/no flags travel as Int, not Boolean. lastConnection defaults to epoch milliseconds read once
 * at construction. Whether defaulted fields reach the JSON depends on the Json instance's
 * encodeDefaults setting.
 */
@Serializable
data class UserDetailsRequest(
    val gender: String,
    @SerialName("is_pregnant")
    val isPregnant: Int,
    @SerialName("is_sedentaire")
    val isSedentaire: Int,
    val weight: Double,
    val height: Double,
    @SerialName("health_status")
    val healthStatus: String,
    @SerialName("has_seen_e_learning")
    val hasSeenElearning: Int,
    @SerialName("total_experience")
    val totalExperience: Int = 0,
    @SerialName("chosen_module")
    val chosenModule: String,
    @SerialName("recommended_module")
    val recommendedModule: String,
    @SerialName("language_id")
    val languageId: Int,
    @SerialName("physical_activity_goal")
    val physicalActivityGoal: Double,
    @SerialName("physical_activity_filter")
    val physicalActivityFilter: String,
    @SerialName("notification_filter")
    val notificationFilter: String,
    @SerialName("physical_health_status")
    val physicalHealthStatus: String,
    @SerialName("physical_profile_filters")
    val physicalProfileFilters: String,
    @SerialName("last_connection")
    val lastConnection: Long = System.currentTimeMillis()
)
