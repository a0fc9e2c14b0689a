/*
 * Room table named after the class, where an id left at 0 is generated on insert.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BeverageEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name:String,
    val quantity:Int,
    val order:Int
)
