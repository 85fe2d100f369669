/*
 * Shows a static about screen: a titled top bar whose right image button closes the activity, and
 * a version label.
 */
package com.syvarel.novel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.base.BaseActivity;
import com.stone.reader.R;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // The version text is a literal, not read from the package info.
        this.version.setText("V1.3");
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v){
        finish();
    }

}
