/*
 * Room entity for the nurses table; IndicationWithNurseAndSessions links an indication to one row
 * here by matching its nurseId against id.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "nurses"
)
data class NurseEntity(
    @PrimaryKey val id: Int,
    val gender: String,
    val name: String,
    val imageUrl: String,
    val description: String,
    val status: String,
    val languageId: Int,
    val avatarImageUrl: String,
    val nursetts: String?,
    val bigImageUrl: String?,
)
