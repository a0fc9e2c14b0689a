/*
 * Video pop-up data, with a required url and type and an optional title defaulting to null.
 */
package com.evmedex.features.bilan.presentation

data class VideoPopup(
    val title: String? = null,
    val url: String,
    val type: VideoPopUpType
)
