/*
 * Holds one progress record: a required overall score and four domain scores, six optional
 * questionnaire scores that default to null, a BilanStatus, and creation and update timestamps
 * stored as Long values.
 */
package com.evmedex.common.domain.models.bilan

import com.evmedex.features.bilan.domain.models.BilanStatus

data class BilanProgress(
   val id : String,
   val categoryId : Long,
   val score : Int,
   val sleepScore : Int,
   val stressScore : Int,
   val physicalActivityScore : Int,
   val nutritionScore : Int,

   val sarcfScore : Int? = null,
   val scoffScore : Int? = null,
   val mustScore : Int? = null,
   val pymsScore : Int? = null,
   val pssScore : Int? = null,
   val psqiScore : Int? = null,

   val status : BilanStatus,

   val createdAt: Long,
   val updatedAt: Long
)
