/*
 * Entry screen that passes the user through the privacy dialog. showIfNeeded returns whether it
 * showed a dialog. If shown, agreeing opens LauncherActivity and disagreeing only closes this
 * screen; if not shown, the launcher opens at once.
 */
package com.syvarel.novel.activity;

import android.content.Intent;

import com.syvarel.novel.base.BaseActivity;
import com.syvarel.novel.view.PrivacyDialog;
import com.stone.reader.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When no dialog is shown, go on to the launcher directly
        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                // Finishing here keeps the start screen off the back stack behind the launcher.
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
