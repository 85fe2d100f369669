/*
 * Bookshelf screen: a four-column grid of novels read from LitePal, a horizontal category tab
 * strip, and a three-column grid of saved books filtered by read progress. Taps that open another
 * screen first store pendingAction and pendingPosition and then call showAd. When onAdClosed runs,
 * it reads those fields to start the matching activity and resets pendingAction. Views are looked
 * up through findViewCached, which keeps findViewById results in viewCache until onDestroyView
 * clears it. onResume reloads the books for the selected tab.
 */
package com.syvarel.novel.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.syvarel.novel.ViewIds;
import com.syvarel.novel.activity.AddsjActivity;
import com.syvarel.novel.activity.ArticleDetailActivity;
import com.syvarel.novel.activity.FlActivity;
import com.syvarel.novel.activity.TurnBookActivity;
import com.syvarel.novel.ad.AdFragment;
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

public final class Bookshelf extends AdFragment {
    /**
     * Keyed by view id and holds views of the current layout only, so it must be cleared when the
     * view is destroyed, or views from an old layout would be returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private XsModelAdapter novelAdapter = new XsModelAdapter();
    private TabAdapter categoryAdapter = new TabAdapter();
    private SjAdapter bookAdapter = new SjAdapter();

    /**
     * Index of the tab last chosen; starts at 0, which shows every book.
     */
    private int selectedTab;
    /**
     * 0 opens a novel, 1 opens a book, 2 opens the category list; -1 means nothing is pending.
     */
    private int pendingAction = -1;
    /**
     * Adapter position saved at tap time and read only after the ad closes.
     */
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected void initView() {
        ((RecyclerView) findViewCached(ViewIds.rvNovel))
                .setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ((RecyclerView) findViewCached(ViewIds.rvNovel)).setAdapter(novelAdapter);
        novelAdapter.P((adapter, view, position) -> {
            pendingAction = 0;
            pendingPosition = position;
            showAd();
        });
        // Skips the first five rows of type 娱乐圈小说 and takes the next four, in database order since
        // no order clause is given; with seven matches, only the sixth and seventh are shown.
        novelAdapter.L(
                LitePal.where("type = ?", "娱乐圈小说").limit(4).offset(5).find(XsModel.class)
        );

        ((RecyclerView) findViewCached(ViewIds.rvCategory))
                .setLayoutManager(
                        new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
                );
        ((RecyclerView) findViewCached(ViewIds.rvCategory)).setAdapter(categoryAdapter);

        // Tab changes reload at once without an ad; selectedTab keeps the choice so onResume can
        // reload the same filter.
        categoryAdapter.P((adapter, view, position) -> {
            categoryAdapter.setSelectedPosition(position);
            selectedTab = position;
            loadBooks(position);
        });

        ((RecyclerView) findViewCached(ViewIds.rvBook)).setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ((RecyclerView) findViewCached(ViewIds.rvBook)).setAdapter(bookAdapter);
        bookAdapter.P((adapter, view, position) -> {
            pendingAction = 1;
            pendingPosition = position;
            showAd();
        });
        bookAdapter.I(R.layout.empty);

        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnAdd)).setOnClickListener(it -> {
            // Opens AddsjActivity directly, with no ad and no extras.
            AnkoInternals.internalStartActivity(requireActivity(), AddsjActivity.class, new Pair[0]);
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnClose)).setOnClickListener(it -> {
            ((ConstraintLayout) findViewCached(ViewIds.clTip)).setVisibility(View.GONE);
        });

        ((TextView) findViewCached(ViewIds.tvMore)).setOnClickListener(it -> {
            // The text and the icon set the same pending action, 2.
            pendingAction = 2;
            showAd();
        });
        ((ImageView) findViewCached(ViewIds.ivMore)).setOnClickListener(it -> {
            pendingAction = 2;
            showAd();
        });
        showFeedAd((FrameLayout) findViewCached(ViewIds.flFeed));
    }

    /**
     * Picks the SjModel query by tab: 0 returns all rows, 1 rows with num equal to 0, 2 rows with
     * num neither 0 nor tatol, and 3 rows with num equal to tatol and non-zero. Example: num 5
     * with tatol 5 appears under tabs 0 and 3, while num 0 with tatol 0 appears under 0 and 1
     * only. Any other index returns without touching the adapter, so the previous list stays
     * shown.
     */
    private void loadBooks(int category) {
        List<SjModel> list;
        switch (category) {
            case 0:
                list = LitePal.findAll(SjModel.class);
                break;
            case 1:
                list = LitePal.where("num = ?", "0").find(SjModel.class);
                break;
            case 2:
                list = LitePal.where("num <> tatol and num <> ?", "0").find(SjModel.class);
                break;
            case 3:
                list = LitePal.where("num = tatol and num <> ?", "0").find(SjModel.class);
                break;
            default:
                return;
        }
        bookAdapter.L(list);
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // runs the action that was waiting for the ad to close
        ((RecyclerView) findViewCached(ViewIds.rvNovel)).post(() -> {
            // Runs later on the UI thread through the view's post; pendingPosition still holds the
            // last tap because only taps write it.
            switch (pendingAction) {
                case 0:
                    // Looks up the novel again at the saved position and passes its name and
                    // content.
                    ArticleDetailActivity.start(
                            mContext, novelAdapter.getItem(pendingPosition).name,
                            novelAdapter.getItem(pendingPosition).content
                    );
                    break;
                case 1:
                    // id is a boxed Long. Unboxing it throws before the activity starts if the row
                    // has no id.
                    Long id = bookAdapter.getItem(pendingPosition).id;
                    TurnBookActivity.start(
                            mContext, bookAdapter.getItem(pendingPosition).name,
                            bookAdapter.getItem(pendingPosition).path,
                            id.longValue()
                    );
                    break;
                case 2:
                    FlActivity.companion.start(mContext, 6);
                    break;
                default:
                    break;
            }
            // Reset inside the posted task, after dispatch, so a later close with nothing pending
            // falls to default and opens nothing; pendingPosition is left as it is.
            pendingAction = -1;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views that belong to the destroyed layout; after the view is recreated,
        // findViewCached looks them up again.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved tab so that rows changed while another screen was in front appear on
        // return.
        loadBooks(selectedTab);
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view, or finds it under getView() and caches it. It returns null when the
     * fragment has no view or the id is absent, and nulls are not cached, so a later call tries
     * again.
     */
    public View findViewCached(int id) {
        View element = viewCache.get(id);
        if (element == null) {
            View view = getView();
            if (view != null) {
                element = view.findViewById(id);
                if (element != null) {
                    viewCache.put(id, element);
                }
            }
        }
        return element;
    }
}
