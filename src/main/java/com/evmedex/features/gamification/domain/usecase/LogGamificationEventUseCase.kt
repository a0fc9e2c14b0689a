/*
 * Routes each gamification event to the handler for its category and passes along only the event's
 * inner action. Each branch matches one event type, so a matched event triggers one handler call,
 * and invoke suspends until that handler returns.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.GamificationEvent

import javax.inject.Inject

/**
 * All seven handlers are injected up front, so whatever provides this use case must be able to
 * build every one of them.
 */
class LogGamificationEventUseCase @Inject constructor(
    private val handleStressGamificationEventUseCase: HandleStressGamificationEventUseCase,
    private val handleSleepGamificationEventUseCase: HandleSleepGamificationEventUseCase,
    private val handleEngagementGamificationUseCase: HandleEngagementGamificationUseCase,
    private val handleNutritionGamificationEventUseCase: HandleNutritionGamificationEventUseCase,
    private val handlePhysicalActivityGamificationEventUseCase: HandlePhysicalActivityGamificationEventUseCase,
    private val handleAssessmentGamificationEventUseCase: HandleAssessmentGamificationEventUseCase,
    private val handleCapsuleGamificationEventUseCase: HandleCapsuleGamificationEventUseCase,
) {
    suspend operator fun invoke(event: GamificationEvent) {
        // Adding an event category needs both a branch here and a matching handler in the
        // constructor.
        when (event) {
            is GamificationEvent.StressEvent -> handleStressGamificationEventUseCase(event.action)
            is GamificationEvent.NutritionEvent -> handleNutritionGamificationEventUseCase(event.action)
            is GamificationEvent.AssessmentEvent -> handleAssessmentGamificationEventUseCase(event.action)
            is GamificationEvent.EngagementEvent -> handleEngagementGamificationUseCase(event.action)
            is GamificationEvent.SleepEvent -> handleSleepGamificationEventUseCase(event.action)
            is GamificationEvent.PhysicalActivityEvent -> handlePhysicalActivityGamificationEventUseCase(event.action)
            is GamificationEvent.CapsuleEvent -> handleCapsuleGamificationEventUseCase(event.action)
        }
    }
}
