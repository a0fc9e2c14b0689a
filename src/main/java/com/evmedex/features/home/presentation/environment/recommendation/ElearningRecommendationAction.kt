/*
 * Closed set of user intents the recommendation screen sends to onAction.
 */
package com.evmedex.features.home.presentation.environment.recommendation

sealed class ElearningRecommendationAction {
    data object OnBackClick: ElearningRecommendationAction()
    data object SetSeenElearning: ElearningRecommendationAction()
}
