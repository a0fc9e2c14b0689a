/*
 * Models a history entry as one of two variants, so an exhaustive when over BilanHistory must
 * handle both; each variant exposes the shared dateMillis next to its own date string.
 */
package com.evmedex.common.domain.models.bilan

sealed interface BilanHistory {
   /**
    * Required by every variant, letting mixed entries be compared by time as a Long.
    */
   val dateMillis: Long
   data class InitialDay(
      override val dateMillis: Long,
      val date: String,
      val sleepScore: Int?,
      val nutritionScore: Int?,
      val physicalActivityScore: Int?,
      val stressScore: Int?,
      val categories: List<BilanCategory>,
      val progressIds: List<String>
   ) : BilanHistory
   /**
    * Unlike InitialDay, ties exactly one category and one progressId to a required score; the six
    * questionnaire scores default to null, so they can be omitted at construction.
    */
   data class Secondary(
      override val dateMillis: Long,
      val date: String,
      val category: BilanCategory,
      val score: Int,
      val sarcfScore: Int? = null,
      val scoffScore: Int? = null,
      val mustScore: Int? = null,
      val pymsScore: Int? = null,
      val pssScore: Int? = null,
      val psqiScore: Int? = null,
      val progressId: String
   ) : BilanHistory
}
