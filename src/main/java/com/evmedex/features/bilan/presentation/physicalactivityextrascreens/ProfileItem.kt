package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

// Data class pour représenter chaque item du profil
data class ProfileItem(
    val number: Int,
    val titleResId: Int,
    val descriptionResId: Int
)
