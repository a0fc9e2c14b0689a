/*
 * Supplies the fixed French stress questionnaire as a list of eleven Question objects in category
 * "stress", with order 1 to 11 matching list position. Ten questions share one five-choice SIMPLE
 * frequency scale, and the last asks about motivation through RANGE answers. As with the sleep
 * list, the property has no backing field. Every read rebuilds the whole list from literals, so
 * callers share no state.
 */
package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.features.assessments.data.models.Answer
import com.evmedex.mhf.features.assessments.data.models.Question

/**
 * Exposes only the computed property below, as StressQuestions.stressQuestions. Answer ids are
 * shifted by one from the question number, the same way as in the sleep list: stress_question_1
 * uses stress_2_, stress_question_10 uses stress_11_, and stress_question_11 uses stress_1_. Each
 * suffix is the choice text with accents dropped and spaces replaced by underscores. For example,
 * Presque jamais on stress_question_5 becomes stress_6_presque_jamais. All ids in the list are
 * distinct, so a new question must follow the shifted prefix rule to stay unique.
 */
object StressQuestions {
    /**
     * Runs its body on every access and returns a fresh read-only list. A caller that keeps one
     * result keeps those instances, while a later read yields new ones. No Answer here sets
     * inputValue, so each answer is defined only by id, text and type, and none carries a numeric
     * score in this file.
     */
    val stressQuestions: List<Question> get() {
        // Each of the first ten questions lists the same five choices in the same order: Jamais,
        // Presque jamais, Parfois, Assez souvent, Souvent. This includes the questions about
        // confidence or control at orders 4, 5, 7 and 8, so the list itself reverses no scale. The
        // motivation question at order 11 differs from the sleep version. It has two RANGE
        // answers, stress_1_0 and stress_1_10, whose texts label the ends 0 and 10, while the
        // sleep list has a single RANGE answer. Code that reads RANGE answers therefore sees a
        // different count for each questionnaire.
        return listOf(
            Question(
                id = "stress_question_1",
                title = "Au cours du dernier mois, combien de fois avez-vous senti être dérangé(e) par un événement inattendu ?",
                order = 1,
                answers = listOf(
                    Answer(
                        id = "stress_2_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_2_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_2_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_2_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_2_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_2",
                title = "Au cours du dernier mois combien de fois vous a-t-il semblé difficile de contrôler les choses importantes de votre vie ?",
                order = 2,
                answers = listOf(
                    Answer(
                        id = "stress_3_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_3_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_3_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_3_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_3_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_3",
                title = "Au cours du dernier mois combien de fois vous êtes-vous senti(e) nerveux(se) et stressé(e) ?",
                order = 3,
                answers = listOf(
                    Answer(
                        id = "stress_4_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_4_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_4_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_4_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_4_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_4",
                title = "Au cours du dernier mois combien de fois vous êtes-vous senti(e) confiant(e) dans votre capacité à prendre en main vos problèmes personnels ?",
                order = 4,
                answers = listOf(
                    Answer(
                        id = "stress_5_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_5_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_5_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_5_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_5_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_5",
                title = "Au cours du dernier mois combien de fois avez-vous senti que les choses allaient comme vous le vouliez ?",
                order = 5,
                answers = listOf(
                    Answer(
                        id = "stress_6_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_6_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_6_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_6_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_6_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_6",
                title = "Au cours du dernier mois combien de fois avez-vous pensé que vous ne pouviez pas assumer toutes les choses que vous deviez faire ?",
                order = 6,
                answers = listOf(
                    Answer(
                        id = "stress_7_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_7_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_7_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_7_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_7_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_7",
                title = "Au cours du dernier mois combien de fois avez-vous été capable de maîtriser votre énervement ?",
                order = 7,
                answers = listOf(
                    Answer(
                        id = "stress_8_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_8_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_8_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_8_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_8_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_8",
                title = "Au cours du dernier mois combien de fois avez-vous senti que vous dominiez la situation ?",
                order = 8,
                answers = listOf(
                    Answer(
                        id = "stress_9_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_9_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_9_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_9_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_9_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_9",
                title = "Au cours du dernier mois combien de fois vous êtes-vous senti(e) irrité(e) parce que les événements échappaient à votre contrôle ?",
                order = 9,
                answers = listOf(
                    Answer(
                        id = "stress_10_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_10_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_10_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_10_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_10_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_10",
                title = "Au cours du dernier mois combien de fois avez-vous trouvé que les difficultés s'accumulaient à un tel point que vous ne pouviez les contrôler ?",
                order = 10,
                answers = listOf(
                    Answer(
                        id = "stress_11_jamais",
                        text = "Jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_11_presque_jamais",
                        text = "Presque jamais",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_11_parfois",
                        text = "Parfois",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_11_assez_souvent",
                        text = "Assez souvent",
                        type = AnswerType.SIMPLE,
                    ),
                    Answer(
                        id = "stress_11_souvent",
                        text = "Souvent",
                        type = AnswerType.SIMPLE,
                    ),
                ),
                category = "stress",
            ),
            Question(
                id = "stress_question_11",
                title = "Indiquez sur l'échelle ci-dessous à quel point vous seriez prêt à vous engager à suivre un programme sur le stress ?",
                order = 11,
                answers = listOf(
                    Answer(
                        id = "stress_1_0",
                        text = "0 = Je ne suis pas motivé(e)",
                        type = AnswerType.RANGE,
                    ),
                    Answer(
                        id = "stress_1_10",
                        text = "10 = Je suis extrêmement motivé(e)",
                        type = AnswerType.RANGE,
                    ),
                ),
                category = "stress",
            ),
        )
    }
}
