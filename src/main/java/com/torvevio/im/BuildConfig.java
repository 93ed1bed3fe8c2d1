package com.torvevio.im;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torvevio.im";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = System.getProperty("im.server", "https://www.im-service.example/");
  public static final String CHANNEL_NAME = "dev";
  public static final String LOGIN_IM_PASS = "YOUR_IM_LOGIN_PASSWORD";
  public static final String LOGIN_PASS = "YOUR_LOGIN_PASSWORD";
}
