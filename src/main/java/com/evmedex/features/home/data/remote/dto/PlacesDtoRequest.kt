/*
 * Serializable payload pairing an integer limit with a list of category ids.
 */
package com.evmedex.features.home.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the id list is renamed on the wire, to categories_id_list.
 */
@Serializable
data class PlacesDtoRequest(
    val limit: Int,
    @SerialName("categories_id_list")
    val categoriesIdList: List<Int>
)
