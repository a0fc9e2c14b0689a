package com.evmedex.mhf;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f060022;

    public static int purple_200=0x7f06030f;

    public static int purple_500=0x7f060310;

    public static int purple_700=0x7f060311;

    public static int teal_200=0x7f06031f;

    public static int teal_700=0x7f060320;

    public static int white=0x7f060325;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background=0x7f080168;

    public static int ic_launcher_foreground=0x7f080169;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;

    public static int ic_launcher_monochrome=0x7f0f0001;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f12003e;

    public static int gcm_defaultSenderId=0x7f120172;

    public static int google_api_key=0x7f120178;

    public static int google_app_id=0x7f120179;

    public static int google_crash_reporting_api_key=0x7f12017a;

    public static int google_map_key=0x7f12017b;

    public static int google_storage_bucket=0x7f12017c;

    public static int project_id=0x7f120331;
  }

  public static final class style {
    private style() {}

    public static int Theme_MyHealthFriend=0x7f1302c0;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f150000;

    public static int data_extraction_rules=0x7f150001;
  }
}
