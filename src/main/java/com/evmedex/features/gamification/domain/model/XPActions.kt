/*
 * Fixed table of rewarded user actions, each carrying the experience points it is worth. The
 * entries are grouped by area of the app: connection, assessments, nutrition, stress, sleep,
 * physical activity, health training, recommendations and feedback.
 */
package com.evmedex.features.gamification.domain.model

/**
 * Each constant's points value is a non-negative whole number, from 5 up to 50.
 */
enum class XPActions(val points: Int) {
    // Daily connection
    FIRST_CONNECTION(10),
    DAILY_CONNECTION(5),
    STREAK_7_DAYS(20),
    RETURN_AFTER_INACTIVITY(15),

    // Assessments
    INITIAL_ASSESSMENT(30),
    SECONDARY_ASSESSMENT(40),
    FOLLOWUP_ASSESSMENT(50),
    FULL_CYCLE_ASSESSMENTS(50),

    // Nutrition
    FOOD_PHOTO(10),
    FOOD_PHOTO_3_SAME_DAY(10),
    NUTRITION_STREAK_7_DAYS(30),

    // Stress
    RELAXATION_CAPSULE(5),
    RELAXATION_3_PER_WEEK(15),
    RELAXATION_STREAK_7_DAYS(25),

    // Sleep
    SLEEP_ENTRY(5),
    SLEEP_STREAK_3_DAYS(10),
    SLEEP_QUALITY_OVER_80(20),

    // Physical activity
    PHYSICAL_ACTIVITY(10),
    PHYSICAL_ACTIVITY_STREAK_3_DAYS(15),
    ACTIVITY_5_RECOMMENDATIONS(25),

    // Health training
    HEALTH_CAPSULE(5),

    // Recommendations
    APPLY_RECOMMENDATION(10),
    FOLLOW_5_RECOMMENDATIONS(20),

    // Feedback
    SATISFACTION_SURVEY(10),
    ;
}
