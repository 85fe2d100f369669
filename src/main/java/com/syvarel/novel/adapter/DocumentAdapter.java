/*
 * Binds each DocumentModel to an item_document row by writing its title and path into two text
 * views. The list data comes from whoever fills the adapter.
 */
package com.syvarel.novel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvarel.novel.entity.DocumentModel;
import com.stone.reader.R;

/** A found book file: its title and path. */
public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    public DocumentAdapter() {
        super(R.layout.item_document);
    }

    /**
     * This runs for every bound row, so recycled rows get both texts overwritten and no old text
     * remains.
     */
    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        ((TextView) holder.getView(R.id.title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.path)).setText(item.getPath());
    }
}
