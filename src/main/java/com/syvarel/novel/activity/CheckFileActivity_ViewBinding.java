package com.syvarel.novel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;

public class CheckFileActivity_ViewBinding implements Unbinder {
    public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = c.c(source, R.id.list, "field 'list'", androidx.recyclerview.widget.RecyclerView.class);
        target.checkAll = c.c(source, R.id.checkall, "field 'checkAll'", TextView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        target.bannerView2 = c.c(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    }
}
