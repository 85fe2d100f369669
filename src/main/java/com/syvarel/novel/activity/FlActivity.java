/*
 * Shows one category of stored XsModel entries in a three-column grid and opens the tapped entry
 * in ArticleDetailActivity. The category comes from the "type" int extra set by Companion.start
 * and is mapped to a category string queried through LitePal. A tap stores the entry in
 * selectedModel and calls showAd. onResumeHandler later posts onDeferredItemOpen, which opens the
 * stored entry once and clears it.
 */
package com.syvarel.novel.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarel.novel.ViewIds;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.adapter.XsModelAdapter;
import com.syvarel.novel.entity.XsModel;
import com.stone.reader.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class FlActivity extends AdBaseActivity {

    /**
     * Holds start, which launches this screen with a category index.
     */
    public static final FlActivity.Companion companion = new FlActivity.Companion();

    private XsModelAdapter adapter = new XsModelAdapter();

    private XsModel selectedModel;

    /**
     * The item is fetched from this activity's adapter field, not from the adapter1 parameter.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter1, View view, int position) {
        selectedModel = this.adapter.getItem(position);
        showAd();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fl;
    }

    @Override
    protected void onResumeHandler() {
        super.onResumeHandler();
        findCachedView(ViewIds.recyclerView).post(() -> onDeferredItemOpen());
    }

    /**
     * Clearing selectedModel afterwards keeps a later resume from reopening the same article.
     */
    private void onDeferredItemOpen() {
        if (this.selectedModel != null) {
            ArticleDetailActivity.start(this.context, selectedModel.name, selectedModel.content);
        }
        this.selectedModel = null;
    }

    @Override
    protected void initViews() {
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(this.context, 3));
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setAdapter(this.adapter);
        this.adapter.P((adapter, view, position) -> onItemClick(adapter, view, position));
        findCachedView(ViewIds.backButton).setOnClickListener(view -> onBackClick(view));

        // Indexes 0 to 6 select a category; any other value matches no case and the grid gets no
        // data. Example: start(context, 2) queries rows whose type is 谍战.
        int index = getIntent().getIntExtra("type", 0);
        switch (index) {
            case 0:
                adapter.L(LitePal.where("type = ?", "武侠").find(XsModel.class));
                break;
            case 1:
                adapter.L(LitePal.where("type = ?", "修仙").find(XsModel.class));
                break;
            case 2:
                adapter.L(LitePal.where("type = ?", "谍战").find(XsModel.class));
                break;
            case 3:
                adapter.L(LitePal.where("type = ?", "科幻").find(XsModel.class));
                break;
            case 4:
                adapter.L(LitePal.where("type = ?", "历史").find(XsModel.class));
                break;
            case 5:
                adapter.L(LitePal.where("type = ?", "青春").find(XsModel.class));
                break;
            case 6:
                adapter.L(LitePal.where("type = ?", "娱乐圈小说").find(XsModel.class));
                break;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, int type) {
            // AnkoInternals builds the intent with the pair as the "type" extra and starts
            // FlActivity from the given context.
            AnkoInternals.internalStartActivity(context, FlActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }
    }
    /**
     * Caches views by id; null lookups are not stored and are retried.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
