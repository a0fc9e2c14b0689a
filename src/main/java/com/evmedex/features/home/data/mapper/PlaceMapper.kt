package com.evmedex.features.home.data.mapper

import com.evmedex.features.home.data.remote.dto.PlaceCategoryDto
import com.evmedex.features.home.data.remote.dto.PlaceDetailsDtoResponse
import com.evmedex.features.home.data.remote.dto.PlacesDtoResponse
import com.evmedex.features.home.domain.model.ContactInfo
import com.evmedex.features.home.domain.model.Place
import com.evmedex.features.home.domain.model.PlaceCategory

/**
 * List responses have no description or contact data, so those get empty defaults. A null
 * placeName becomes an empty string.
 */
fun PlacesDtoResponse.toDomain(): Place {
    return Place(
        cardId = cardId,
        name = name,
        longitude = longitude,
        latitude = latitude,
        city = city,
        province = province,
        placeName = placeName ?: "",
        provinceCode = provinceCode,
        description = "",
        contact = ContactInfo(),
        categories =  arrayCategories?.map { it.toDomain() }.orEmpty()

    )
}

/**
 * placeName, provinceCode and categories are not set here and take Place's defaults.
 */
fun PlaceDetailsDtoResponse.toDomain(): Place {
    return  Place(
        cardId = cardId,
        name = name,
        latitude = latitude,
        longitude = longitude,
        province = province,
        city = city,
        address = address,
        contact = ContactInfo(email, telephone, whatsapp, web),
        description = description
    )
}

/**
 * noTranslate passes through as the raw Int.
 */
fun PlaceCategoryDto.toDomain(): PlaceCategory {
    return PlaceCategory(
        cardCatId = cardCatId,
        name = name,
        noTranslate = noTranslate
    )
}
