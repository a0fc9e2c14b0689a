package com.evmedex.features.gamification.presentation;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int bg_rewards=0x7f080080;

    public static int bg_text_button=0x7f080083;

    public static int box_awards=0x7f080084;

    public static int day1_tracker=0x7f0800a2;

    public static int day2_tracker=0x7f0800a3;

    public static int day3_tracker=0x7f0800a4;

    public static int day4_tracker=0x7f0800a5;

    public static int day5_tracker=0x7f0800a6;

    public static int deco_awards=0x7f0800a7;

    public static int ic_coins_18px_grey=0x7f08013c;

    public static int ic_coins_18px_white=0x7f08013d;

    public static int ic_coins_30px_white=0x7f08013e;

    public static int ic_goal_black=0x7f08015e;

    public static int ic_locked_white=0x7f08016c;

    public static int ic_treasure_silver=0x7f0801bc;

    public static int ic_xp_points=0x7f0801ce;

    public static int image=0x7f0801d2;

    public static int img_badge_day=0x7f0801d3;

    public static int success_reward=0x7f080241;

    public static int today_indicator=0x7f080243;

    public static int tokens_holder=0x7f080244;
  }
}
