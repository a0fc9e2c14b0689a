/*
 * Builds the physical activity questionnaire entirely in code, with no database or network access.
 * Each Question carries an id, a title, an order, a category and its Answer options. Each Answer
 * carries its own id, its display text and an AnswerType that says how it is chosen: a RANGE
 * value, one SIMPLE option, or several MULTI_CHOICE options. All fifteen questions belong to the
 * category "physical_activity". Every question id and every answer id is distinct, so either can
 * serve as a lookup key. Titles and answer texts are taken from string resources in the feature's
 * R class.
 */
package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.features.assessments.data.R
import com.evmedex.mhf.features.assessments.data.models.Answer
import com.evmedex.mhf.features.assessments.data.models.Question

/**
 * Singleton with no fields, whose one member is a computed property. Because it is a getter rather
 * than a stored value, each read builds brand new Question and Answer objects. Two reads therefore
 * yield separate list instances, and identity comparisons between them fail. Callers that read it
 * often can keep their own copy.
 */
object PhysicalActivityQuestions {

    /**
     * Retrieve the list of Physical Activity questions (with answers).
     */
    val physicalActivityQuestions: List<Question> get() {
        // List position is not the order value. The question with id suffix 2 is listed second but
        // has order 3, and suffix 6 is listed third with order 2. Sorting by order therefore gives
        // 1, 6, 2, 3, 4, 4_1 and so on, and the orders run 1 to 15 with no gaps or repeats. Only
        // suffixes 1 and 5 use RANGE, each with one answer, and only 3, 4 and 4_1 use
        // MULTI_CHOICE. The last question reuses question 6's yes and no text resources, so
        // answers must be told apart by id. Each title and text is a resource id converted by
        // toString into its decimal digits.
        return listOf(
            Question(
                id = "physical_activity_question_1",
                title = R.string.physical_activity_question_1_title.toString(),
                order = 1,
                answers = listOf(
                    Answer(
                        id = "physical_activity_1_time",
                        text = R.string.physical_activity_question_1_text.toString(),
                        type = AnswerType.RANGE
                    )
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_2",
                title = R.string.physical_activity_question_2_title.toString(),
                order = 3,
                answers = listOf(
                    Answer(
                        id = "physical_activity_2_library",
                        text = R.string.physical_activity_question_2_library.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_2_increase",
                        text = R.string.physical_activity_question_2_increase.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_2_both",
                        text = R.string.physical_activity_question_2_both.toString(),
                        type = AnswerType.SIMPLE
                    )
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_6",
                title = R.string.physical_activity_question_6_title.toString(),
                order = 2,
                answers = listOf(
                    Answer(
                            id = "physical_activity_6_yes",
                            text = R.string.physical_activity_6_yes.toString(),
                            type = AnswerType.SIMPLE
                        ),
                    Answer(
                            id = "physical_activity_6_no",
                            text = R.string.physical_activity_6_no.toString(),
                            type = AnswerType.SIMPLE
                        ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_3",
                title = R.string.physical_activity_question_3_title.toString(),
                order = 4,
                answers = listOf(
                    Answer(
                        id = "physical_activity_3_fatigue",
                        text = R.string.physical_activity_question_3_fatigue.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_time",
                        text = R.string.physical_activity_question_3_time.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_weather",
                        text = R.string.physical_activity_question_3_weather.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_complicated",
                        text = R.string.physical_activity_question_3_complicated.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_home",
                        text = R.string.physical_activity_question_3_home.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_depend",
                        text = R.string.physical_activity_question_3_depend.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_cost",
                        text = R.string.physical_activity_question_3_cost.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_knowledge",
                        text = R.string.physical_activity_question_3_knowledge.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_injury",
                        text = R.string.physical_activity_question_3_injury.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_3_none",
                        text = R.string.physical_activity_question_3_none.toString(),
                        type = AnswerType.MULTI_CHOICE
                    )
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4",
                title = R.string.physical_activity_question_4_title.toString(),
                order = 5,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_chronic_pain",
                        text = R.string.physical_activity_question_4_chronic_pain.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_arm_mobility",
                        text = R.string.physical_activity_question_4_arm_mobility.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_leg_mobility",
                        text = R.string.physical_activity_question_4_leg_mobility.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_neck_mobility",
                        text = R.string.physical_activity_question_4_neck_mobility.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_balance",
                        text = R.string.physical_activity_question_4_balance.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_none",
                        text = R.string.physical_activity_question_4_none_problems.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_1",
                title = R.string.physical_activity_question_4_1_title.toString(),
                order = 6,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_1_neck",
                        text = R.string.physical_activity_4_1_neck.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_left_shoulder",
                        text = R.string.physical_activity_4_1_left_shoulder.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_right_shoulder",
                        text = R.string.physical_activity_4_1_right_shoulder.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_left_forearm",
                        text = R.string.physical_activity_4_1_left_forearm.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_right_forearm",
                        text = R.string.physical_activity_4_1_right_forearm.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_spine",
                        text = R.string.physical_activity_4_1_spine.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_left_hip",
                        text = R.string.physical_activity_4_1_left_hip.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_right_hip",
                        text = R.string.physical_activity_4_1_right_hip.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_left_calf",
                        text = R.string.physical_activity_4_1_left_calf.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        id = "physical_activity_4_1_right_calf",
                        text = R.string.physical_activity_4_1_right_calf.toString(),
                        type = AnswerType.MULTI_CHOICE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_2",
                title = R.string.physical_activity_question_4_2_title.toString(),
                order = 7,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_2_yes",
                        text = R.string.physical_activity_4_2_yes.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_2_no",
                        text = R.string.physical_activity_4_2_no.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_3_left",
                title = R.string.physical_activity_question_4_3_left_title.toString(),
                order = 8,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_3_left_weight_above",
                        text = R.string.physical_activity_4_3_left_weight_above.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_left_arm_above",
                        text = R.string.physical_activity_4_3_left_arm_above.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_left_arm_shoulder",
                        text = R.string.physical_activity_4_3_left_arm_shoulder.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_left_wrist_only",
                        text = R.string.physical_activity_4_3_left_wrist_only.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_left_none",
                        text = R.string.physical_activity_4_3_left_none.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_3_same",
                title = R.string.physical_activity_question_4_3_same_title.toString(),
                order = 9,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_3_same_yes",
                        text = R.string.physical_activity_4_3_same_yes.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_same_no",
                        text = R.string.physical_activity_4_3_same_no.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_3_right",
                title = R.string.physical_activity_question_4_3_right_title.toString(),
                order = 10,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_3_right_weight_above",
                        text = R.string.physical_activity_4_3_right_weight_above.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_right_arm_above",
                        text = R.string.physical_activity_4_3_right_arm_above.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_right_arm_shoulder",
                        text = R.string.physical_activity_4_3_right_arm_shoulder.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_right_wrist_only",
                        text = R.string.physical_activity_4_3_right_wrist_only.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_3_right_none",
                        text = R.string.physical_activity_4_3_right_none.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_4",
                title = R.string.physical_activity_question_4_4_title.toString(),
                order = 11,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_4_run",
                        text = R.string.physical_activity_4_4_run.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_stairs",
                        text = R.string.physical_activity_4_4_stairs.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_walk",
                        text = R.string.physical_activity_4_4_walk.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_stand_with_help",
                        text = R.string.physical_activity_4_4_stand_with_help.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_stand_without_help",
                        text = R.string.physical_activity_4_4_stand_without_help.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_move_hips",
                        text = R.string.physical_activity_4_4_move_hips.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_move_ankles",
                        text = R.string.physical_activity_4_4_move_ankles.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_4_none",
                        text = R.string.physical_activity_4_4_none.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_5",
                title = R.string.physical_activity_question_4_5_title.toString(),
                order = 12,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_5_turn_head_freely",
                        text = R.string.physical_activity_4_5_turn_head_freely.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_5_turn_head_limited",
                        text = R.string.physical_activity_4_5_turn_head_limited.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_5_turn_bust_freely",
                        text = R.string.physical_activity_4_5_turn_bust_freely.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_5_turn_bust_limited",
                        text = R.string.physical_activity_4_5_turn_bust_limited.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_5_none",
                        text = R.string.physical_activity_4_5_none.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_4_6",
                title = R.string.physical_activity_question_4_6_title.toString(),
                order = 13,
                answers = listOf(
                    Answer(
                        id = "physical_activity_4_6_stand_one_leg",
                        text = R.string.physical_activity_4_6_stand_one_leg.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_6_stand_two_legs",
                        text = R.string.physical_activity_4_6_stand_two_legs.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_6_stand_with_support",
                        text = R.string.physical_activity_4_6_stand_with_support.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_6_sit_without_support",
                        text = R.string.physical_activity_4_6_sit_without_support.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_6_sit_with_support",
                        text = R.string.physical_activity_4_6_sit_with_support.toString(),
                        type = AnswerType.SIMPLE
                    ),
                    Answer(
                        id = "physical_activity_4_6_none",
                        text = R.string.physical_activity_4_6_none.toString(),
                        type = AnswerType.SIMPLE
                    ),
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_5",
                title = R.string.physical_activity_question_5_title.toString(),
                order = 14,
                answers = listOf(
                    Answer(
                        id = "physical_activity_5_motivation",
                        text = R.string.physical_activity_5_motivation.toString(),
                        type = AnswerType.RANGE
                    )
                ),
                category = "physical_activity"
            ),
            Question(
                id = "physical_activity_question_motivation",
                title = R.string.physical_activity_question_motivation.toString(),
                order = 15,
                answers = listOf(
                    Answer(
                            id = "physical_activity_moti_no",
                            text = R.string.physical_activity_6_no.toString(),
                            type = AnswerType.SIMPLE
                        ),
                    Answer(
                            id = "physical_activity_motivation_yes",
                            text = R.string.physical_activity_6_yes.toString(),
                            type = AnswerType.SIMPLE
                        ),
                    Answer(
                            id = "physical_activity_motivation_later",
                            text = R.string.physical_activity_6_later.toString(),
                            type = AnswerType.SIMPLE
                        ),
                    ),
                category = "physical_activity"
            )
        )
    }
}
