/*
 * Bundles a component with its message, video, button and survey payload rows as lists.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

data class ComponentWithPayload(
    val component: ComponentEntity,

    val messages: List<MessageWithTranslation>,

    val videos: List<VideoEntity>,

    val buttons: List<ButtonEntity>,

    val surveys: List<SurveyEntity>
)
