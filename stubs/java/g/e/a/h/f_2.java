package g.e.a.h;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Stand-in for the reader library's page style (not served): text paint, padding and background. */
public class f_2 {
    /** Paint for the page text. */
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** Padding on every side of the page, in px. */
    public final int padding;
    /** Page background colour. */
    public final int background = 0xFFF5EEDC;

    public f_2(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm));
        paint.setColor(0xFF333333);
        padding = Math.round(16 * dm.density);
    }
}
