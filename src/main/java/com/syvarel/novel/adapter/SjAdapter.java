/*
 * Binds each SjModel to an item_novel cell: the name goes to a text view, and Glide loads
 * imagepath into the image view.
 */
package com.syvarel.novel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvarel.novel.entity.SjModel;
import com.stone.reader.R;

/** A book on the shelf: the cover picked for it and its name. */
public class SjAdapter extends BaseQuickAdapter<SjModel, BaseViewHolder> {
    public SjAdapter() {
        super(R.layout.item_novel);
    }

    @Override
    protected void convert(BaseViewHolder holder, SjModel item) {
        ((TextView) holder.getView(R.id.name)).setText(item.name);
        // Tying Glide to itemView cancels the load when the view goes away. Loading into the same
        // ImageView replaces any request left over from a recycled row.
        Glide.with(holder.itemView).load(item.imagepath).into((ImageView) holder.getView(R.id.image));
    }
}
