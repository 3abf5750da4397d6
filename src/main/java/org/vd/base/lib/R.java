package org.vd.base.lib;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int cornerRadius = 2130968944;

    public static int reverseMask = 2130969557;

    public static int roundedCorners = 2130969562;
  }

  public static final class style {
    private style() {
    }

    public static int Circle18Image = 2132017451;

    public static int CircleImage = 2132017452;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] RoundedImageView = { 2130968944, 2130969557, 2130969562 };

    public static int RoundedImageView_cornerRadius = 0;

    public static int RoundedImageView_reverseMask = 1;

    public static int RoundedImageView_roundedCorners = 2;
  }
}
