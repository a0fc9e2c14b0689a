/*
 * Implements the e-learning lookup by passing each request unchanged to the ElearningDao that
 * Dagger injects.
 */
package com.evmedex.features.home.data.datasource.impl

import com.evmedex.features.home.data.datasource.ELearningDatasource
import com.evmedex.mhf.core.common.data.local.dao.ElearningDao
import com.evmedex.mhf.core.common.data.local.entities.ElearningEntityWithTranslation

import javax.inject.Inject

class ELearningDatasourceImpl @Inject constructor( val elearningDao: ElearningDao): ELearningDatasource {

    override suspend fun getElearningByAxe(
        axe: String,
        nutritionProfil: String,
        languageId: Int,
    ): List<ElearningEntityWithTranslation>  {
        // No filtering, mapping or error handling happens here, so the result list, whether empty
        // or not, and any exception come straight from the DAO query.
        return elearningDao.getElearningByAxe(axe, nutritionProfil, languageId)
    }
}
