/*
 * Robolectric tests for the app's secondary screens: the settings tab and settings screen,
 * feedback, the two policy pages, about, the video player, and the wallpaper and quotes tabs. Each
 * test builds real activities, clicks views, and checks the intent an activity started, the latest
 * toast, or a finishing flag. The policy test reads the request log of the shared
 * `TestSupport.server()` and then stops that server and clears the field, so the policy page has
 * to load without it. The recommendation toggle is kept in `AdManager`, so a second settings
 * screen sees the value the first one set.
 */
package com.syvarel.novel;

import static com.syvarel.novel.TestSupport.await;
import static com.syvarel.novel.TestSupport.click;
import static com.syvarel.novel.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;
import com.syvarel.novel.activity.AboutActivity;
import com.syvarel.novel.activity.FeedbackActivity;
import com.syvarel.novel.activity.PrivacyActivity;
import com.syvarel.novel.activity.SettingActivity;
import com.syvarel.novel.activity.SimplePlayer;
import com.syvarel.novel.ad.AdManager;
import com.syvarel.novel.entity.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/** Settings, feedback, policy pages, about, video, wallpaper, quotes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Sets the intent's component to `type`, so callers pass only the extras, and runs the full
     * `setup()` lifecycle before returning the activity.
     */
    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Works on any root that contains the QMUI top bar: an activity's decor view or a tab's
     * fragment view. A root without `R.id.topbar` fails with a cast or null error.
     */
    private static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    @Test
    public void settingsOpenTheirPagesAndStoreTheRecommendationToggle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 5 is the settings tab, the last of the six that `StartTest` checks.
        View settings = TestSupport.tab(main, 5);
        // Each row pairs a settings row id with the `type` extra that `PrivacyActivity` must
        // receive: 0 for the privacy row and 1 for the policy row.
        int[][] rows = {{R.id.layoutPrivacy, 0}, {R.id.policy, 1}};
        for (int[] row : rows) {
            click(settings.findViewById(row[0]));
            // `getNextStartedActivity` removes the intent it returns, so each pass of the loop
            // sees only the intent its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getIntExtra("type", -1));
        }
        click(settings.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View toggle = settings.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Recommendations start enabled, so the first click turns them off and shows the matching
        // toast.
        click(toggle);
        assertFalse(AdManager.isPersonalizedEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new `SettingActivity` must show the closed icon, which proves the setting outlasts the
        // tab that changed it. A second click turns recommendations back on.
        SettingActivity activity = open(SettingActivity.class, new Intent());
        ImageView stored = activity.findViewById(R.id.qib_user_notice);
        // Robolectric records the resource id a drawable was built from, which lets the test
        // compare icons by resource.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(stored.getDrawable()).getCreatedFromResId());
        click(activity.findViewById(R.id.qib_user_notice));
        assertTrue(AdManager.isPersonalizedEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsOneField() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        // With both fields empty, submit shows a toast and the screen stays open.
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent2)).setText("13800000000");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyPagesComeFromTheServerElseFromTheApp() {
        // The log is cleared so that index 0 below is the policy request made by this screen.
        TestSupport.server().requests.clear();
        PrivacyActivity privacy = open(PrivacyActivity.class, new Intent().putExtra("type", 0));
        ShadowWebView web = shadowOf((WebView) privacy.findViewById(R.id.webView));
        // The page URL is loaded only after the server replies, so the test polls instead of
        // reading it right away.
        await(() -> web.getLastLoadedUrl() != null);
        assertEquals("隐私政策", title(privacy.getWindow().getDecorView()));
        assertEquals(ApiConfig.baseUrl + "privacy_policy.html", web.getLastLoadedUrl());
        // The server logs the path without a leading slash, and it includes the query string with
        // the package-based id and channel 9.
        assertEquals("api/getPolicyInfo?umengid=com.stone.reader&channelId=9", TestSupport.server().requests.get(0));
        // Robolectric's WebView does not load pages, so the test fires `onPageFinished` itself to
        // check that the screen then runs the text-replacing script.
        web.getWebViewClient().onPageFinished(privacy.findViewById(R.id.webView), web.getLastLoadedUrl());
        assertEquals("textModify('小说阅读')", web.getLastEvaluatedJavascript());

        PrivacyActivity agreement = open(PrivacyActivity.class, new Intent().putExtra("type", 1));
        ShadowWebView agreementWeb = shadowOf((WebView) agreement.findViewById(R.id.webView));
        await(() -> agreementWeb.getLastLoadedUrl() != null);
        assertEquals("用户协议", title(agreement.getWindow().getDecorView()));
        assertEquals(ApiConfig.baseUrl + "user_agreement.html", agreementWeb.getLastLoadedUrl());

        // With the server stopped, the config request fails and type 0 falls back to the privacy
        // page bundled in the app's assets.
        TestSupport.server().stop();
        TestSupport.server = null;
        PrivacyActivity offline = open(PrivacyActivity.class, new Intent().putExtra("type", 0));
        ShadowWebView offlineWeb = shadowOf((WebView) offline.findViewById(R.id.webView));
        await(() -> offlineWeb.getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy_vivo.html", offlineWeb.getLastLoadedUrl());
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndCloses() {
        AboutActivity about = open(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        assertEquals("V1.3", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void videoPlaysTheGivenAddressAndLeavesFullScreenFirst() {
        String url = "http://127.0.0.1/video.mp4";
        // Registers a 60000 ms clip with no prepare delay for this URI, so the shadow media player
        // can prepare the address passed in the `rawId` extra.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        SimplePlayer player = open(SimplePlayer.class, new Intent().putExtra("title", "几何题").putExtra("rawId", url));
        View root = player.getWindow().getDecorView();
        assertEquals("几何题", title(root));
        View controller = root.findViewById(R.id.video_player);
        assertNotNull(withText(controller, "几何题"));
        // Running the queued main-looper work lets the player prepare and start. The pause label
        // then shows that playback is running.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull("playing", withText(controller, "暂停"));
        click(withText(controller, "全屏"));
        // While in full screen, the first back press only leaves full screen and restores the
        // full-screen button. The second back press closes the screen.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        assertNotNull(withText(root, "全屏"));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void wallpaperAndQuotesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs 3 and 4 are the wallpaper and quotes fragments, checked by their top-bar titles.
        assertEquals("壁纸", title(TestSupport.tab(main, 3)));
        View quotes = TestSupport.tab(main, 4);
        assertEquals("语录", title(quotes));
        // The quotes top-bar button asks for a single image through a content-picker intent
        // started for a result.
        click(quotes.findViewById(R.id.topbar_right_btn));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }
}
