/*
 * Copies a network DBVersionDto field by field into the domain DBVersion, with no conversion.
 */
package com.evmedex.mhf.core.common.data.mapper

import com.evmedex.common.domain.models.DBVersion
import com.evmedex.mhf.core.common.data.remote.dto.DBVersionDto

fun DBVersionDto.asDomain(): DBVersion = DBVersion(
    id = id,
    code = code,
    createdAt = createdAt,
    updatedAt = updatedAt,
    languageId = languageId
)
