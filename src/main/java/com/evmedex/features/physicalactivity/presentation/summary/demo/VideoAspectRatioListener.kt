/*
 * Player listener that stores the on-screen aspect ratio of each new video size in shared Compose
 * state.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

internal class VideoAspectRatioListener(
    private val aspectRatio: MutableState<Float>,
) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // A zero height, as in an unknown size, is skipped, which avoids dividing by zero and
        // keeps the previous ratio.
        if (videoSize.height > 0) {
            // Non-square pixels stretch the displayed width; fall back to square pixels when unknown.
            val pixelRatio =
                if (videoSize.pixelWidthHeightRatio > 0f) {
                    videoSize.pixelWidthHeightRatio
                } else {
                    1f
                }
            // Example: 1440x1080 with a pixel ratio of 4/3 gives 1920/1080, about 1.78.
            aspectRatio.value = (videoSize.width * pixelRatio) / videoSize.height
        }
    }
}
