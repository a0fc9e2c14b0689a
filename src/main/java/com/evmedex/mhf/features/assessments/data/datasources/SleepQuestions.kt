package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.features.assessments.data.models.Answer
import com.evmedex.mhf.features.assessments.data.models.Question

/**
 * Static catalogue of the sleep section's questions. Every question here carries sectionId
 * "sommeil". Question ids run sleep_question_1 to sleep_question_19, and order runs 1 to 19,
 * always matching list position plus one. Answer ids follow a different numbering: the answers of
 * sleep_question_N are prefixed sleep_(N+1). So sleep_question_1 holds sleep_2_time and
 * sleep_question_18 holds sleep_19_*, while the last question, the motivation scale, holds
 * sleep_1_range. Adding or moving a question therefore means choosing an answer prefix not yet
 * taken, rather than the next free number. Two answers sharing an id could no longer be told apart
 * by id. The French wording sits in value, separate from id, so wording can change without
 * touching any id.
 */
object SleepQuestions {
    /**
     * Builds the whole list from scratch on each call. Every Question and Answer is a new
     * instance, nothing is cached, and the object holds no state. Two calls therefore never share
     * instances, and a caller's list is its own. The result always holds nineteen questions in a
     * fixed order and is never empty.
     */
    fun getSleepQuestions(): List<Question> {
        return listOf(
            Question(
                id = "sleep_question_1",
                text = "Au cours du dernier mois, en général, à quelle heure êtes-vous allé(e) vous coucher le soir?",
                order = 1,
                answers = listOf(
                    Answer(
                        id = "sleep_2_time",
                        value = "20:30",
                        answerType = AnswerType.HOURS_AND_MINUTES,
                        default = "20:30",
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_2",
                text = "Au cours du dernier mois, en général, combien de temps (en minutes) avez-vous mis pour vous endormir chaque nuit?",
                order = 2,
                answers = listOf(
                    Answer(
                        id = "sleep_3_minutes",
                        value = "40",
                        default = "40",
                        answerType = AnswerType.MINUTES_ONLY,
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_3",
                text = "Au cours du dernier mois, en général, à quelle heure vous êtes-vous levé(e) le matin?",
                order = 3,
                answers = listOf(
                    Answer(
                        id = "sleep_4_time",
                        value = "7:30",
                        default = "7:30",
                        answerType = AnswerType.HOURS_AND_MINUTES,
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_4",
                text = "Au cours du dernier mois, combien d'heures de sommeil avez-vous eu par nuit (vous pouvez arrondir au nombre d'heures le plus proche)?",
                order = 4,
                answers = listOf(
                    Answer(
                        id = "sleep_5_hours",
                        value = "6",
                        default = "6",
                        answerType = AnswerType.HOURS_ONLY,
                    ),
                ),
                sectionId = "sommeil",
            ),

            Question(
                id = "sleep_question_5",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Ne pas pouvoir s'endormir dans les 30 minutes",
                order = 5,
                answers = listOf(
                    Answer(
                        id = "sleep_6_pas",
                        answerType = AnswerType.SIMPLE,
                        value = "Pas au cours du dernier mois",
                    ),
                    Answer(
                        id = "sleep_6_moins",
                        answerType = AnswerType.SIMPLE,
                        value = "Moins d'une fois par semaine",
                    ),
                    Answer(
                        id = "sleep_6_une_deux",
                        answerType = AnswerType.SIMPLE,
                        value = "Une ou deux fois par semaine",
                    ),
                    Answer(
                        id = "sleep_6_trois",
                        answerType = AnswerType.SIMPLE,
                        value = "Trois fois ou plus par semaine",
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_6",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Se réveiller au milieu de la nuit ou tôt le matin",
                order = 6,
                answers = listOf(
                    Answer(
                        id = "sleep_7_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_7_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_7_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_7_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_7",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Devoir se lever pour aller aux toilettes",
                order = 7,
                answers = listOf(
                    Answer(
                        id = "sleep_8_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_8_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_8_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_8_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_8",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Ne pas pouvoir respirer confortablement",
                order = 8,
                answers = listOf(
                    Answer(
                        id = "sleep_9_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_9_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_9_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_9_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_9",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Tousser ou ronfler fort",
                order = 9,
                answers = listOf(
                    Answer(
                        id = "sleep_10_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_10_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_10_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_10_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_10",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir trop froid",
                order = 10,
                answers = listOf(
                    Answer(
                        id = "sleep_11_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_11_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_11_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_11_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_11",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir trop chaud",
                order = 11,
                answers = listOf(
                    Answer(
                        id = "sleep_12_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_12_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_12_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_12_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_12",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir des rêves désagréables",
                order = 12,
                answers = listOf(
                    Answer(
                        id = "sleep_13_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_13_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_13_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_13_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_13",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir des douleurs",
                order = 13,
                answers = listOf(
                    Answer(
                        id = "sleep_14_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_14_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_14_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_14_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_14",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Autre raison, précisez :",
                order = 14,
                answers = listOf(
                    Answer(
                        id = "sleep_15_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_15_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_15_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_15_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_15",
                text = "Au cours du dernier mois, comment évalueriez-vous globalement la qualité de votre sommeil?",
                order = 15,
                answers = listOf(
                    Answer(
                        id = "sleep_16_tres_bonne",
                        value = "Très bonne",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_16_assez_bonne",
                        value = "Assez bonne",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_16_assez_mauvaise",
                        value = "Assez mauvaise",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_16_tres_mauvaise",
                        value = "Très mauvaise",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_16",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous pris des médicaments (prescrits ou en vente libre) pour vous aider à dormir?",
                order = 16,
                answers = listOf(
                    Answer(
                        id = "sleep_17_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_17_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_17_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_17_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_17",
                text = "Au cours du dernier mois, à quelle fréquence avez-vous eu des difficultés à rester éveillé(e) pendant que vous conduisiez, mangiez ou participiez à une activité sociale?",
                order = 17,
                answers = listOf(
                    Answer(
                        id = "sleep_18_pas",
                        value = "Pas au cours du dernier mois",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_18_moins",
                        value = "Moins d'une fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_18_une_deux",
                        value = "Une ou deux fois par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_18_trois",
                        value = "Trois fois ou plus par semaine",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_18",
                text = "Au cours du dernier mois, avez-vous eu suffisamment d'énergie pour accomplir vos tâches quotidiennes ?",
                order = 18,
                answers = listOf(
                    Answer(
                        id = "sleep_19_pas_du_tout",
                        value = "Pas du tout",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_19_un_peu",
                        value = "Un peu",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_19_assez",
                        value = "Assez",
                        answerType = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_19_beaucoup",
                        value = "Beaucoup",
                        answerType = AnswerType.SIMPLE,
                    ),

                    ),
                sectionId = "sommeil",
            ),
            Question(
                id = "sleep_question_19",
                text = "Indiquez sur l’échelle ci-dessous à quel point vous seriez prêt à vous engager à suivre un programme sur le sommeil ?",
                order = 19,
                answers = listOf(
                    Answer(
                        id = "sleep_1_range",
                        value = "Échelle de motivation",
                        answerType = AnswerType.RANGE,
                    ),

                    ),
                sectionId = "sommeil",
            )
        )
    }
}
