/*
 * Describes one e-learning item by title, image and video links, axis and an optional profile.
 */
package com.evmedex.common.domain.models

data class ELearning(
    val title: String,
    val imageLink: String,
    val videoLink: String,
    val profilExceptional: ElearningProfile?,
    val axe: ELearningAxe
)
