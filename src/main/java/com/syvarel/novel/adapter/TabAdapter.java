package com.syvarel.novel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stone.reader.R;

import java.util.Arrays;

/**
 * The four shelf tabs, in the order the shelf filters them: all, unread, reading, finished. The
 * selected one is marked.
 */
public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_tab);
        L(Arrays.asList("全部", "未读", "在读", "已读完"));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView name = holder.getView(R.id.name);
        name.setText(item);
        name.setSelected(item.equals(getItem(selectedPosition)));
    }
}
