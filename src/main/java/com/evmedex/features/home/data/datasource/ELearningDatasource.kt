/*
 * Declares the lookup for e-learning entries with translations, filtered by axe, nutrition profile
 * and language id.
 */
package com.evmedex.features.home.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.ElearningEntityWithTranslation

interface ELearningDatasource {
    suspend fun getElearningByAxe(axe: String,   nutritionProfil:String, languageId: Int): List<ElearningEntityWithTranslation>
}
