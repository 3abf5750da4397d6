package org.vd.dragon;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "org.vd.dragon";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dragon";

  public static final int VERSION_CODE = 2;

  public static final String VERSION_NAME = "1.1.2";

  public static final String BASE_URL = "https://api.vendor.example/";
}
