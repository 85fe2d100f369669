/*
 * Home screen: ButterKnife-bound views, a three-column novel grid paged twenty rows at a time from
 * LitePal, a featured novel taken from the full table, and a feed ad. Taps that open another
 * screen store pendingAction, and for a novel also the chosen item, then call showAd; onAdClosed
 * runs the stored action and clears both. The three type tabs only swap check icons and load a
 * fixed page, without an ad.
 */
package com.syvarel.novel.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.syvarel.novel.activity.ArticleDetailActivity;
import com.syvarel.novel.activity.SearchActivity;
import com.syvarel.novel.activity.SettingActivity;
import com.syvarel.novel.ad.AdFragment;
import com.syvarel.novel.adapter.XsModelAdapter;
import com.syvarel.novel.decoration.GridSpacingItemDecoration;
import com.syvarel.novel.entity.XsModel;
import com.stone.reader.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

// 首页
public class HomeFrament extends AdFragment {

    XsModelAdapter adapter = new XsModelAdapter();
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ivbanner)
    ImageView ivbanner;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.iv1)
    QMUIRadiusImageView2 iv1;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    /**
     * Every XsModel row, loaded once in initView only to pick the featured item.
     */
    private List<XsModel> xsModels;
    XsModel item1 = null;
    /**
     * Novel to open after the ad closes; set by a grid tap or by qib2, cleared after dispatch.
     */
    XsModel item = null;

    /**
     * 0 opens item, 1 opens settings, 2 opens search; -1 means nothing is pending.
     */
    int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Spacing values of 15dp and 12dp are converted to pixels for the screen's density.
        rv.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 15), QMUIDisplayHelper.dp2px(mContext, 12)));
        rv.setAdapter(adapter);
        // Page 1 means offset 20, so the first load shows rows 21 to 40 and never the first
        // twenty.
        loadPage(1);
        xsModels = LitePal.findAll(XsModel.class);
        // Requires at least eleven rows: get(10) is the eleventh, and fewer rows throw
        // IndexOutOfBoundsException before the views below are filled.
        item1 = xsModels.get(10);
        tv1.setText(item1.name);
        tv2.setText(item1.type);

        // content is parsed as HTML, so its tags become styled text instead of showing as literal
        // markup.
        tv3.setText(Html.fromHtml(item1.content));
        Glide.with(mActivity).load(item1.image).into(iv1);
        adapter.P(
                (quickAdapter, view, position) -> {
                    // The item is captured at tap time, so the later dispatch does not depend on
                    // the adapter still holding it at that position.
                    item = adapter.getItem(position);
                    pendingAction = 0;
                    showAd();
                }
        );
        showFeedAd(flFeed);
    }

    @Override
    protected void onAdClosed() {
        // Deferred through qib1's post so the activity starts on the UI thread.
        qib1.post(() -> {
            // There is no default branch: -1 starts nothing, yet item and pendingAction are still
            // reset below.
            switch (pendingAction) {
                case 0:
                    ArticleDetailActivity.start(mActivity, item.name,
                            item.content);
                    break;
                case 1:
                    Intent intent = new Intent(mActivity, SettingActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(mActivity, SearchActivity.class);
                    startActivity(intent);
                    break;
            }
            item = null;
            pendingAction = -1;
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                pendingAction = 1;
                showAd();
                break;
            case R.id.search:
                pendingAction = 2;
                showAd();
                break;
            case R.id.qib2:
                // qib2 opens the featured novel by copying item1 into item before the ad.
                item = item1;
                pendingAction = 0;
                showAd();
                break;
            case R.id.type1:
                type1.setBackgroundResource(R.mipmap.a_icon_check);
                type2.setBackgroundResource(R.mipmap.a_icon_uncheck);
                type3.setBackgroundResource(R.mipmap.a_icon_uncheck);
                // Tabs map to pages 4, 5 and 6, that is offsets 80, 100 and 120; each tab checks
                // its own icon and unchecks the other two.
                loadPage(4);
                break;
            case R.id.type2:
                type1.setBackgroundResource(R.mipmap.a_icon_uncheck);
                type2.setBackgroundResource(R.mipmap.a_icon_check);
                type3.setBackgroundResource(R.mipmap.a_icon_uncheck);
                loadPage(5);
                break;
            case R.id.type3:
                type1.setBackgroundResource(R.mipmap.a_icon_uncheck);
                type2.setBackgroundResource(R.mipmap.a_icon_uncheck);
                type3.setBackgroundResource(R.mipmap.a_icon_check);
                loadPage(6);
                break;
        }
    }

    /**
     * Loads at most twenty rows starting at page * 20, in database order; for example, page 4
     * gives rows 81 to 100, and a page past the end gives an empty list.
     */
    private void loadPage(int page) {
        adapter.L(LitePal.limit(20).offset(
                (page * 20)).find(XsModel.class));
    }
}
