/*
 * Defines the Room row for a physical activity, filled from JSON where Gson reads coef,
 * timesPerWeek and key into met, score and keyName; keyName and activityDescriptionKey are the
 * columns that translation rows are joined on.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.json.JsonNames

@Entity(tableName = "physical_activities")
data class PhysicalActivityEntity(
    @PrimaryKey val id: Int,

    @JsonNames("alias")
    val name: String,

    @SerializedName("coef")
    val met: Float,

    @SerializedName("timesPerWeek")
    val score: Int,

    @SerializedName("key")
    val keyName: String,
    @JsonNames("activity_category_id") val categoryId: Int,
    @JsonNames("activity_icon", "icon") val activityIcon: String,
    @JsonNames("activity_image", "activity_image_path") val activityImage: String?,
    @JsonNames("activity_description_key") val activityDescriptionKey: String?,
    @JsonNames("activity_file_video") val activityVideo: String?
)
