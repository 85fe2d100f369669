/*
 * Binds each XsModel to an item_novel cell, the same layout SjAdapter uses. Glide loads the image
 * field, which App's catalogue loader sets to a file URI inside the assets.
 */
package com.syvarel.novel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvarel.novel.entity.XsModel;
import com.stone.reader.R;

/** A catalogue novel in a grid: cover and name. */
public class XsModelAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public XsModelAdapter() {
        super(R.layout.item_novel);
    }

    @Override
    protected void convert(BaseViewHolder holder, XsModel item) {
        ((TextView) holder.getView(R.id.name)).setText(item.name);
        Glide.with(holder.itemView).load(item.image).into((ImageView) holder.getView(R.id.image));
    }
}
