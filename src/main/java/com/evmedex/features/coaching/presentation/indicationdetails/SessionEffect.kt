/*
 * Closed set of one-off actions: play a video, jump to a slide, open a feature, or show a toast.
 */
package com.evmedex.features.coaching.presentation.indicationdetails

sealed interface SessionEffect {
    data class PlayVideo(val videoId: Int, val url: String, val autoplay: Boolean): SessionEffect
    data class JumpToSlide(val slideId: Int): SessionEffect
    data class NavigateToFeature(val featureId: Int): SessionEffect
    data class Toast(val msg: String): SessionEffect
}
