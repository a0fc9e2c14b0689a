/*
 * Bundles a button with its redirect, video and session-end action rows as lists.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class ButtonWithAction(
    val button: ButtonEntity,

    val redirect: List<RedirectButtonWithTranslation>,

    val video: List<VideoButtonWithTranslation>,

    val sessionEnd: List<SessionEndButtonEntity>
)
