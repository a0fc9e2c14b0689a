/*
 * One logged activity session with duration, optional calories and goals, weight and the activity
 * done.
 */
package com.evmedex.features.physicalactivity.domain.model

data class PhysicalActivityHistory(
    val id: String = java.util.UUID.randomUUID().toString(),
    var calories: Int? = null,
    val duration: Int = 0,
    val source: Int = 10,
    val goalCalories: Int? = null,
    val goalDuration: Int? = null,
    val weight: Int = 50,
    val physicalActivity: PhysicalActivity? = null,
    val date: Long = java.util.Date().time,
)
