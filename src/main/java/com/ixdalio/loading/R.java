package com.ixdalio.loading;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int alpha = 2130771982;

    private anim() {
    }
  }

  public static final class drawable {
    public static int gray_bg = 2131231066;

    private drawable() {
    }
  }

  public static final class id {
    public static int loading_root = 2131297060;

    private id() {
    }
  }

  public static final class layout {
    public static int list_page_layout = 2131493126;

    private layout() {
    }
  }

  public static final class string {
    public static int app_name = 2131886148;

    private string() {
    }
  }
}
