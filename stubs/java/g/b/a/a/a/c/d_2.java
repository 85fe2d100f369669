package g.b.a.a.a.c;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Stand-in for the quick adapter library's item-click listener (not served). */
public interface d_2 {
    void c(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
