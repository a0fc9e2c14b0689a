/*
 * Holds one user's profile as an immutable value object, with every property given a default so an
 * instance can be built from partial data.
 */
package com.evmedex.common.domain.models

/**
 * Because each parameter has a default, User() gives id 0, false flags, empty lists and null
 * elsewhere. As a data class, equality and copy() cover all these properties.
 */
data class User(
    val id: Int = 0,
    val email: String? = null,
    val gender: String? = null,
    val age: Int = 0,
    val nurseId: Int? = null,
    val startedAt: String? = null,
    val hasAccepted: Boolean = false,
    val totalExperience: Int = 0,
    val height: Double? = null,
    val weight: Double? = null,
    val hasSeenElearning: Boolean = false,
    val healthStatus: String? = null,
    val chosenModule: String? = null,
    val recommendedModule: String? = null,
    val isPregnant: Boolean = false,
    val isSedentaire: Int = 0,
    val physicalActivityFilter: List<String> = emptyList(),
    val notificationFilter: List<String> = emptyList(),
    val physicalProfileFilters: List<String> = emptyList(),
    val physicalActivityGoal: Double? = null,
    val physicalHealthStatus: String? = null,
    val createdAt: String? = null,
)
