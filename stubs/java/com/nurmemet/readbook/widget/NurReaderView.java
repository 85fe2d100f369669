/*
 * Lays the whole text out with one StaticLayout inside the padding, and records the first line of
 * each page so every page holds whole lines within the padded height. It draws only the current
 * page by clipping and shifting the canvas. Each tap release turns one page, mirrored for
 * right-to-left, and reports the 1-based page and the page count.
 */
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import g.e.a.f.b;
import g.e.a.h.f_2;

/** Stand-in for the reader library's view (not served): paginates the text and turns pages on taps. */
public class NurReaderView extends View {
    private b config;
    private g.e.a.g.a listener;
    private String text;
    private StaticLayout layout;
    /** First line of each page, plus the line count at the end. */
    private final List<Integer> starts = new ArrayList<>();
    private int page;

    public NurReaderView(Context context) {
        super(context);
    }

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the configuration, loads its text and font, and shows page 1 once sized. */
    public void h(b config) {
        this.config = config;
        text = config.b();
        String font = config.e();
        if (!font.isEmpty()) {
            config.style.paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font));
        }
        page = 0;
        paginate();
    }

    public void setmPageChangeListeners(g.e.a.g.a listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paginate();
    }

    /** Splits the text into pages fitting the view, keeps the page in range and reports it. */
    private void paginate() {
        if (config == null || getWidth() == 0 || getHeight() == 0) return;
        f_2 s = config.style;
        int height = getHeight() - 2 * s.padding;
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), s.paint,
                Math.max(1, getWidth() - 2 * s.padding)).build();
        starts.clear();
        int n = layout.getLineCount();
        for (int line = 0; line < n; ) {
            starts.add(line);
            int top = layout.getLineTop(line);
            int end = line + 1;
            while (end < n && layout.getLineBottom(end) - top <= height) end++;
            line = end;
        }
        starts.add(n);
        page = Math.min(page, starts.size() - 2);
        invalidate();
        report();
    }

    private void report() {
        int count = starts.size() - 1;
        if (listener != null) listener.c(page + 1, count, (page + 1) * 100f / count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        f_2 s = config.style;
        canvas.drawColor(s.background);
        int first = starts.get(page);
        int top = layout.getLineTop(first);
        canvas.save();
        canvas.clipRect(s.padding, s.padding, getWidth() - s.padding,
                s.padding + layout.getLineTop(starts.get(page + 1)) - top);
        canvas.translate(s.padding, s.padding - top);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null) {
            boolean forward = (event.getX() > getWidth() / 2f) != config.rightToLeft;
            int next = page + (forward ? 1 : -1);
            if (next >= 0 && next < starts.size() - 1) {
                page = next;
                invalidate();
                report();
            }
        }
        return true;
    }
}
