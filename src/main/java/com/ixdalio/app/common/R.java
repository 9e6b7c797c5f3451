package com.ixdalio.app.common;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bg_gray_radius = 2131230902;

    public static int bg_red_radius = 2131230912;

    public static int bg_white_red_border_radius_4dp = 2131230933;

    public static int default_institution = 2131230978;

    public static int institution_empty = 2131231205;

    private drawable() {
    }
  }

  public static final class id {
    public static int itemInstitutionCard = 2131296937;

    public static int itemInstitutionImageView = 2131296938;

    public static int itemInstitutionTitle = 2131296939;

    public static int loadingMoreLabel = 2131297057;

    public static int loadingMoreProgressIndicator = 2131297058;

    public static int loadingMoreRootLayout = 2131297059;

    public static int selectInstitutionAppbar = 2131297566;

    public static int selectInstitutionConfirmButton = 2131297567;

    public static int selectInstitutionEmptyImageView = 2131297568;

    public static int selectInstitutionEmptyTitle = 2131297569;

    public static int selectInstitutionRecyclerView = 2131297570;

    public static int selectInstitutionSwipeRefreshLayout = 2131297571;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_select_institution = 2131492944;

    public static int item_institution = 2131493103;

    public static int loading_more_layout = 2131493129;

    private layout() {
    }
  }

  public static final class string {
    public static int confirm = 2131886245;

    public static int footer_more_data = 2131886308;

    public static int footer_more_loading = 2131886309;

    public static int footer_more_no_more = 2131886310;

    public static int loading_lable = 2131886434;

    public static int please_select = 2131886733;

    public static int please_select_a_institution = 2131886734;

    public static int there_is_not_institutions = 2131886910;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 2131951625;

    public static int negativeBtnStyle = 2131952789;

    public static int positiveBtnStyle = 2131952791;

    private style() {
    }
  }
}
