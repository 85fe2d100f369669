/*
 * Drives a full cold start under Robolectric and prints what it reaches instead of asserting. The
 * launcher intent picks the first activity, the latest alert dialog is agreed to, LauncherActivity
 * is followed until it starts its next screen, and the visible tab of MainActivity is printed. The
 * window is then drawn to a PNG; the NATIVE graphics mode makes that draw produce real pixels.
 */
package com.syvarel.novel;

import static com.syvarel.novel.TestSupport.await;
import static com.syvarel.novel.TestSupport.click;
import static com.syvarel.novel.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvarel.novel.activity.LauncherActivity;
import com.syvarel.novel.ad.AdFragment;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not a test): starts the API server stand-in and the app at its
 * launcher activity as a phone would, agrees to the consent, waits out the splash, then reports
 * the screen that shows and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The server runs first so that it is up before any activity is built.
        TestSupport.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest's launcher entry, so the command follows whichever
        // activity is declared there.
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives create, start, postCreate and resume, and makes the window visible.
        Activity start = Robolectric.buildActivity(first, launch).setup().get();
        System.out.println("started " + first.getSimpleName());
        // Each Robolectric run starts with fresh preferences, so the consent dialog is expected
        // here. If no dialog were shown, getLatestAlertDialog would return null and the click
        // would fail.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        LauncherActivity launcher = next(start, LauncherActivity.class);
        await(() -> {
            // The main looper is advanced one second at a time so that delayed main-thread posts
            // get to run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // peekNextStartedActivity leaves the intent queued, so next can still read it.
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        MainActivity main = next(launcher, MainActivity.class);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped, so only the tab that select left shown is reported.
            if (fragment instanceof AdFragment && !fragment.isHidden()) {
                System.out.println("screen: MainActivity, tab " + fragment.getClass().getSimpleName());
            }
        }
        View decor = main.getWindow().getDecorView();
        // This needs a laid-out window; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
