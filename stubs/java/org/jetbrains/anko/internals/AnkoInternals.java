/** Stand-in for Anko's AnkoInternals (not served): starts an activity with extras. */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    /** Starts the activity with each pair as an extra. */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity,
            Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> p : params) {
            Object v = p.getSecond();
            // Boxed numbers, Boolean and String are Serializable; the extras keep the boxed
            // value, so getIntExtra, getStringExtra etc. read it back by its own type.
            if (v instanceof Parcelable pv) intent.putExtra(p.getFirst(), pv);
            else intent.putExtra(p.getFirst(), (Serializable) v);
        }
        ctx.startActivity(intent);
    }
}
