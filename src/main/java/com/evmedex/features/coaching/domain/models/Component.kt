/*
 * Models the kinds of coaching content as one sealed hierarchy, so an exhaustive when over
 * Component must handle all six subtypes.
 */
package com.evmedex.features.coaching.domain.models

/**
 * Each subtype fixes its order: FileLinks and HyperLinks share 0, then Video 1, Message 2, Survey
 * 3, Buttons 4.
 */
sealed class Component(open val order: Int) {
    data class Video(val id: Int, val url: String, val name: String, val script: String = "", val autoplay: Boolean = false ) : Component(1)
    data class FileLinks(val id: Int) : Component(0)
    data class HyperLinks(val id: Int) : Component(0)
    data class Message(val id: Int, val text: String?) :Component(2)
    data class Survey(
        val id: Int,
        val title: String,
        val surveyType: com.evmedex.features.coaching.domain.models.SurveyType,
        val questions: List<SurveyQuestion>
    ) : Component(3)
    data class Buttons(val id: Int, val actions: List<ButtonAction>) : Component(4)
}
