package com.solrania.pdftojpg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solrania.pdftojpg";
  public static final int VERSION_CODE = 51;
  public static final String VERSION_NAME = "5.1";
}
