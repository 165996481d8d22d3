package com.zoho.android.documentscanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zoho.android.documentscanner";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 185;

  public static final String VERSION_NAME = "4.0.9";

  public static final int API_MODE = 3;

  public static final String REMINDER_NOTIFICATION_BROADCAST = "com.zoho.android.docscanner.reminder.notification.resultBroadcast";

  public static final String THEME_BROADCAST = "com.zoho.android.docscanner.theme.resultBroadcast";

  public static final int APP_MIGRATION_VERSION = 2;

  public static final boolean ENABLE_DRIVE_BACKUP = false;

  public static final String D4B3_KEY = "YOUR_D4B3_KEY";

  public static final String D4B3_S6_KEY = "YOUR_D4B3_S6_KEY";

  public static final boolean ENABLE_REMINDER = true;
}
