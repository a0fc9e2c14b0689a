/*
 * Scores a user's weekly physical activity from the answers to one question and reports how far it
 * falls short of a recommended minimum. Each public function first maps age, pregnancy and a
 * sedentary score to a group key from A to G with determineUserGroup. It then totals moderate and
 * vigorous minutes by perceived intensity and reads that group's tiers and targets from
 * scoringTable. Tier scores from 0 to 0.4 become a level from 0 to 4 and a 0 to 100 total
 * percentage, while computeActivityMinuteGaps gives the minutes still missing, which
 * recommendationGapText turns into advice. The only shared state is the read-only table, and every
 * function recomputes from its arguments.
 */
package com.evmedex.features.bilan.domain.logic

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanQuestion
import kotlin.math.abs
import kotlin.math.ceil

object ScoreCalculatorPA {

    /**
     * Each group splits minutes into five tiers scored 0 to 0.4. In B, C, E and G the moderate
     * cuts fall at 37, 75, 112 and 150 minutes, roughly quarters of the 150-minute target, and 0.4
     * starts at 151. Group D has a single vigorous tier scored 0.
     */
    private val scoringTable: Map<String, ScoringGroup> = mapOf(
        "A" to ScoringGroup(
            ageRange = 14..17,
            moderateTarget = 60 * 7,   // 420 min/hebdo
            vigorousTarget = 60 * 7,
            moderateIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f),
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
                ScoreInterval(151..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f),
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
                ScoreInterval(151..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f),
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
                ScoreInterval(151..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..Int.MAX_VALUE, 0f),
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
                ScoreInterval(151..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f),
            )
        ),

        "F" to ScoringGroup(
            ageRange = 14..17,
            moderateTarget = 300 + 120,   // 420 min/hebdo
            vigorousTarget = 300 + 120,
            moderateIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..105, 0.0f),
                ScoreInterval(106..210, 0.1f),
                ScoreInterval(211..315, 0.2f),
                ScoreInterval(316..420, 0.3f),
                ScoreInterval(421..Int.MAX_VALUE, 0.4f),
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
                ScoreInterval(151..Int.MAX_VALUE, 0.4f),
            ),
            vigorousIntervals = listOf(
                ScoreInterval(0..18, 0.0f),
                ScoreInterval(19..37, 0.1f),
                ScoreInterval(38..56, 0.2f),
                ScoreInterval(57..75, 0.3f),
                ScoreInterval(76..Int.MAX_VALUE, 0.4f),
            )
        )
    )


// -------------------------------
// Détermination du groupe utilisateur
// -------------------------------
    private fun determineUserGroup(
        age: Int,
        isPregnant: Boolean,
        isSedentaire: Boolean,
    ): String {
        // First match wins, so each age test is paired with the sedentary flag. Non-pregnant ages
        // under 14, including negative ones, fall to the default "B".
        return when {
            // Pregnancy is tested before any age or sedentary test, so a pregnant user of any age
            // gets D, sedentary or not.
            isPregnant -> "D"
            (age in 14..17) && !isSedentaire -> "A"
            age in 18..64 && !isSedentaire -> "B"
            age >= 65 && !isSedentaire -> "C"
            // Example: age 16 with a sedentary flag fails the A test and lands here on F, while
            // the same age without the flag gets A.
            age in 14..17 && isSedentaire  -> "F"
            age in 18..64 && isSedentaire -> "E"
            age >= 65 && isSedentaire -> "G"
            else -> "B" // par défaut
        }
    }

// -------------------------------
// Fonction principale
// -------------------------------
    fun computeActivityScoreData(
        bilanQuestionPhysical: BilanQuestion,
        user: User
    ): ActivityScoreData {
        // getIsSedentaire turns the sedentary score into a flag: scores 0 and 1 select the active
        // groups, and 2 or more select the sedentary ones.
        val groupKey = determineUserGroup(user.age, user.isPregnant, getIsSedentaire(user.isSedentaire))
        // getValue throws on a missing key. Every key determineUserGroup can return is in
        // scoringTable, so a new group needs an entry in both.
        val group = scoringTable.getValue(groupKey)

        val (modMin, vigMin) = aggregateMinutesFromRpe(bilanQuestionPhysical)

        val modPct = scoreFromIntervals(modMin, group.moderateIntervals)
        // Only group D has a vigorousTarget of 0, which skips the vigorous lookup and forces its
        // score to 0.
        val vigPct = if (group.vigorousTarget == 0) 0f else scoreFromIntervals(vigMin, group.vigorousIntervals)
        // Writes the level and its percentage to standard output, and each call recomputes both
        // from the same inputs.
        println("PA-only score: ${computePhysicalActivityRawPAOnly(bilanQuestionPhysical, user)}")
        println("PA-only score 2 : ${physicalActivityPercentFromRawPAOnly(computePhysicalActivityRawPAOnly(bilanQuestionPhysical, user))}")

        // Here the moderate and vigorous fields hold raw tier scores from 0 to 0.4, and the minute
        // fields stay 0. recommendationGapText fills the same type with shares from 0 to 100
        // instead. Example: group B with 80 moderate minutes gives 0.2 and a totalPercentage of
        // 50.
        return ActivityScoreData(
            goal = user.physicalActivityGoal?:0.0,
            moderatePercentage = modPct,
            vigorousPercentage = vigPct,
            sedentaryPercentage = 0f,
            totalPercentage = physicalActivityPercentFromRawPAOnly(computePhysicalActivityRawPAOnly(bilanQuestionPhysical, user))
                .toFloat(),
            neededModerate = 0f,
            doneModerate = 0f,
            neededVigorous = 0f,
            doneVigorous = 0f,
            minimumRecommendation = minimumRecommendationFor(groupKey)
        )
    }

// -------------------------------
// Aggrégation des minutes selon l'intensité ressentie
// -------------------------------
    private fun aggregateMinutesFromRpe(physicalQ: BilanQuestion): Pair<Int, Int> {
        var moderateMinutes = 0
        var vigorousMinutes = 0

        // RPE 5 and 6 count as moderate, 7 to 10 as vigorous, and anything below 5 is dropped.
        // Example: answers of 30 min at RPE 6, 20 min at RPE 8 and 40 min at RPE 3 give 30
        // moderate and 20 vigorous minutes.
        for (ans in physicalQ.answers) {
            // An answer without a response is skipped. A missing minute count or intensity reads
            // as 0, and the next checks then drop that answer.
            val resp = ans.response ?: continue
            val minutes = (resp.minutes ?: 0).coerceAtLeast(0)
            // Clamping means a reported 12 still counts as vigorous.
            val rpe = (resp.intensity ?: 0).coerceIn(0, 10)
            if (minutes == 0 || rpe < 5) continue
            if (rpe < 7) moderateMinutes += minutes else vigorousMinutes += minutes
        }
        return moderateMinutes to vigorousMinutes
    }

// -------------------------------
// Scoring par paliers (0 à 0.4)
// -------------------------------
    private fun scoreFromIntervals(minutes: Int, intervals: List<ScoreInterval>): Float {
        // Ranges are scanned in list order and the first one containing the minutes wins.
        for (interval in intervals) {
            if (minutes in interval.range) {
                return interval.score.coerceIn(0f, 0.4f)
            }
        }
        // Minutes outside every range take the last interval's score, and an empty list makes
        // last() throw. Both return paths clamp the result to 0 to 0.4.
        return intervals.last().score.coerceIn(0f,  0.4f)
    }

    /**
     * Texte de recommandation selon le groupe.
     */
    private fun minimumRecommendationFor(groupKey: String): String = when (groupKey) {
        "A" -> "≥60 min/jour d’activité modérée à soutenue (inclure du soutenu ≥3 j/sem)"
        "B", "C", "E", "G" -> "≥150 min/sem modérée OU ≥75 min/sem soutenue (ou équivalent)"
        "D" -> "≥150 min/sem d’activité modérée; adapter selon avis médical"
        "F" -> "≥60 min/jour d’activité modérée à soutenue (inclure du soutenu ≥3 j/sem)"
        else -> "≥150 min/sem modérée OU ≥75 min/sem soutenue"
    }
/**
 * Returns the moderate and vigorous minutes still needed, each floored at 0. The second value is
 * null only for group D.
 */
fun computeActivityMinuteGaps(
    bilanQuestionPhysical: BilanQuestion,
    user: User,
): Pair<Int, Int?> {

    val groupKey = determineUserGroup(
        user.age,
        user.isPregnant,
        getIsSedentaire(user.isSedentaire)
    )

    // 1) Cumul RPE → minutes modérées/soutenues
    val (modMin, vigMin) = aggregateMinutesFromRpe(bilanQuestionPhysical)

    return when (groupKey) {

        // Adolescents : objectif quotidien ≥ 1 h. On approxime l’objectif hebdo 1 h × 7 = 420 min.
        "A", "F" -> {
            val weeklyTarget = 60 * 7 // 420 min
            // Example: 300 moderate plus 60 vigorous minutes leaves 60, reported for both
            // intensities.
            val totalNow = modMin + vigMin
            val needAny = (weeklyTarget - totalNow).coerceAtLeast(0)
            // Même besoin quelle que soit l’intensité
            needAny to needAny
        }

        // Adultes / personnes âgées : 150 min/sem mod OU 75 min/sem soutenu + combinaisons (1 min soutenu = 2 min mod)
        "B" -> {
            // Vigorous minutes count double toward the moderate target, and moderate minutes count
            // half toward the vigorous one. Example: 60 moderate and 20 vigorous minutes leave 150
            // − 100 = 50 moderate or ceil(75 − 50) = 25 vigorous. 61 moderate minutes alone leave
            // ceil(44.5) = 45 vigorous.
            val modTarget = 150
            val vigTarget = 75

            // Besoin si on veut faire PUR modéré
            val needModIfAllModerate = (modTarget - (modMin + 2 * vigMin)).coerceAtLeast(0)

            // Besoin si on veut faire PUR soutenu
            val needVigIfAllVigorous = ceil((vigTarget - (vigMin + modMin / 2.0)).coerceAtLeast(0.0)).toInt()

            needModIfAllModerate to needVigIfAllVigorous
        }
        // Adultes / personnes âgées : 150 min/sem mod OU 75 min/sem soutenu + combinaisons (1 min soutenu = 2 min mod)
        "C" -> {
            // The C, E, G and fallback branches repeat the B computation line for line, so any
            // change to these targets must be made in each branch.
            val modTarget = 150
            val vigTarget = 75

            // Besoin si on veut faire PUR modéré
            val needModIfAllModerate = (modTarget - (modMin + 2 * vigMin)).coerceAtLeast(0)

            // Besoin si on veut faire PUR soutenu
            val needVigIfAllVigorous = ceil((vigTarget - (vigMin + modMin / 2.0)).coerceAtLeast(0.0)).toInt()

            needModIfAllModerate to needVigIfAllVigorous
        }

        // Groupe D : ≥150 min/sem modéré, besoin uniquement en modéré
        "D" -> {
            val modTarget = 150
            // Vigorous minutes do not reduce group D's gap, and the null marks that no vigorous
            // figure applies.
            val needMod = (modTarget - modMin).coerceAtLeast(0)
            needMod to null
        }

        "E" -> {
            val modTarget = 150
            val vigTarget = 75

            // Besoin si on veut faire PUR modéré
            val needModIfAllModerate = (modTarget - (modMin + 2 * vigMin)).coerceAtLeast(0)

            // Besoin si on veut faire PUR soutenu
            val needVigIfAllVigorous = ceil((vigTarget - (vigMin + modMin / 2.0)).coerceAtLeast(0.0)).toInt()

            needModIfAllModerate to needVigIfAllVigorous
        }
        "G" -> {
            val modTarget = 150
            val vigTarget = 75

            // Besoin si on veut faire PUR modéré
            val needModIfAllModerate = (modTarget - (modMin + 2 * vigMin)).coerceAtLeast(0)

            // Besoin si on veut faire PUR soutenu
            val needVigIfAllVigorous = ceil((vigTarget - (vigMin + modMin / 2.0)).coerceAtLeast(0.0)).toInt()

            needModIfAllModerate to needVigIfAllVigorous
        }


        else -> { // fallback
            val modTarget = 150
            val vigTarget = 75

            val needModIfAllModerate = (modTarget - (modMin + 2 * vigMin)).coerceAtLeast(0)
            val needVigIfAllVigorous = ceil((vigTarget - (vigMin + modMin / 2.0)).coerceAtLeast(0.0)).toInt()

            needModIfAllModerate to needVigIfAllVigorous
        }
    }
}
    /**
     * Keeps the better of the two tier scores and turns it into a level. Scores of 0, 0.1, 0.2,
     * 0.3 and 0.4 give coverage of 0, 0.25, 0.5, 0.75 and 1, which are levels 0 to 4. Example:
     * group B with 40 moderate and 60 vigorous minutes scores 0.1 and 0.3, so coverage is 0.75 and
     * the level is 3.
     */
    fun computePhysicalActivityRawPAOnly(
        bilanQuestionPhysical: BilanQuestion,
        user: User,
    ): Int {
        val groupKey = determineUserGroup(
            age = user.age,
            isPregnant = user.isPregnant,
            isSedentaire = getIsSedentaire(user.isSedentaire)
        )

        val group = scoringTable.getValue(groupKey) // ScoringGroup
        val (modMin, vigMin) = aggregateMinutesFromRpe(bilanQuestionPhysical)

        val modPct = scoreFromIntervals(modMin, group.moderateIntervals)          // 0..0.4
        val vigPct = if (group.vigorousTarget == 0) 0f else {
            scoreFromIntervals(vigMin, group.vigorousIntervals)                   // 0..0.4
        }

        // 0.4 = “objectif atteint”
        val coverage = maxOf(modPct, vigPct) / 0.4f  // 0..1

        return when {
            coverage >= 1.00f -> 4  // objectif atteint
            coverage >= 0.75f -> 3
            coverage >= 0.50f -> 2
            coverage >= 0.25f -> 1
            else              -> 0  // couverture minimale
        }
    }
    /**
     * For levels 0 to 4 the result is the level times 25. Example: 3 inverts to 1, giving 100 − 25
     * = 75. Because the inversion is clamped, 5 gives 100 and −1 gives 0.
     */
    fun physicalActivityPercentFromRawPAOnly(
        rawDeficit: Int,              // 0..4 : 4 = objectif atteint
    ): Int {
        // inversion puis conversion en pourcentage : 4 -> 100, 0 -> 0
        val inverted = (4 - rawDeficit).coerceIn(0, 4)
        return 100 - (inverted / 4.0 * 100).toInt()
    }
    fun recommendationGapText(
            bilanQuestionPhysical: BilanQuestion,
    user: User
    ): ActivityScoreData {
            val groupKey = determineUserGroup(user.age, user.isPregnant, getIsSedentaire(user.isSedentaire))
            val (needMod, needVig) = computeActivityMinuteGaps(bilanQuestionPhysical,user)
            // A null vigorous gap, as in group D, reads as 0, so there the moderate gap alone
            // decides success.
            val alreadyOk = needMod == 0 && (needVig ?: 0) == 0

            val recText = if (alreadyOk) {
            when (groupKey) {
                "A" -> "Objectif atteint : ≥60 min/jour d’activité modérée à soutenue. 👏"
                "B", "C" -> "Objectif atteint : recommandation hebdomadaire atteinte. 👏"
                "D" -> "Objectif atteint : ≥150 min/semaine d’activité modérée. 👏"
                "E", "G" -> "Objectif atteint : recommandation hebdomadaire atteinte. 👏"
                "F" -> "Objectif atteint : ≥60 min/jour d’activité modérée à soutenue. 👏"
                else -> "Objectif atteint : recommandation hebdomadaire atteinte. 👏"
            }
        } else {
            when (groupKey) {
                "A", "F" -> "Il vous manque $needMod min d’activité modérée OU soutenue (ou une combinaison équivalente) pour atteindre ≥60 min/jour."
                "B", "C", "E", "G" -> "Il vous manque $needMod min d’activité modérée OU ${needVig ?: 0} min d’activité soutenue pour atteindre la recommandation minimale."
                "D" -> "Il vous manque $needMod min d’activité modérée cette semaine pour atteindre 150 min."
                else -> "Il vous manque $needMod min d’activité modérée OU ${needVig ?: 0} min d’activité soutenue pour atteindre la recommandation minimale."
            }
        }
            val group = scoringTable.getValue(groupKey)
            val (modMin, vigMin) = aggregateMinutesFromRpe(bilanQuestionPhysical)
            val modPct = scoreFromIntervals(modMin, group.moderateIntervals)
            val vigPct = if (group.vigorousTarget == 0) 0f else scoreFromIntervals(vigMin, group.vigorousIntervals)

        // This is a whole percent of the group target, truncated and then clamped to 100 on
        // return. Example: 80 of 150 moderate minutes gives 53, and 200 gives 133, shown as 100.
        val moderatePercentage = (modMin*100)/group.moderateTarget
        // Group D's vigorous target of 0 is checked first, so the division never runs with a zero
        // divisor.
        val vigorousPercentage = if (group.vigorousTarget == 0) 0 else (vigMin*100)/group.vigorousTarget
            // These are plain differences to each target, without the 2:1 credit the advice text
            // uses. Example: group B with 60 moderate and 20 vigorous minutes gives 90 and 55
            // here, while the text asks for 50 or 25.
            val needvig = group.vigorousTarget-vigMin
            val neededvig = if(needvig < 0 ) 0 else needvig
            val needmod = group.moderateTarget-modMin
            val neededmod = if(needmod < 0 ) 0 else needmod

        // The sedentary score uses the same mapping as physicalActivityPercentFromRawPAOnly, so
        // scores 0 to 4 give the score times 25. Example: a score of 2 gives 50.
        val sedentaryPercentage = 100 - (((4 - user.isSedentaire).coerceIn(0,4))/4.0*100).toInt()

        return ActivityScoreData(
            goal = user.physicalActivityGoal?:0.0,
            moderatePercentage = abs(moderatePercentage).coerceIn(0, 100).toFloat(),
            vigorousPercentage = abs(vigorousPercentage).coerceIn(0, 100).toFloat(),
            sedentaryPercentage = sedentaryPercentage.toFloat(),
            totalPercentage = physicalActivityPercentFromRawPAOnly(computePhysicalActivityRawPAOnly(bilanQuestionPhysical,user)).toFloat(),
            neededModerate = neededmod.toFloat(),
            doneModerate = modMin.toFloat(),
            neededVigorous = neededvig.toFloat(),
            doneVigorous = vigMin.toFloat(),
            minimumRecommendation = recText
        )
    }



}

/**
 * A score of 2 or more counts as sedentary and moves a non-pregnant user into groups E, F or G.
 */
fun getIsSedentaire(score : Int ) : Boolean {return (score >= 2)}
