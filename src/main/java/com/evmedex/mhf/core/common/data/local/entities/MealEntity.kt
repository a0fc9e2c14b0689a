/*
 * Plain meal record with no Room annotations, holding createdAt and updatedAt as raw strings.
 */
package com.evmedex.mhf.core.common.data.local.entities

data class MealEntity(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val status: String,
    val createdAt: String,
    val updatedAt: String,
    val languageId: Int
)
