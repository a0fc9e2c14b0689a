/*
 * Supplies the fixed French sleep questionnaire as a list of nineteen Question objects, all in
 * category "sommeil". Each question's order runs from 1 to 19 and matches its position in the
 * list. The first four questions take a single typed input answer, questions 5 to 18 offer fixed
 * SIMPLE choices, and the last offers one RANGE answer. Nothing is stored: every read of the
 * property builds the whole list again from literals, so callers share no state.
 */
package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.features.assessments.data.models.Answer
import com.evmedex.mhf.features.assessments.data.models.Question

/**
 * Holds no fields, so callers reach the data only as SleepQuestions.sleepQuestions. Answer id
 * prefixes are shifted by one from the question number: sleep_question_1 uses sleep_2_,
 * sleep_question_2 uses sleep_3_, and so on up to sleep_question_18 with sleep_19_, while
 * sleep_question_19 uses sleep_1_range. Every answer id in the list is distinct. Renumbering or
 * inserting a question therefore means picking its answer prefix by this shifted rule, not by the
 * question's own number, and keeping the set of ids free of duplicates.
 */
object SleepQuestions {
    /**
     * Declared with a getter and no backing field, so each access runs the body and returns a new
     * List with new Question and Answer instances. Two reads give lists with the same content but
     * separate objects. Whether those lists compare equal depends on how Question and Answer
     * define equals, which is not set here. Callers that read the property repeatedly pay the
     * construction cost on each read.
     */
    val sleepQuestions: List<Question> get() {
        // The nineteen entries fall into four shapes. Orders 1 to 4 hold one Answer each whose
        // text and inputValue are the same string: HOURS_AND_MINUTES for orders 1 and 3 ("20:30",
        // "7:30"), MINUTES_ONLY for order 2 ("40") and HOURS_ONLY for order 4 ("6"). Orders 5 to
        // 14, 16 and 17 repeat four frequency choices, from Pas au cours du dernier mois to Trois
        // fois ou plus par semaine. Order 15 uses a four-step quality scale and order 18 a
        // four-step energy scale; all of these are SIMPLE, with no inputValue. Order 19 has a
        // single RANGE answer labelled Échelle de motivation.
        return listOf(
            Question(
                id = "sleep_question_1",
                title = "Au cours du dernier mois, en général, à quelle heure êtes-vous allé(e) vous coucher le soir?",
                order = 1,
                answers = listOf(
                    Answer(
                        id = "sleep_2_time",
                        text = "20:30",
                        type = AnswerType.HOURS_AND_MINUTES,
                        inputValue = "20:30",
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_2",
                title = "Au cours du dernier mois, en général, combien de temps (en minutes) avez-vous mis pour vous endormir chaque nuit?",
                order = 2,
                answers = listOf(
                    Answer(
                        id = "sleep_3_minutes",
                        text = "40",
                        inputValue = "40",
                        type = AnswerType.MINUTES_ONLY,
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_3",
                title = "Au cours du dernier mois, en général, à quelle heure vous êtes-vous levé(e) le matin?",
                order = 3,
                answers = listOf(
                    Answer(
                        id = "sleep_4_time",
                        text = "7:30",
                        inputValue = "7:30",
                        type = AnswerType.HOURS_AND_MINUTES,
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_4",
                title = "Au cours du dernier mois, combien d'heures de sommeil avez-vous eu par nuit (vous pouvez arrondir au nombre d'heures le plus proche)?",
                order = 4,
                answers = listOf(
                    Answer(
                        id = "sleep_5_hours",
                        text = "6",
                        inputValue = "6",
                        type = AnswerType.HOURS_ONLY,
                    ),
                ),
                category = "sommeil",
            ),

            Question(
                id = "sleep_question_5",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Ne pas pouvoir s'endormir dans les 30 minutes",
                order = 5,
                answers = listOf(
                    Answer(
                        id = "sleep_6_pas",
                        type = AnswerType.SIMPLE,
                        text = "Pas au cours du dernier mois",
                    ),
                    Answer(
                        id = "sleep_6_moins",
                        type = AnswerType.SIMPLE,
                        text = "Moins d'une fois par semaine",
                    ),
                    Answer(
                        id = "sleep_6_une_deux",
                        type = AnswerType.SIMPLE,
                        text = "Une ou deux fois par semaine",
                    ),
                    Answer(
                        id = "sleep_6_trois",
                        type = AnswerType.SIMPLE,
                        text = "Trois fois ou plus par semaine",
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_6",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Se réveiller au milieu de la nuit ou tôt le matin",
                order = 6,
                answers = listOf(
                    Answer(
                        id = "sleep_7_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_7_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_7_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_7_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_7",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Devoir se lever pour aller aux toilettes",
                order = 7,
                answers = listOf(
                    Answer(
                        id = "sleep_8_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_8_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_8_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_8_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_8",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Ne pas pouvoir respirer confortablement",
                order = 8,
                answers = listOf(
                    Answer(
                        id = "sleep_9_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_9_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_9_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_9_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_9",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Tousser ou ronfler fort",
                order = 9,
                answers = listOf(
                    Answer(
                        id = "sleep_10_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_10_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_10_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_10_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_10",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir trop froid",
                order = 10,
                answers = listOf(
                    Answer(
                        id = "sleep_11_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_11_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_11_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_11_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_11",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir trop chaud",
                order = 11,
                answers = listOf(
                    Answer(
                        id = "sleep_12_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_12_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_12_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_12_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_12",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir des rêves désagréables",
                order = 12,
                answers = listOf(
                    Answer(
                        id = "sleep_13_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_13_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_13_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_13_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_13",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Avoir des douleurs",
                order = 13,
                answers = listOf(
                    Answer(
                        id = "sleep_14_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_14_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_14_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_14_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_14",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des problèmes pour dormir à cause de: Autre raison, précisez :",
                order = 14,
                answers = listOf(
                    Answer(
                        id = "sleep_15_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_15_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_15_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_15_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_15",
                title = "Au cours du dernier mois, comment évalueriez-vous globalement la qualité de votre sommeil?",
                order = 15,
                answers = listOf(
                    Answer(
                        id = "sleep_16_tres_bonne",
                        text = "Très bonne",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_16_assez_bonne",
                        text = "Assez bonne",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_16_assez_mauvaise",
                        text = "Assez mauvaise",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_16_tres_mauvaise",
                        text = "Très mauvaise",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_16",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous pris des médicaments (prescrits ou en vente libre) pour vous aider à dormir?",
                order = 16,
                answers = listOf(
                    Answer(
                        id = "sleep_17_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_17_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_17_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_17_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_17",
                title = "Au cours du dernier mois, à quelle fréquence avez-vous eu des difficultés à rester éveillé(e) pendant que vous conduisiez, mangiez ou participiez à une activité sociale?",
                order = 17,
                answers = listOf(
                    Answer(
                        id = "sleep_18_pas",
                        text = "Pas au cours du dernier mois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_18_moins",
                        text = "Moins d'une fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_18_une_deux",
                        text = "Une ou deux fois par semaine",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_18_trois",
                        text = "Trois fois ou plus par semaine",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_18",
                title = "Au cours du dernier mois, avez-vous eu suffisamment d'énergie pour accomplir vos tâches quotidiennes ?",
                order = 18,
                answers = listOf(
                    Answer(
                        id = "sleep_19_pas_du_tout",
                        text = "Pas du tout",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_19_un_peu",
                        text = "Un peu",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_19_assez",
                        text = "Assez",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "sleep_19_beaucoup",
                        text = "Beaucoup",
                        type = AnswerType.SIMPLE,
                    ),

                    ),
                category = "sommeil",
            ),
            Question(
                id = "sleep_question_19",
                title = "Indiquez sur l’échelle ci-dessous à quel point vous seriez prêt à vous engager à suivre un programme sur le sommeil ?",
                order = 19,
                answers = listOf(
                    Answer(
                        id = "sleep_1_range",
                        text = "Échelle de motivation",
                        type = AnswerType.RANGE,
                    ),

                    ),
                category = "sommeil",
            )
        )
    }
}
