/*
 * Reads the display metrics of the given context's resources. The dp values are the pixel values
 * divided by density.
 */
package com.syvarel.novel.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes for the splash ad request, in pixels and in dp. */
public class ScreenUtil {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * For example, 1080 px at density 3.0 gives 360 dp.
     */
    public static float getExpressWidthDp(Context context) {
        return getWidthPx(context) / metrics(context).density;
    }

    /**
     * Converts a height the caller already has in pixels, not the screen height.
     */
    public static float getExpressHeightDp(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }
}
