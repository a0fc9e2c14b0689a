/*
 * Room row for elearning_contents; ElearningEntityWithTranslation joins titleKey to translation
 * rows by messageKey, and profilExceptional may be null.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "elearning_contents")
data class ElearningEntity(
    @PrimaryKey
    val id: Int,
    val titleKey: String,
    val descriptionKey: String,
    val link: String,
    val imageUrl: String,
    val languageId: String,
    val axe: String,
    val profilExceptional: String?
)
