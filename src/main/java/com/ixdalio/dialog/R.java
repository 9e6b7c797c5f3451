package com.ixdalio.dialog;

public final class R {
  private R() {
  }

  public static final class string {
    public static int app_name = 2131886148;

    private string() {
    }
  }
}
