/*
 * Connects a HomeFrament to its inflated layout by finding each view by resource id, casting it to
 * the field's declared class and storing it on the target. Six views (qib1, type1, type2, type3,
 * qib2 and search) also forward clicks to the target's single onClick(View), so that method must
 * tell them apart by view id. Lookups run in constructor order, and the first missing or mistyped
 * view throws, leaving only the earlier fields set.
 */
package com.syvarel.novel.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.stone.reader.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View view) {
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class, and puts the quoted text in the message.
    target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    // A view that is both stored and clickable is fetched once untyped, so the cast and the
    // listener get the same instance; view2 is reused for each such view below.
    View view2 = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = Utils.castView(view2, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener shares one enable flag with every other such listener, so a second
    // quick tap on any of these views is dropped while the first is handled.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivbanner = Utils.findRequiredViewAsType(view, R.id.ivbanner, "field 'ivbanner'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(view, R.id.bg, "field 'bg'", ImageView.class);
    view2 = Utils.findRequiredView(view, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view2, R.id.type1, "field 'type1'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view2, R.id.type2, "field 'type2'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.type3, "field 'type3' and method 'onClick'");
    target.type3 = Utils.castView(view2, R.id.type3, "field 'type3'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv1 must be a QMUIRadiusImageView2; a plain ImageView under this id fails the cast.
    target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", QMUIRadiusImageView2.class);
    target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2 = Utils.findRequiredView(view, R.id.qib2, "field 'qib2' and method 'onClick'");
    target.qib2 = Utils.castView(view2, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hot = Utils.findRequiredViewAsType(view, R.id.hot, "field 'hot'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // search gets a listener but no field, which is why its description names only the method.
    view2 = Utils.findRequiredView(view, R.id.search, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind clears neither fields nor listeners.
   */
  public void unbind() {
  }
}
