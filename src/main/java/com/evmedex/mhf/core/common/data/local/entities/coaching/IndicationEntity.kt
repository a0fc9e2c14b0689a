/*
 * Room entity for the indications table, with one row per indication keyed by id.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

/** DBのIndicateテーブル */
@Entity(
    tableName = "indications",
    )
/**
 * nurseId is nullable, so an indication may have no linked nurse row.
 */
data class IndicationEntity (
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String,
    val mainImgUrl: String?,
    val description: String,
    val date:String,
    val status: String,
    val languageId: Int,
    val nurseId: Int?,
    val indicIdentifier: String?,
)
