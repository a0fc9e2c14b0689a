/*
 * Sealed outcomes of finishing a bilan run. Every variant except PrimaryDone carries the category
 * type and id, and FollowUpDone also flags moving on to the secondary flow.
 */
package com.evmedex.features.bilan.presentation

sealed class BilanCompletion {

  data object PrimaryDone : BilanCompletion()

  data class SecondaryDone(
    val categoryType: String,
    val categoryId: Long,
  ) : BilanCompletion()

  data class FollowUpDone(
    val categoryType: String,
    val categoryId: Long,
    val navigateToSecondary: Boolean,
  ) : BilanCompletion()

  data class SatisfactionDone(
    val categoryType: String,
    val categoryId: Long,
  ) : BilanCompletion()
}
