/*
 * Sets the top bar title to the wallpaper caption in initView; lazyLoad has an empty body, so
 * nothing is loaded when it runs.
 */
package com.syvarel.novel.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdFragment;
import com.stone.reader.R;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void lazyLoad() {
    }
}
