package com.evmedex.mhf

/**
 * Events that can be triggered from the Main screen UI.
 */
sealed interface MainEvents {
    data object DownloadNewContent : MainEvents
    data object DismissNewContent : MainEvents
    /**
     * The target is a raw string path, so routes aren't checked at compile time.
     */
    data class Navigate(val path: String) : MainEvents
    data class DismissCapsulePopup(val id: Int) : MainEvents
    data object DismissSatisfaction : MainEvents
    data object RemindMeSatisfaction : MainEvents

    data class ShowPopup(val message: String) : MainEvents
}
