package com.renvorio.game;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renvorio.game";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 25043003;
  public static final String VERSION_NAME = "1.0.7";
}
