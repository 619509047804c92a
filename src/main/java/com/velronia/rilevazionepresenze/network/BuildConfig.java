package com.velronia.rilevazionepresenze.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velronia.rilevazionepresenze.network";
  public static final String BUILD_TYPE = "release";
  public static final String ROME_S_TOKEN = "https://attendance.example/mobile/rest/login/obtainToken/";
  public static final String BASE_URL = "https://attendance.example/mobile/rest/";
}
