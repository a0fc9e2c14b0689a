/*
 * Describes one user's stored profile as a Room table row, with demographics, body measures,
 * health flags, filter strings and module choices as columns.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    @PrimaryKey val id: Int=0,
    @ColumnInfo val email:String?=null ,
    @ColumnInfo val gender:String?=null,
    @ColumnInfo val age: Int,
    @ColumnInfo val totalExperience: Int =0,
    @ColumnInfo val height: Double?=null,
    @ColumnInfo val weight: Double?=null,
    @ColumnInfo val healthStatus:String?=null,
    @ColumnInfo val isPregnant:Boolean,
    @ColumnInfo val isSedentaire:Int,
    @ColumnInfo val physicalActivityFilter:String?=null,
    @ColumnInfo val notificationFilter:String?=null,
    @ColumnInfo val physicalProfileFilters:String?=null,
    @ColumnInfo val chosen_module :String?=null ,
    @ColumnInfo val recommended_module:String?=null,
    @ColumnInfo val physicalActivityGoal: Double? = null,
    @ColumnInfo val physicalHealthStatus: String? = null,
    @ColumnInfo val created_at: String
)
