/*
 * Shows a two-column grid of XsModel rows taken from a random slice of the LitePal table, along
 * with image and text tiles and three top buttons. No tap navigates right away. onClick and the
 * grid's item callback record what to open in pendingAction, pendingIndex and selectedModel, then
 * call showAd. The recorded action runs later in handlePendingAction, which lazyLoad queues, and
 * is cleared there so it fires once.
 */
package com.syvarel.novel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.syvarel.novel.activity.ArticleDetailActivity;
import com.syvarel.novel.activity.FlActivity;
import com.syvarel.novel.activity.SettingActivity;
import com.syvarel.novel.ad.AdFragment;
import com.syvarel.novel.adapter.XsModelAdapter;
import com.syvarel.novel.decoration.GridSpacingItemDecoration;
import com.syvarel.novel.entity.XsModel;
import com.stone.reader.R;

import g.b.a.a.a.c.d_2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Random;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.bg2)
    ImageView bg2;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.hot)
    TextView hot;

    @BindView(R.id.hot1)
    TextView hot1;

    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.iv2)
    ImageView iv2;

    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.iv4)
    ImageView iv4;

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;

    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.tv7)
    TextView tv7;

    @BindView(R.id.tv8)
    TextView tv8;

    // 待执行的 UI 操作标记
    int pendingAction = -1; // -1: 无, 0: 设置, 1: FlActivity, 2: ArticleDetailActivity
    /**
     * Read only when pendingAction is 1; every branch that sets 1 also sets this, and it is not
     * reset after use.
     */
    int pendingIndex = -1;
    XsModel selectedModel = null;

    /**
     * Dispatches on the recorded action, then sets it back to -1 so a later lazyLoad does nothing
     * until another click; values outside 0 to 2 are simply cleared.
     */
    private void handlePendingAction() {
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 0:
                    startActivity(new Intent(mActivity, SettingActivity.class));
                    break;
                case 1:
                    FlActivity.companion.start(mActivity, pendingIndex);
                    break;
                case 2:
                    ArticleDetailActivity.start(mActivity, selectedModel.name, selectedModel.content);
                    break;
            }
            pendingAction = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        // Span count 2 matches the 2 given to GridSpacingItemDecoration; the spacing values are dp
        // turned into pixels, e.g. 60 and 78 on a density-3 screen.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 26)));
        XsModelAdapter adapter = new XsModelAdapter();
        rv.setAdapter(adapter);
        // Loads up to 20 rows from a random offset of 0 to 199, so the list varies per setup; with
        // 160 rows and offset 150 only 10 come back, and an offset past the end gives an empty
        // list.
        adapter.L(LitePal.limit(20).offset(new Random().nextInt(200)).find(XsModel.class));
        adapter.P(new d_2() {
            @Override
            public void c(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The row is kept so handlePendingAction can pass its name and content once the ad
                // step is done.
                selectedModel = adapter.getItem(position);
                pendingAction = 2;
                showAd();
            }
        });
        showFeedAd(flFeed);
    }

    @Override
    protected void lazyLoad() {
        // Posting to qib1's queue runs the pending action after the current main-thread work, not
        // inside lazyLoad itself.
        qib1.post(() -> handlePendingAction());
    }

    @OnClick
    public void onClick(View view) {
        // A tile's image and its two texts share one index: iv1/tv1/tv2 give 2, iv2/tv3/tv4 give
        // 3, iv3/tv5/tv6 give 4, iv4/tv7/tv8 give 5; qib2 and qib3 give 0 and 1.
        switch (view.getId()) {
            case R.id.iv1:
            case R.id.tv1:
            case R.id.tv2:
                pendingAction = 1;
                pendingIndex = 2;
                break;
            case R.id.iv2:
            case R.id.tv3:
            case R.id.tv4:
                pendingAction = 1;
                pendingIndex = 3;
                break;
            case R.id.iv3:
            case R.id.tv5:
            case R.id.tv6:
                pendingAction = 1;
                pendingIndex = 4;
                break;
            case R.id.iv4:
            case R.id.tv7:
            case R.id.tv8:
                pendingAction = 1;
                pendingIndex = 5;
                break;
            case R.id.qib1:
                pendingAction = 0;
                showAd();
                return;
            case R.id.qib2:
                pendingAction = 1;
                pendingIndex = 0;
                showAd();
                return;
            case R.id.qib3:
                pendingAction = 1;
                pendingIndex = 1;
                showAd();
                return;
            // Unknown ids return without recording anything or calling showAd.
            default:
                return;
        }
        // Reached only by the tile cases, which break instead of returning.
        showAd();
    }
}
