package com.evmedex.mhf.core.common.data.mapper

import com.evmedex.common.domain.models.User
import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import com.evmedex.mhf.core.common.data.remote.dto.UserDetailsRequest
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * created_at must match "yyyy-MM-dd HH:mm:ss" or parsing throws. It is read in the phone's time
 * zone, so startedAt depends on the device. Only physicalActivityFilter drops empty entries; an
 * empty stored string gives the other two filters one "" entry.
 */
fun UserEntity.toUser() = User(
    id = id,
    email = email,
    gender = gender,
    age = age,
    startedAt = LocalDateTime.parse(created_at, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        .atZone(ZoneId.systemDefault())   // prend le fuseau horaire du téléphone
        .toInstant()
        .toEpochMilli().toString(),
    totalExperience = totalExperience,
    height = height,
    weight = weight,
    healthStatus = healthStatus,
    chosenModule = chosen_module,
    recommendedModule = recommended_module,
    isPregnant = isPregnant,
    isSedentaire = isSedentaire,
    physicalActivityFilter = physicalActivityFilter?.split(",")?.filter { it.isNotEmpty() }?.map { it.trim() }
        ?: emptyList(),
    notificationFilter = notificationFilter?.split(",")?.map { it.trim() } ?: emptyList(),
    physicalProfileFilters = physicalProfileFilters?.split(",")?.map { it.trim() } ?: emptyList(),
    physicalActivityGoal = physicalActivityGoal,
    physicalHealthStatus = physicalHealthStatus,
    createdAt = created_at
)


/**
 * Nulls become "" or 0.0. sedentaire is 1 only when isSedentaire is 2 or more, so 1 gives 0.
 * Health statuses outside the four listed are sent as "UNKNOWN". languageId is 0 here; the
 * repository sets it from the current language.
 */
fun User.toRequest() = UserDetailsRequest(
    gender = gender ?: "",
    isPregnant = if (isPregnant) 1 else 0,
    isSedentaire = if (isSedentaire >= 2) 1 else 0,
    weight = weight ?: 0.0,
    height = height ?: 0.0,
    healthStatus = healthStatus ?: "",
    totalExperience = totalExperience,
    hasSeenElearning = if (hasSeenElearning) 1 else 0,
    chosenModule = chosenModule ?: "",
    languageId = 0,
    recommendedModule = recommendedModule ?: "",
    notificationFilter = notificationFilter.joinToString(","),
    physicalActivityFilter = physicalActivityFilter.joinToString(","),
    physicalProfileFilters = physicalProfileFilters.joinToString(","),
    physicalActivityGoal = physicalActivityGoal ?: 0.0,
    physicalHealthStatus = physicalHealthStatus
        ?.takeIf { it in setOf("TEMPORARILY", "UNKNOWN", "BAD", "GOOD") }
        ?: "UNKNOWN",
)

 /**
  * Lists are joined with ",", so an entry that contains a comma comes back split by toUser.
  */
 fun User.toEntity() = UserEntity(
    id = this.id,
    email = email,
    gender = gender,
    age = age,
    totalExperience = totalExperience,
    height = height,
    weight = weight,
    healthStatus = healthStatus,
    isPregnant = isPregnant,
    isSedentaire = isSedentaire,
    physicalActivityFilter = physicalActivityFilter.joinToString(","),
    notificationFilter = notificationFilter.joinToString(","),
    physicalProfileFilters = physicalProfileFilters.joinToString(","),
    chosen_module = chosenModule,
    recommended_module = recommendedModule,
    physicalActivityGoal = physicalActivityGoal,
    physicalHealthStatus = physicalHealthStatus,
    created_at = createdAt ?: ""
)
