/*
 * Holds scoring rules for weekly physical activity: seven letter-keyed groups each give an age
 * range, moderate and vigorous targets, and bands that turn minutes into a score fraction.
 * calculateScore looks a value up in those bands, calculateSedentaryScore bands sedentary hours on
 * a 25..100 scale, and generateRecommendation compares current minutes with targets to build a
 * French advice text. All members are private and nothing changes after initialisation.
 */
package com.evmedex.features.bilan.domain.logic

object PhysicalActivityScoring {
    /**
     * Bands cut each target into quarters with the score stepping by 0.1, and anything over the
     * target scores 0.4; e.g. 120 moderate minutes in group B fall in 113..150 and score 0.3.
     * Group D has a vigorous target of 0 and a single vigorous band worth 0. A and F hold
     * identical values, and B, C, E and G differ only in age range.
     */
    private val scoringTable = mapOf(
        // Group A: 14-17 years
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

        // Group B: 18-64 years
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

        // Group C: 65+ years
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

        // Group D: Any age, moderate only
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

        // Group E: 18+ years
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

        // Group F: 14-17 years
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

        // Group G: 18+ years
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

    private fun calculateScore(minutes: Int, intervals: List<ScoreInterval>): Float {
        // Negative minutes match no band and fall back to 0.0.
        return intervals.find { minutes in it.range }?.score ?: 0.0f
    }

    private fun calculateSedentaryScore(sedentaryHours: Float): Float {
        // Strict upper bounds push each boundary value to the lower score: 7.0 gives 75, 9.0 gives
        // 50, and 11 and above give 25. Negative input gives 100, and NaN fails every test and
        // gets 25.
        return when {
            sedentaryHours < 7 -> 100f
            sedentaryHours < 9 -> 75f
            sedentaryHours < 11 -> 50f
            else -> 25f
        }
    }

    /**
     * Cases are tested in order, so the single-shortfall branches only ever see one target missed:
     * the third runs when vigorous is met, the fourth when moderate is met. With group D's
     * vigorous target of 0, any non-negative vigorous count passes.
     */
    private fun generateRecommendation(
        currentModerate: Int,
        currentVigorous: Int,
        targetModerate: Int,
        targetVigorous: Int
    ): String = when {
        // The congratulations text needs both targets met.
        currentModerate >= targetModerate && currentVigorous >= targetVigorous ->
            "Félicitations ! Vous atteignez les recommandations d'activité physique."
        // Offers either amount as an alternative, not their sum: 100 moderate and 30 vigorous
        // against targets of 150 and 75 ask for 50 moderate or 45 vigorous.
        currentModerate < targetModerate && currentVigorous < targetVigorous -> {
            val neededModerate = maxOf(0, targetModerate - currentModerate)
            val neededVigorous = maxOf(0, targetVigorous - currentVigorous)
            "Pour atteindre le minimum recommandé, ajoutez soit $neededModerate minutes " +
                    "d'activité modérée par semaine, soit $neededVigorous minutes " +
                    "d'activité soutenue par semaine."
        }
        // E.g. 120 moderate and 80 vigorous against 150 and 75 ask for 30 more moderate minutes.
        currentModerate < targetModerate -> {
            val needed = targetModerate - currentModerate
            "Au moins $needed minutes d'activité physique modérée par semaine pour atteindre le minimum."
        }
        currentVigorous < targetVigorous -> {
            val needed = targetVigorous - currentVigorous
            "Au moins $needed minutes d'activité physique soutenue par semaine pour atteindre le minimum."
        }
        else -> "Continuez vos efforts !"
    }
}
