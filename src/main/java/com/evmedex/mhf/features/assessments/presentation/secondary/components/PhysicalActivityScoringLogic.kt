/*
 * Turns a user's weekly moderate and vigorous activity minutes and daily sedentary hours into
 * three scores and a French advice message. The group key picks a ScoringGroup from a fixed table;
 * its ScoreInterval lists map minutes to a fraction, and its targets drive the message. Moderate
 * and vigorous fractions are scaled to 0–40, while the sedentary score sits on its own 25–100
 * scale. Groups A and F are identical, as are B, C, E and G; D has no vigorous target.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.components

/**
 * Business logic for calculating physical activity scores based on age groups
 */
object PhysicalActivityScoringLogic {

    /**
     * Scoring table for physical activity calculation, keyed by user group
     */
    private val scoringTable = mapOf(
        "A" to ScoringGroup(
            ageRange = 14..17,
            moderateTarget = 420,
            vigorousTarget = 420,
            moderateIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f)
            )
        ),
        "B" to ScoringGroup(
            ageRange = 18..64,
            moderateTarget = 150,
            vigorousTarget = 75,
            moderateIntervals = listOf(
                ScoreInterval(0..37, 0.0f),
                ScoreInterval(38..75, 0.1f),
                ScoreInterval(76..112, 0.2f),
                ScoreInterval(113..150, 0.3f),
                ScoreInterval(151..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f)
            )
        ),
        "C" to ScoringGroup(
            ageRange = 65..Int.MAX_VALUE,
            moderateTarget = 150,
            vigorousTarget = 75,
            moderateIntervals = listOf(
                ScoreInterval(0..37, 0.0f),
                ScoreInterval(38..75, 0.1f),
                ScoreInterval(76..112, 0.2f),
                ScoreInterval(113..150, 0.3f),
                ScoreInterval(151..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f)
            )
        ),
        "D" to ScoringGroup(
            ageRange = Int.MIN_VALUE..Int.MAX_VALUE,
            moderateTarget = 150,
            vigorousTarget = 0,
            moderateIntervals = listOf(
                ScoreInterval(0..37, 0.0f),
                ScoreInterval(38..75, 0.1f),
                ScoreInterval(76..112, 0.2f),
                ScoreInterval(113..150, 0.3f),
                ScoreInterval(151..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..Int.MAX_VALUE, 0.0f)
            )
        ),
        "E" to ScoringGroup(
            ageRange = 18..Int.MAX_VALUE,
            moderateTarget = 150,
            vigorousTarget = 75,
            moderateIntervals = listOf(
                ScoreInterval(0..37, 0.0f),
                ScoreInterval(38..75, 0.1f),
                ScoreInterval(76..112, 0.2f),
                ScoreInterval(113..150, 0.3f),
                ScoreInterval(151..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f)
            )
        ),
        "F" to ScoringGroup(
            ageRange = 14..17,
            moderateTarget = 420,
            vigorousTarget = 420,
            moderateIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f)
            )
        ),
        "G" to ScoringGroup(
            ageRange = 18..Int.MAX_VALUE,
            moderateTarget = 150,
            vigorousTarget = 75,
            moderateIntervals = listOf(
                ScoreInterval(0..37, 0.0f),
                ScoreInterval(38..75, 0.1f),
                ScoreInterval(76..112, 0.2f),
                ScoreInterval(113..150, 0.3f),
                ScoreInterval(151..Int.MAX_VALUE, 0.4f)
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f)
            )
        )
    )

    /**
     * Calcule les scores d'activité physique selon le groupe d'âge
     */
    fun calculateActivityScores(
        userData: UserActivityData,
        userGroup: String = "B" // Default fallback
    ): ActivityScoreData {
        // An unknown or misspelled key falls back to group B without any signal. The non-null
        // assertion holds because "B" is a literal key in the table.
        val group = scoringTable[userGroup] ?: scoringTable["B"]!!

        // A fraction of 0.0–0.4 times 100 gives 0–40. For group B, 120 moderate minutes falls in
        // 113..150, giving 0.3f and a score of about 30.
        val moderateScore = calculateScore(userData.moderateMinutes, group.moderateIntervals) * 100
        // In group D the only vigorous interval scores 0.0f, so this is 0 for any non-negative
        // input.
        val vigorousScore = calculateScore(userData.vigorousMinutes, group.vigorousIntervals) * 100
        // No scaling here, because the sedentary function already returns values on a 0–100 scale.
        val sedentaryScore = calculateSedentaryScore(userData.sedentaryHours)

        // Raw minutes are passed rather than scores, so the message depends only on the group's
        // targets and not on its intervals.
        val recommendation = generateRecommendation(
            userData.moderateMinutes,
            userData.vigorousMinutes,
            group.moderateTarget,
            group.vigorousTarget
        )

        // Arguments are positional, so this order (moderate, vigorous, sedentary, recommendation)
        // must match the constructor's parameter order.
        return ActivityScoreData(
            moderateScore,
            vigorousScore,
            sedentaryScore,
            recommendation
        )
    }

    /**
     * Calcule le score basé sur les intervalles définis
     */
    private fun calculateScore(minutes: Int, intervals: List<ScoreInterval>): Float {
        // Takes the first interval whose range contains the minutes. The tables are contiguous
        // from 0 to Int.MAX_VALUE, so every non-negative value matches exactly one interval.
        val interval = intervals.find { minutes in it.range }
        // Negative minutes match no interval and score 0.
        return interval?.score ?: 0.0f
    }

    /**
     * Calcule le score sédentaire basé sur les heures
     */
    private fun calculateSedentaryScore(hours: Float): Float {
        // Upper bounds are exclusive and checked from lowest to highest, so each band covers
        // [previous, next).
        return when {
            // For example, 6.9 hours scores 100 while exactly 7.0 scores 75.
            hours < 7f -> 100f
            // 8.5 hours scores 75, and exactly 9.0 drops to 50.
            hours < 9f -> 75f
            // From exactly 11 hours on, and also for NaN, since every comparison with NaN is
            // false, the result is 25.
            hours < 11f -> 50f
            else -> 25f
        }
    }

    /**
     * Génère les recommandations d'activité physique
     */
    private fun generateRecommendation(
        moderateMinutes: Int,
        vigorousMinutes: Int,
        moderateTarget: Int,
        vigorousTarget: Int
    ): String {
        // Clamped at zero so that surplus minutes never produce a negative count in the message.
        val remainingModerate = maxOf(0, moderateTarget - moderateMinutes)
        // When vigorousTarget is 0 (group D), this is always 0 for non-negative minutes, which is
        // why the vigorous check below also needs vigorousTarget > 0.
        val remainingVigorous = maxOf(0, vigorousTarget - vigorousMinutes)

        return when {
            // Meeting either target alone is enough. In group B, 80 vigorous minutes with 0
            // moderate gives remainingVigorous 0 and returns this message.
            remainingModerate == 0 || (vigorousTarget > 0 && remainingVigorous == 0) -> {
                "Félicitations ! Vous atteignez les recommandations d'activité physique."
            }
            // Both amounts are offered as alternatives, not a sum. In group B with 100 moderate
            // and 30 vigorous minutes, the message offers 50 moderate or 45 vigorous minutes.
            remainingModerate > 0 && remainingVigorous > 0 -> {
                "Pour atteindre le minimum recommandé, ajoutez soit $remainingModerate minutes d'activité modérée par semaine, soit $remainingVigorous minutes d'activité soutenue par semaine."
            }
            // This is reached when the moderate target is not met and there is no vigorous target.
            remainingModerate > 0 -> {
                "Au moins $remainingModerate minutes d'activité physique modérée par semaine pour atteindre le minimum."
            }
            // Not reached, since meeting the moderate target alone returns the first message.
            remainingVigorous > 0 -> {
                "Au moins $remainingVigorous minutes d'activité physique soutenue par semaine pour atteindre le minimum."
            }
            else -> "Continuez vos efforts !"
        }
    }
}
