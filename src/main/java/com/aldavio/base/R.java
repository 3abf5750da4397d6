package com.aldavio.base;

public final class R {

  private R() {
  }

  public static final class layout {

    private layout() {
    }

    public static int item_base_load_more_view = 2131558478;
    public static int item_tab_view = 2131558494;

  }

  public static final class id {

    private id() {
    }

    public static int iv = 2131362080;
    public static int pb = 2131362269;
    public static int root = 2131362291;
    public static int tv = 2131362423;

  }

  public static final class styleable {

    private styleable() {
    }

    public static int[] CardConstraintLayout = {16843071, 16843072, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968927, 2130968928, 2130968930, 2130968931, 2130968933};
    public static int CardConstraintLayout_android_minWidth = 0;
    public static int CardConstraintLayout_android_minHeight = 1;
    public static int CardConstraintLayout_cardBackgroundColor = 2;
    public static int CardConstraintLayout_cardCornerRadius = 3;
    public static int CardConstraintLayout_cardElevation = 4;
    public static int CardConstraintLayout_cardMaxElevation = 5;
    public static int CardConstraintLayout_cardPreventCornerOverlap = 6;
    public static int CardConstraintLayout_cardUseCompatPadding = 7;
    public static int CardConstraintLayout_contentPadding = 8;
    public static int CardConstraintLayout_contentPaddingBottom = 9;
    public static int CardConstraintLayout_contentPaddingLeft = 10;
    public static int CardConstraintLayout_contentPaddingRight = 11;
    public static int CardConstraintLayout_contentPaddingTop = 12;

  }

  public static final class attr {

    private attr() {
    }

    public static int cardBackgroundColor = 2130968758;
    public static int cardCornerRadius = 2130968759;
    public static int cardElevation = 2130968760;
    public static int cardMaxElevation = 2130968762;
    public static int cardPreventCornerOverlap = 2130968763;
    public static int cardUseCompatPadding = 2130968764;
    public static int contentPadding = 2130968927;
    public static int contentPaddingBottom = 2130968928;
    public static int contentPaddingLeft = 2130968930;
    public static int contentPaddingRight = 2130968931;
    public static int contentPaddingTop = 2130968933;

  }

}
