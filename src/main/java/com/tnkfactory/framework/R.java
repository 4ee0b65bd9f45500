package com.tnkfactory.framework;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorAccent=2131099740;

    public static int colorPrimary=2131099741;

    public static int colorPrimaryDark=2131099742;
  }

  public static final class string {
    private string() {}

    public static int app_name=2131886140;
  }
}
