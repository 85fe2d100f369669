/*
 * Searches stored novels by name and opens the chosen one. A search queries LitePal for XsModel
 * rows whose name contains the typed text and shows them in a three-column grid. Tapping an item
 * records it and calls showAd. On the next resume, openDetail opens ArticleDetailActivity for the
 * recorded item and clears it. Views are looked up through findViewCached.
 */
package com.syvarel.novel.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.syvarel.novel.ViewIds;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.adapter.XsModelAdapter;
import com.syvarel.novel.entity.XsModel;
import com.syvarel.novel.util.SensitiveWordChecker;
import com.stone.reader.R;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public final class SearchActivity extends AdBaseActivity {
    private XsModelAdapter adapter = new XsModelAdapter();
    /**
     * Set on item tap and used and cleared on the next resume. null means no detail page is
     * waiting to open.
     */
    private XsModel selectedItem;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        ((QMUIAlphaImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(view -> onBackClick(this, view));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(this.context, 3));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(this.adapter);
        this.adapter.P((baseAdapter, view, position) -> onItemClick(this, baseAdapter, view, position));
        this.adapter.I(R.layout.empty_view);
        ((QMUIAlphaImageButton) findViewCached(ViewIds.searchButton)).setOnClickListener(view -> onSearchClick(this, view));
    }

    private static final void onBackClick(SearchActivity searchActivity, View view) {
        searchActivity.finish();
    }

    private static final void onItemClick(SearchActivity searchActivity, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        searchActivity.selectedItem = searchActivity.adapter.getItem(position);
        searchActivity.showAd();
    }

    private static final void onSearchClick(SearchActivity searchActivity, View view) {
        // The sensitive-word check runs first. Only text that passes it is tested for being blank
        // after trimming, so whitespace-only input gives the "nothing entered" toast.
        if (SensitiveWordChecker.containsSensitive(((EditText) searchActivity.findViewCached(ViewIds.searchInput)).getText().toString())) {
            searchActivity.showInputError((EditText) searchActivity.findViewCached(ViewIds.searchInput), "输入有误,敏感词汇");
        } else if (StringsKt.trim(((EditText) searchActivity.findViewCached(ViewIds.searchInput)).getText().toString()).toString().length() == 0) {
            searchActivity.showToast("未输入内容");
        } else {
            // The untrimmed text is wrapped in %, so "ab" matches any name containing "ab" and a
            // leading space must also match. SQLite LIKE ignores case for ASCII, and a typed % or
            // _ also acts as a wildcard.
            List find = LitePal.where("name like ?", "%" + ((EditText) searchActivity.findViewCached(ViewIds.searchInput)).getText() + '%').find(XsModel.class);
            // Both branches replace the list, so an empty result also clears earlier results. The
            // empty branch sets the empty view again.
            if (find.size() > 0) {
                searchActivity.adapter.L(find);
            } else {
                searchActivity.adapter.L(find);
                searchActivity.adapter.I(R.layout.empty_view);
            }
        }
    }

    @Override
    protected void onResumeHandler() {
        // post runs openDetail from the RecyclerView's message queue, after the current resume
        // work finishes.
        super.onResumeHandler();
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).post(() -> openDetail(this));
    }

    private static final void openDetail(SearchActivity searchActivity) {
        if (searchActivity.selectedItem != null) {
            ArticleDetailActivity.start(searchActivity.context, searchActivity.selectedItem.name, searchActivity.selectedItem.content);
        }
        // Cleared in every case, so a later resume without a new tap opens nothing.
        searchActivity.selectedItem = null;
    }

    // Looks up a view by id, remembering views that were found.
    public View findViewCached(int id) {
        // Only found views are cached, keyed by id for the activity's lifetime. A missing view is
        // not stored, so the next call tries findViewById again.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }
}
