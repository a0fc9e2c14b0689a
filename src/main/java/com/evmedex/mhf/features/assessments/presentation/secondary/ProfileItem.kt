/*
 * Value holder pairing a number with two Int resource IDs for title and description.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary

data class ProfileItem(val number: Int, val titleResId: Int, val descriptionResId: Int)
