package com.evmedex.mhf.designsystem.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text for the UI that is either already a string or a resource resolved when shown.
 */
sealed interface UiText {
    data class DynamicString(val value: String) : UiText

    class StringResource(
        @StringRes val id: Int,
        vararg val args: Any,
    ) : UiText

    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(id, *args)
        }
    }
}
