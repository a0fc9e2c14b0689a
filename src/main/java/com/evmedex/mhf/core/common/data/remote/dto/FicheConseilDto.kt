/*
 * Describes one advice item in a remote JSON payload, decodes it through kotlinx.serialization,
 * and converts it into the local FicheConseilEntity for storage. The numbered vegetable and fruit
 * fields 1 to 4 follow the hiver, printemps, ete and automne JSON keys in that order.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.FicheConseilEntity
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The non-null properties have no default values, so decoding fails if the input lacks their keys.
 */
@Serializable
data class FicheConseilDto(
    val id: String,
    val type: String,
    @SerialName("title_key") val titleKey: String?,
    @SerialName("description_key") val descriptionKey: String,
    @SerialName("legume_saison_hiver_key") val legumes1: String?,
    @SerialName("legume_saison_printemps_key") val legumes2: String?,
    @SerialName("legume_saison_ete_key") val legumes3: String?,
    @SerialName("legume_saison_automne_key") val legumes4: String?,
    @SerialName("fruit_saison_hiver_key") val fruits1: String?,
    @SerialName("fruit_saison_printemps_key") val fruits2: String?,
    @SerialName("fruit_saison_ete_key") val fruits3: String?,
    @SerialName("fruit_saison_automne_key") val fruits4: String?,
    @SerialName("nutrition_profile_day_id") val dayId: String,
    @SerialName("component_order") val componentOrder: Int
) {
    /**
     * Copies each field one-to-one, keeping the 1 to 4 season numbering, so an item with an empty
     * id gets a different id on each call.
     */
    fun toEntity(): FicheConseilEntity {
        return FicheConseilEntity(
            // An empty id gets a freshly generated random one
            id = id.ifEmpty{ UUID.randomUUID().toString() },
            type = type,
            titleKey = titleKey,
            descriptionKey = descriptionKey,
            legumesSaison1 = legumes1,
            legumesSaison2 = legumes2,
            legumesSaison3 = legumes3,
            legumesSaison4 = legumes4,
            fruitsSaison1 = fruits1,
            fruitsSaison2 = fruits2,
            fruitsSaison3 = fruits3,
            fruitsSaison4 = fruits4,
            nutritionProfileDayId = dayId,
            componentOrder = componentOrder
        )
    }
}
