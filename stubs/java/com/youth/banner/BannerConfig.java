// Stand-in for the com.youth.banner 1.4.x library (see Banner): the constants that the app passes.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
