package com.evmedex.features.assessments.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class string {
    public static int physical_activity_4_1_left_calf=0x7f1202bf;

    public static int physical_activity_4_1_left_forearm=0x7f1202c0;

    public static int physical_activity_4_1_left_hip=0x7f1202c1;

    public static int physical_activity_4_1_left_shoulder=0x7f1202c2;

    public static int physical_activity_4_1_neck=0x7f1202c3;

    public static int physical_activity_4_1_right_calf=0x7f1202c4;

    public static int physical_activity_4_1_right_forearm=0x7f1202c5;

    public static int physical_activity_4_1_right_hip=0x7f1202c6;

    public static int physical_activity_4_1_right_shoulder=0x7f1202c7;

    public static int physical_activity_4_1_spine=0x7f1202c8;

    public static int physical_activity_4_2_no=0x7f1202c9;

    public static int physical_activity_4_2_yes=0x7f1202ca;

    public static int physical_activity_4_3_left_arm_above=0x7f1202cb;

    public static int physical_activity_4_3_left_arm_shoulder=0x7f1202cc;

    public static int physical_activity_4_3_left_none=0x7f1202cd;

    public static int physical_activity_4_3_left_weight_above=0x7f1202ce;

    public static int physical_activity_4_3_left_wrist_only=0x7f1202cf;

    public static int physical_activity_4_3_right_arm_above=0x7f1202d0;

    public static int physical_activity_4_3_right_arm_shoulder=0x7f1202d1;

    public static int physical_activity_4_3_right_none=0x7f1202d2;

    public static int physical_activity_4_3_right_weight_above=0x7f1202d3;

    public static int physical_activity_4_3_right_wrist_only=0x7f1202d4;

    public static int physical_activity_4_3_same_no=0x7f1202d5;

    public static int physical_activity_4_3_same_yes=0x7f1202d6;

    public static int physical_activity_4_4_move_ankles=0x7f1202d7;

    public static int physical_activity_4_4_move_hips=0x7f1202d8;

    public static int physical_activity_4_4_none=0x7f1202d9;

    public static int physical_activity_4_4_run=0x7f1202da;

    public static int physical_activity_4_4_stairs=0x7f1202db;

    public static int physical_activity_4_4_stand_with_help=0x7f1202dc;

    public static int physical_activity_4_4_stand_without_help=0x7f1202dd;

    public static int physical_activity_4_4_walk=0x7f1202de;

    public static int physical_activity_4_5_none=0x7f1202df;

    public static int physical_activity_4_5_turn_bust_freely=0x7f1202e0;

    public static int physical_activity_4_5_turn_bust_limited=0x7f1202e1;

    public static int physical_activity_4_5_turn_head_freely=0x7f1202e2;

    public static int physical_activity_4_5_turn_head_limited=0x7f1202e3;

    public static int physical_activity_4_6_none=0x7f1202e4;

    public static int physical_activity_4_6_sit_with_support=0x7f1202e5;

    public static int physical_activity_4_6_sit_without_support=0x7f1202e6;

    public static int physical_activity_4_6_stand_one_leg=0x7f1202e7;

    public static int physical_activity_4_6_stand_two_legs=0x7f1202e8;

    public static int physical_activity_4_6_stand_with_support=0x7f1202e9;

    public static int physical_activity_5_motivation=0x7f1202ea;

    public static int physical_activity_6_later=0x7f1202eb;

    public static int physical_activity_6_no=0x7f1202ec;

    public static int physical_activity_6_yes=0x7f1202ed;

    public static int physical_activity_question_1_text=0x7f1202f2;

    public static int physical_activity_question_1_title=0x7f1202f3;

    public static int physical_activity_question_2_both=0x7f1202f4;

    public static int physical_activity_question_2_increase=0x7f1202f5;

    public static int physical_activity_question_2_library=0x7f1202f6;

    public static int physical_activity_question_2_title=0x7f1202f7;

    public static int physical_activity_question_3_complicated=0x7f1202f8;

    public static int physical_activity_question_3_cost=0x7f1202f9;

    public static int physical_activity_question_3_depend=0x7f1202fa;

    public static int physical_activity_question_3_fatigue=0x7f1202fb;

    public static int physical_activity_question_3_home=0x7f1202fc;

    public static int physical_activity_question_3_injury=0x7f1202fd;

    public static int physical_activity_question_3_knowledge=0x7f1202fe;

    public static int physical_activity_question_3_none=0x7f1202ff;

    public static int physical_activity_question_3_time=0x7f120300;

    public static int physical_activity_question_3_title=0x7f120301;

    public static int physical_activity_question_3_weather=0x7f120302;

    public static int physical_activity_question_4_1_title=0x7f120303;

    public static int physical_activity_question_4_2_title=0x7f120304;

    public static int physical_activity_question_4_3_left_title=0x7f120305;

    public static int physical_activity_question_4_3_right_title=0x7f120306;

    public static int physical_activity_question_4_3_same_title=0x7f120307;

    public static int physical_activity_question_4_4_title=0x7f120308;

    public static int physical_activity_question_4_5_title=0x7f120309;

    public static int physical_activity_question_4_6_title=0x7f12030a;

    public static int physical_activity_question_4_arm_mobility=0x7f12030b;

    public static int physical_activity_question_4_balance=0x7f12030c;

    public static int physical_activity_question_4_chronic_pain=0x7f12030d;

    public static int physical_activity_question_4_leg_mobility=0x7f12030e;

    public static int physical_activity_question_4_neck_mobility=0x7f12030f;

    public static int physical_activity_question_4_none_problems=0x7f120310;

    public static int physical_activity_question_4_title=0x7f120311;

    public static int physical_activity_question_5_title=0x7f120312;

    public static int physical_activity_question_6_title=0x7f120313;

    public static int physical_activity_question_motivation=0x7f120314;

    private string() {}
  }
}
