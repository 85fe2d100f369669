/*
 * Shelf screen: four XsModel entries fill a four-column grid, a horizontal tab list picks a
 * filter, and the matching SjModel books from LitePal fill a three-column grid. Item, filter and
 * history clicks do not navigate directly. They store a pending action and a position, then call
 * showAd. The stored action runs later in onResumeHandler, posted on the tab list. onResume
 * reloads the selected tab, so reading progress saved by the reader is reflected in the filtered
 * lists.
 */
package com.syvarel.novel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.syvarel.novel.ViewIds;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.adapter.SjAdapter;
import com.syvarel.novel.adapter.TabAdapter;
import com.syvarel.novel.adapter.XsModelAdapter;
import com.syvarel.novel.entity.SjModel;
import com.syvarel.novel.entity.XsModel;
import com.stone.reader.R;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class SjActivity extends AdBaseActivity {
    /**
     * Index of the chosen tab; 0 to 3 load data, and it starts at 0, which shows every book.
     */
    private int selectedPosition;

    /**
     * Views keyed by id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private XsModelAdapter xsAdapter = new XsModelAdapter();
    private TabAdapter tabAdapter = new TabAdapter();
    private SjAdapter sjAdapter = new SjAdapter();
    /**
     * 用于延迟点击事件的变量
     */
    private int pendingAction = -1;
    /**
     * Index into xsAdapter for action 0 or into sjAdapter for action 1; action 2 ignores it.
     */
    private int clickedPosition = -1;


    /**
     * Action 0 opens the article for the xs item, 1 opens the reader with the shelf book's name,
     * path and id, 2 opens FlActivity, and -1 does nothing. The item is read at clickedPosition
     * when this runs, not when it was clicked.
     */
    private static final void handleItemAction(SjActivity activity) {
        int i = activity.pendingAction;
        if (i == 0) {
            ArticleDetailActivity.start(activity.activity, activity.xsAdapter.getItem(activity.clickedPosition).name, activity.xsAdapter.getItem(activity.clickedPosition).content);
        } else if (i == 1) {
            TurnBookActivity.start(activity.activity, activity.sjAdapter.getItem(activity.clickedPosition).name, activity.sjAdapter.getItem(activity.clickedPosition).path, activity.sjAdapter.getItem(activity.clickedPosition).id.longValue());
        } else if (i == 2) {
            FlActivity.companion.start(activity.activity, 6);
        }
        // Cleared, so that the next resume does not open the same thing again.
        activity.pendingAction = -1;
    }

    /**
     * Arms action 0 and shows the ad; the article opens only when handleItemAction runs on a later
     * resume.
     */
    private static final void onXsItemClick(SjActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.pendingAction = 0;
        activity.clickedPosition = position;
        activity.showAd();
    }

    /**
     * Highlights the tab, remembers it for onResume, and reloads the shelf grid with that filter.
     */
    private static final void onTabItemClick(SjActivity activity,
                                      BaseQuickAdapter adapter, View view, int position) {
        activity.tabAdapter.setSelectedPosition(position);
        activity.selectedPosition = position;
        activity.loadSjItems(position);
    }

    private static final void onSjItemClick(SjActivity activity, BaseQuickAdapter adapter,
                                            View view, int position) {
        activity.pendingAction = 1;
        activity.clickedPosition = position;
        activity.showAd();
    }

    private static final void onAddClick(SjActivity activity, View view) {
        AnkoInternals.internalStartActivity(activity, AddsjActivity.class, new Pair[0]);
    }

    private static final void onCloseClick(SjActivity activity, View view) {
        activity.finish();
    }

    private static final void onHideBannerClick(SjActivity activity, View view) {
        ((ConstraintLayout) activity.findCachedView(ViewIds.bannerLayout)).setVisibility(View.GONE);
    }

    /**
     * Filter and history both arm action 2, so both lead to the same FlActivity screen after the
     * ad.
     */
    private static final void onFilterClick(SjActivity activity, View view) {
        activity.pendingAction = 2;
        activity.showAd();
    }

    private static final void onHistoryClick(SjActivity activity, View view) {
        activity.pendingAction = 2;
        activity.showAd();
    }

    //设置数据
    private final void loadSjItems(int type) {
        // Tab 0 gives every book, 1 books with num 0, 2 books where num is non-zero and differs
        // from tatol, and 3 books where num equals a non-zero tatol. Any other value returns and
        // leaves the list as it was. For example, num 5 and tatol 120 land in tab 2, while num 120
        // and tatol 120 land in tab 3.
        List all;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3)
                        return;
                    all = LitePal.where("num = tatol and num <> ?", "0").find(SjModel.class);
                } else {
                    all = LitePal.where("num <> tatol and num <> ?", "0").find(SjModel.class);
                }
            } else {
                all = LitePal.where("num = ?", "0").find(SjModel.class);
            }
        } else {
            all = LitePal.findAll(SjModel.class, new long[0]);
        }
        this.sjAdapter.L(all);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj;
    }

    @Override
    protected void initViews() {
        // Four columns, to match the limit(4) queries below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 4);
        ((RecyclerView) findCachedView(ViewIds.xsList)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) findCachedView(ViewIds.xsList)).setAdapter(this.xsAdapter);
        // Two queries run in order, first matching the name column and then the type column, each
        // capped at four rows, one row of this grid.
        this.xsAdapter.L(LitePal.where("name = ?", "娱乐圈小说").limit(4).find(XsModel.class));
        this.xsAdapter.P((adapter, view, position) -> onXsItemClick(this, adapter, view, position));
        this.xsAdapter.L(LitePal.where("type = ?", "娱乐圈小说").limit(4).find(XsModel.class));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
        ((RecyclerView) findCachedView(ViewIds.tabList)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) findCachedView(ViewIds.tabList)).setAdapter(this.tabAdapter);
        this.tabAdapter.P((adapter, view, position) -> onTabItemClick(this, adapter, view, position));
        // The shelf list of SjModel books uses three columns.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.activity, 3);
        ((RecyclerView) findCachedView(ViewIds.sjList)).setLayoutManager(gridLayoutManager2);
        ((RecyclerView) findCachedView(ViewIds.sjList)).setAdapter(this.sjAdapter);
        this.sjAdapter.P((adapter, view, position) -> onSjItemClick(this, adapter, view, position));
        this.sjAdapter.I(R.layout.empty);
        ((QMUIAlphaImageButton) findCachedView(ViewIds.addButton)).setOnClickListener(view -> onAddClick(this, view));
        ((QMUIAlphaImageButton) findCachedView(ViewIds.backButton)).setOnClickListener(view -> onCloseClick(this, view));
        ((QMUIAlphaImageButton) findCachedView(ViewIds.closeBannerButton)).setOnClickListener(view -> onHideBannerClick(this, view));
        ((TextView) findCachedView(ViewIds.filterText)).setOnClickListener(view -> onFilterClick(this, view));
        ((TextView) findCachedView(ViewIds.historyText)).setOnClickListener(view -> onHistoryClick(this, view));
    }

    @Override
    protected void onResumeHandler() {
        super.onResumeHandler();
        ((RecyclerView) findCachedView(ViewIds.tabList)).post(new Runnable() {
            //View中的post方法。它会被放到消息队列里去等待执行，在该方法被调用时，View已经初始化好了。
            @Override
            public final void run() {
                // With no click pending (pendingAction -1), this posted task does nothing.
                SjActivity.handleItemAction(SjActivity.this);
            }
        });

    }

    /**
     * Returns null when the id is not in the layout; misses are not cached, so the next call
     * searches again.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume with the last chosen tab, so num and tatol values saved while
        // reading move books between the filtered tabs.
        loadSjItems(selectedPosition);
    }
}
