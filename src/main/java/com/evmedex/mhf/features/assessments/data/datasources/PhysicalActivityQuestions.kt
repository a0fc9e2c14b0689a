package com.evmedex.mhf.features.assessments.data.datasources

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.features.assessments.data.R
import com.evmedex.mhf.features.assessments.data.models.Answer
import com.evmedex.mhf.features.assessments.data.models.Question

/**
 * The fixed physical activity question set, built in code. Each of the 15 questions has surveyType
 * "physical_activity". Each sortOrder from 1 to 15 is used exactly once, but list position does
 * not follow sortOrder. physical_activity_question_2 is second in the list with sortOrder 3, and
 * physical_activity_question_6 is third with sortOrder 2. Sorting by sortOrder therefore gives
 * question_1, question_6, question_2, question_3, question_4, and so on. The number in a
 * questionKey does not give its position either. physical_activity_question_5 has sortOrder 14,
 * after all the question_4_x entries (6 to 13), and physical_activity_question_motivation is last
 * at 15. A new question needs a sortOrder that no other question uses, otherwise two questions
 * tie. Its placement also has to be chosen against the numbers above, not against the key number
 * or list position.
 */
object PhysicalActivityQuestions {

    /**
     * Retrieve the list of Physical Activity questions (with answers).
     */
    fun getPhysicalActivityQuestions(): List<Question> {
        return listOf(
            Question(
                questionKey = "physical_activity_question_1",
                questionText = R.string.physical_activity_question_1_title.toString(),
                sortOrder = 1,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_1_time",
                        answerText = R.string.physical_activity_question_1_text.toString(),
                        answerType = AnswerType.RANGE
                    )
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_2",
                questionText = R.string.physical_activity_question_2_title.toString(),
                sortOrder = 3,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_2_library",
                        answerText = R.string.physical_activity_question_2_library.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_2_increase",
                        answerText = R.string.physical_activity_question_2_increase.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_2_both",
                        answerText = R.string.physical_activity_question_2_both.toString(),
                        answerType = AnswerType.SIMPLE
                    )
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_6",
                questionText = R.string.physical_activity_question_6_title.toString(),
                sortOrder = 2,
                answers = listOf(
                    Answer(
                            answerKey = "physical_activity_6_yes",
                            answerText = R.string.physical_activity_6_yes.toString(),
                            answerType = AnswerType.SIMPLE
                        ),
                    Answer(
                            answerKey = "physical_activity_6_no",
                            answerText = R.string.physical_activity_6_no.toString(),
                            answerType = AnswerType.SIMPLE
                        ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_3",
                questionText = R.string.physical_activity_question_3_title.toString(),
                sortOrder = 4,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_3_fatigue",
                        answerText = R.string.physical_activity_question_3_fatigue.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_time",
                        answerText = R.string.physical_activity_question_3_time.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_weather",
                        answerText = R.string.physical_activity_question_3_weather.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_complicated",
                        answerText = R.string.physical_activity_question_3_complicated.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_home",
                        answerText = R.string.physical_activity_question_3_home.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_depend",
                        answerText = R.string.physical_activity_question_3_depend.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_cost",
                        answerText = R.string.physical_activity_question_3_cost.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_knowledge",
                        answerText = R.string.physical_activity_question_3_knowledge.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_injury",
                        answerText = R.string.physical_activity_question_3_injury.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_3_none",
                        answerText = R.string.physical_activity_question_3_none.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    )
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4",
                questionText = R.string.physical_activity_question_4_title.toString(),
                sortOrder = 5,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_chronic_pain",
                        answerText = R.string.physical_activity_question_4_chronic_pain.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_arm_mobility",
                        answerText = R.string.physical_activity_question_4_arm_mobility.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_leg_mobility",
                        answerText = R.string.physical_activity_question_4_leg_mobility.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_neck_mobility",
                        answerText = R.string.physical_activity_question_4_neck_mobility.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_balance",
                        answerText = R.string.physical_activity_question_4_balance.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_none",
                        answerText = R.string.physical_activity_question_4_none_problems.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_1",
                questionText = R.string.physical_activity_question_4_1_title.toString(),
                sortOrder = 6,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_1_neck",
                        answerText = R.string.physical_activity_4_1_neck.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_left_shoulder",
                        answerText = R.string.physical_activity_4_1_left_shoulder.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_right_shoulder",
                        answerText = R.string.physical_activity_4_1_right_shoulder.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_left_forearm",
                        answerText = R.string.physical_activity_4_1_left_forearm.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_right_forearm",
                        answerText = R.string.physical_activity_4_1_right_forearm.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_spine",
                        answerText = R.string.physical_activity_4_1_spine.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_left_hip",
                        answerText = R.string.physical_activity_4_1_left_hip.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_right_hip",
                        answerText = R.string.physical_activity_4_1_right_hip.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_left_calf",
                        answerText = R.string.physical_activity_4_1_left_calf.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_1_right_calf",
                        answerText = R.string.physical_activity_4_1_right_calf.toString(),
                        answerType = AnswerType.MULTI_CHOICE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_2",
                questionText = R.string.physical_activity_question_4_2_title.toString(),
                sortOrder = 7,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_2_yes",
                        answerText = R.string.physical_activity_4_2_yes.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_2_no",
                        answerText = R.string.physical_activity_4_2_no.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_3_left",
                questionText = R.string.physical_activity_question_4_3_left_title.toString(),
                sortOrder = 8,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_3_left_weight_above",
                        answerText = R.string.physical_activity_4_3_left_weight_above.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_left_arm_above",
                        answerText = R.string.physical_activity_4_3_left_arm_above.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_left_arm_shoulder",
                        answerText = R.string.physical_activity_4_3_left_arm_shoulder.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_left_wrist_only",
                        answerText = R.string.physical_activity_4_3_left_wrist_only.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_left_none",
                        answerText = R.string.physical_activity_4_3_left_none.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_3_same",
                questionText = R.string.physical_activity_question_4_3_same_title.toString(),
                sortOrder = 9,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_3_same_yes",
                        answerText = R.string.physical_activity_4_3_same_yes.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_same_no",
                        answerText = R.string.physical_activity_4_3_same_no.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_3_right",
                questionText = R.string.physical_activity_question_4_3_right_title.toString(),
                sortOrder = 10,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_3_right_weight_above",
                        answerText = R.string.physical_activity_4_3_right_weight_above.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_right_arm_above",
                        answerText = R.string.physical_activity_4_3_right_arm_above.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_right_arm_shoulder",
                        answerText = R.string.physical_activity_4_3_right_arm_shoulder.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_right_wrist_only",
                        answerText = R.string.physical_activity_4_3_right_wrist_only.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_3_right_none",
                        answerText = R.string.physical_activity_4_3_right_none.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_4",
                questionText = R.string.physical_activity_question_4_4_title.toString(),
                sortOrder = 11,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_4_run",
                        answerText = R.string.physical_activity_4_4_run.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_stairs",
                        answerText = R.string.physical_activity_4_4_stairs.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_walk",
                        answerText = R.string.physical_activity_4_4_walk.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_stand_with_help",
                        answerText = R.string.physical_activity_4_4_stand_with_help.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_stand_without_help",
                        answerText = R.string.physical_activity_4_4_stand_without_help.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_move_hips",
                        answerText = R.string.physical_activity_4_4_move_hips.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_move_ankles",
                        answerText = R.string.physical_activity_4_4_move_ankles.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_4_none",
                        answerText = R.string.physical_activity_4_4_none.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_5",
                questionText = R.string.physical_activity_question_4_5_title.toString(),
                sortOrder = 12,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_5_turn_head_freely",
                        answerText = R.string.physical_activity_4_5_turn_head_freely.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_5_turn_head_limited",
                        answerText = R.string.physical_activity_4_5_turn_head_limited.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_5_turn_bust_freely",
                        answerText = R.string.physical_activity_4_5_turn_bust_freely.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_5_turn_bust_limited",
                        answerText = R.string.physical_activity_4_5_turn_bust_limited.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_5_none",
                        answerText = R.string.physical_activity_4_5_none.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_4_6",
                questionText = R.string.physical_activity_question_4_6_title.toString(),
                sortOrder = 13,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_4_6_stand_one_leg",
                        answerText = R.string.physical_activity_4_6_stand_one_leg.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_6_stand_two_legs",
                        answerText = R.string.physical_activity_4_6_stand_two_legs.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_6_stand_with_support",
                        answerText = R.string.physical_activity_4_6_stand_with_support.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_6_sit_without_support",
                        answerText = R.string.physical_activity_4_6_sit_without_support.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_6_sit_with_support",
                        answerText = R.string.physical_activity_4_6_sit_with_support.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                    Answer(
                        answerKey = "physical_activity_4_6_none",
                        answerText = R.string.physical_activity_4_6_none.toString(),
                        answerType = AnswerType.SIMPLE
                    ),
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_5",
                questionText = R.string.physical_activity_question_5_title.toString(),
                sortOrder = 14,
                answers = listOf(
                    Answer(
                        answerKey = "physical_activity_5_motivation",
                        answerText = R.string.physical_activity_5_motivation.toString(),
                        answerType = AnswerType.RANGE
                    )
                ),
                surveyType = "physical_activity"
            ),
            Question(
                questionKey = "physical_activity_question_motivation",
                questionText = R.string.physical_activity_question_motivation.toString(),
                sortOrder = 15,
                answers = listOf(
                    Answer(
                            answerKey = "physical_activity_moti_no",
                            answerText = R.string.physical_activity_6_no.toString(),
                            answerType = AnswerType.SIMPLE
                        ),
                    Answer(
                            answerKey = "physical_activity_motivation_yes",
                            answerText = R.string.physical_activity_6_yes.toString(),
                            answerType = AnswerType.SIMPLE
                        ),
                    Answer(
                            answerKey = "physical_activity_motivation_later",
                            answerText = R.string.physical_activity_6_later.toString(),
                            answerType = AnswerType.SIMPLE
                        ),
                    ),
                surveyType = "physical_activity"
            )
        )
    }
}
