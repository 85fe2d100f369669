package com.syvarel.novel.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.etContent1 = c.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = c.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        View view;
        // Clicks on btnSubmit go to onViewClick, matching its @OnClick id. The string names that
        // method.
        view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onViewClick(v     );
            }
        });
    }
}
