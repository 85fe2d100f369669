/*
 * Assigns CheckFileActivity's five bound views, including both banner containers, from the source
 * view by id and expected type. A view missing from the layout or of the wrong type makes the
 * constructor throw, so the layout must define all of them.
 */
package com.syvarel.novel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;

public class CheckFileActivity_ViewBinding implements Unbinder {
    public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", androidx.recyclerview.widget.RecyclerView.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkAll'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    }

    public void unbind() {
    }
}
