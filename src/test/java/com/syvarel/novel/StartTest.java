/*
 * Robolectric tests for app start: the consent dialog in `StartActivity`, `LauncherActivity`
 * fetching its config from the test server (with retries), the splash screen, and the handoff to
 * `MainActivity` and its six tabs. The launch settings live in static `AdConfig` fields. Tests
 * change them, so `resetLaunchState` sets them back before every test. The launch tests read the
 * shared server's request log, and the retry test puts a server on the same port that always
 * fails.
 */
package com.syvarel.novel;

import static com.syvarel.novel.TestSupport.await;
import static com.syvarel.novel.TestSupport.click;
import static com.syvarel.novel.TestSupport.next;
import static com.syvarel.novel.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.stone.reader.R;
import com.syvarel.novel.activity.LauncherActivity;
import com.syvarel.novel.activity.PrivacyActivity;
import com.syvarel.novel.activity.StartActivity;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.ad.AdConfig;
import com.syvarel.novel.ad.AdFragment;
import com.syvarel.novel.entity.ApiConfig;
import com.syvarel.novel.fragment.Bookshelf;
import com.syvarel.novel.fragment.HomeFrament;
import com.syvarel.novel.fragment.SettingFragment;
import com.syvarel.novel.fragment.Tab2Frament;
import com.syvarel.novel.fragment.Tab3Frament;
import com.syvarel.novel.fragment.Tab4Fragment;
import com.umeng.commonsdk.UMConfigure;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Consent, launch and remote config, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Sets `closeAd`, `showSplash` and `adMode` back to their defaults, so that what one test sets
     * never reaches the next.
     */
    @Before
    public void resetLaunchState() {
        AdConfig.closeAd = false;
        AdConfig.showSplash = false;
        AdConfig.adMode = 0;
    }

    @Test
    public void consentIsAskedOnceAndAgreeingOpensTheLauncher() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) shadowOf(dialog).getView();
        // The index of each link in the consent text matches the `type` extra it sends to
        // `PrivacyActivity`: 0 for privacy and 1 for the agreement.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        for (int type = 0; type < links.length; type++) {
            links[type].onClick(message);
            Intent policy = shadowOf(first).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
            assertEquals(type, policy.getIntExtra("type", -1));
        }
        assertEquals(2, links.length);
        // Declining finishes the screen without starting anything.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Declining saved nothing, so the dialog appears again. Agreeing moves on to the launcher.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(second.isFinishing());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // After the reset, `getLatestAlertDialog` returns null unless a new dialog is shown. The
        // third launch shows none and goes straight to the launcher, because the consent was
        // stored.
        ShadowAlertDialog.reset();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchAppliesTheRemoteConfigAndShowsTheSplashBeforeMain() {
        TestSupport.server().requests.clear();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first config request uses the package name as its key. The reply sets the ad mode, a
        // splash delay of 5 × 60 × 1000 = 300000 ms, and the channel key.
        await(() -> AdConfig.isConfigValid());
        assertEquals("api/queryConfigByKey?key=com.stone.reader", TestSupport.server().requests.get(0));
        assertEquals(1, AdConfig.adMode);
        assertEquals(5 * 60 * 1000, AdBaseActivity.splashDelay);
        assertEquals("com.stone.reader.vivo", AdConfig.getChannelKey());
        // Moving the main looper ahead 500 ms runs the delayed SDK setup before the splash is
        // checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(UMConfigure.isInit());
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        await(() -> splash.getVisibility() == View.VISIBLE && splash.getChildCount() > 0);
        // Skipping the splash moves on to `MainActivity`.
        click(withText(splash, "跳过"));
        next(launcher, MainActivity.class);

        // the next launch asks with the key stored for this channel
        Robolectric.buildActivity(LauncherActivity.class).setup();
        await(() -> TestSupport.server().requests.size() == 2);
        assertEquals("api/queryConfigByKey?key=com.stone.reader.vivo", TestSupport.server().requests.get(1));
        // The channel key gets a different reply, which sets ad mode 2.
        await(() -> AdConfig.adMode == 2);
    }

    @Test
    public void launchRetriesTwiceOnErrorThenGoesOn() throws Exception {
        AdConfig.closeAd = true;
        TestSupport.server().stop();
        TestSupport.server = null;
        AtomicInteger attempts = new AtomicInteger();
        // Binds to the port in `ApiConfig.baseUrl` and answers every request with status 500 and
        // no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ApiConfig.baseUrl).getPort()), 0);
        failing.createContext("/", exchange -> {
            attempts.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // Three attempts are the first request plus two retries. After that the launcher gives
            // up, and the final check shows that no fourth request follows.
            await(() -> attempts.get() == 3);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            next(launcher, MainActivity.class);
            assertEquals(3, attempts.get());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void mainScreenSwitchesBetweenTheSixTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        Class<?>[] expected = {HomeFrament.class, Tab2Frament.class, Bookshelf.class, Tab3Frament.class,
                Tab4Fragment.class, SettingFragment.class};
        // The tabs are clicked from last to first, so each click moves away from a different tab.
        for (int i = expected.length - 1; i >= 0; i--) {
            click(tabs.getChildAt(i));
            Fragment shown = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Exactly one `AdFragment` may be visible at a time, and it must be the tab's
                // fragment and on screen.
                if (fragment instanceof AdFragment && !fragment.isHidden()) {
                    assertNull("one tab at a time", shown);
                    shown = fragment;
                }
            }
            assertEquals(expected[i], shown.getClass());
            assertTrue(shown.getView().isShown());
            assertTrue(tabs.getChildAt(i).isSelected());
        }
        // After the loop ends on tab 0, the last tab is no longer selected.
        assertFalse(tabs.getChildAt(5).isSelected());
    }
}
