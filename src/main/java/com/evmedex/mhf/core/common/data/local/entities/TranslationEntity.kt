/*
 * Room entity that maps a messageKey and an integer language code to its translated text. Because
 * id is nullable, passing null lets Room generate the id on insert.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translations")
data class TranslationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val messageKey: String,
    val translatedText: String,
    val language: Int
)
