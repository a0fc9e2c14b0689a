/*
 * Holds dashboard state as an immutable data class; every field is nullable and defaults to null,
 * so DashboardState() starts fully unset.
 */
package com.evmedex.features.home.presentation.dashboad

import com.evmedex.common.domain.models.User

data class DashboardState (
    val currentDay : Int? = null,
    val isCompletedCycle: Boolean? = null,
    val showDialog: Boolean? = null,
    val showSuccessDialog: Boolean? = null,
    val user : User? = null,
    val isSessionExpired : Boolean? = null
)
