/*
 * Holds a user record decoded from a remote JSON payload, with some keys renamed from snake_case
 * through SerialName, and converts it into the local UserEntity through toUserEntity.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except age has a default, so a payload without age fails to decode, while other
 * missing keys fall back to null or zero.
 */
@Serializable
data class UserResponse(
   val id: Int = 0,
   @SerialName("email_address")
   val email: String? = null,
   val gender: String? = null,
   val age: Int,
   @SerialName("total_experience")
   val totalExperience: Int = 0,
   val height: Double? = null,
   val weight: Double? = null,
   @SerialName("health_status")
   val healthStatus: String? = null,
   @SerialName("is_pregnant")
   val isPregnant: Int? = null,
   @SerialName("is_sedentaire")
   val isSedentaire: Int? = null,
   val created_at: String? = null,
   val physicalActivityFilter: String? = null,
   val notificationFilter: String? = null,
   val physicalProfileFilters: String? = null,
   val chosen_module: String? = null,
   val recommended_module: String? = null,
   val physicalActivityGoal: Double? = null
) {
    /**
     * isPregnant becomes true only for 1, so null, 0 or 2 all give false. A null isSedentaire
     * becomes 0, a null created_at becomes an empty string, and the other fields are copied
     * unchanged.
     */
    fun toUserEntity() = UserEntity(
        id = id,
        email = email,
        gender = gender,
        age = age,
        totalExperience = totalExperience,
        height = height,
        weight = weight,
        healthStatus = healthStatus,
        isPregnant = isPregnant == 1,
        isSedentaire = isSedentaire ?: 0,
        physicalActivityFilter = physicalActivityFilter,
        notificationFilter = notificationFilter,
        physicalProfileFilters = physicalProfileFilters,
        chosen_module = chosen_module,
        recommended_module = recommended_module,
        physicalActivityGoal = physicalActivityGoal,
        created_at = created_at ?: ""
    )
}
