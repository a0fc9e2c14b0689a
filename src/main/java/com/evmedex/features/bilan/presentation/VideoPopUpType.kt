/*
 * Selects which kind of video pop-up a VideoPopup describes.
 */
package com.evmedex.features.bilan.presentation

enum class VideoPopUpType {
    DEFAULT,
    WITHPOPUPLOW,
}
