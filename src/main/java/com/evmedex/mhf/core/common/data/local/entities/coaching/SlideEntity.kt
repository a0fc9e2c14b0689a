package com.evmedex.mhf.core.common.data.local.entities.coaching

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class representing a Slide in the local database.
 *
 * This class maps a single row in the db_slide table.
 *
 * @property id Unique identifier and primary key for the slide
 * @property templateId ID of the template used to display this slide
 * @property slideGroupId ID of the slide group this slide belongs to
 * @property expressionLiteralId ID of the text content of this slide
 * @property slideName Identifying name of the slide
 * @property title Title of the slide
 * @property score Score value associated with this slide
 */
@Entity(tableName = "db_slide")
data class SlideEntity(
    @PrimaryKey
    val id: Int,
    val templateId: Int,
    val slideGroupId: Int?,
    val expressionLiteralId: Int?,
    val slideName: String?,
    val title: String?,
    val score: Int
)
