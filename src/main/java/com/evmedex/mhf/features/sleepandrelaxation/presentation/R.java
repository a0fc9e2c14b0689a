package com.evmedex.mhf.features.sleepandrelaxation.presentation;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int divisionColor=2130968983;

    public static int labelColor=2130969230;

    public static int labelFont=2130969231;

    public static int progressBackgroundColor=2130969569;

    public static int progressBgStrokeWidth=2130969572;

    public static int progressColor=2130969573;

    public static int progressStrokeWidth=2130969574;

    public static int sleepLayoutId=2130969674;

    public static int strokeBottomShadowColor=2130969712;

    public static int strokeBottomShadowRadius=2130969713;

    public static int strokeTopShadowColor=2130969715;

    public static int strokeTopShadowRadius=2130969716;

    public static int wakeLayoutId=2130969943;
  }

  public static final class id {
    private id() {}

    public static int timePicker=2131362313;
  }

  public static final class layout {
    private layout() {}

    public static int layout_picker_sleep=2131558462;

    public static int layout_picker_wake=2131558463;

    public static int sleep_time_picker=2131558540;
  }

  public static final class string {
    private string() {}

    public static int app_name=2131886142;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] SleepTimePicker={2130968983, 2130969230, 2130969231, 2130969569, 2130969572, 2130969573,
        2130969574, 2130969674, 2130969712, 2130969713, 2130969715, 2130969716, 2130969943};

    public static int SleepTimePicker_divisionColor;

    public static int SleepTimePicker_labelColor=1;

    public static int SleepTimePicker_labelFont=2;

    public static int SleepTimePicker_progressBackgroundColor=3;

    public static int SleepTimePicker_progressBgStrokeWidth=4;

    public static int SleepTimePicker_progressColor=5;

    public static int SleepTimePicker_progressStrokeWidth=6;

    public static int SleepTimePicker_sleepLayoutId=7;

    public static int SleepTimePicker_strokeBottomShadowColor=8;

    public static int SleepTimePicker_strokeBottomShadowRadius=9;

    public static int SleepTimePicker_strokeTopShadowColor=10;

    public static int SleepTimePicker_strokeTopShadowRadius=11;

    public static int SleepTimePicker_wakeLayoutId=12;
  }
}
