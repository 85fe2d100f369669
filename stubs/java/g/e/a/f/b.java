package g.e.a.f;

import android.content.Context;

import g.e.a.h.f_2;

/** Stand-in for the reader library's configuration (not served): text source, font, style, page order. */
public abstract class b {
    /** Page style; a default one until g() is called. */
    public f_2 style;
    /** Right-to-left page order (taps mirrored). */
    public boolean rightToLeft;

    public b(Context context) {
        style = new f_2(context);
    }

    /** The book's text. */
    public abstract String b();

    /** Path of a font in the app's assets; "" for the default typeface. */
    public abstract String e();

    public void g(f_2 style) {
        this.style = style;
    }

    public void h(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }
}
