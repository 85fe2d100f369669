package com.syvarel.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apiserver.ApiServer;

import com.stone.reader.R;
import com.syvarel.novel.ad.AdFragment;
import com.syvarel.novel.entity.ApiConfig;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared steps of the tests: the API server stand-in, waiting, clicks and the next screen. */
public final class TestSupport {
    public static ApiServer server;

    /** Starts the API server stand-in once, on the port of the api.baseUrl setting. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(URI.create(ApiConfig.baseUrl).getPort());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Clicks and runs what the click posted (ButterKnife's debouncing re-enables clicks so). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that shows exactly this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Switches MainActivity to the tab at index and returns that tab's view. */
    public static View tab(MainActivity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdFragment && !fragment.isHidden()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Asserts that `from` started `type` and starts that screen as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
