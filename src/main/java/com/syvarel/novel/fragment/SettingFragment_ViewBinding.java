/*
 * Binds SettingFragment's three fields by id and gives four views a debounced listener that
 * forwards to viewClick: qib_user_notice, feedback, policy and layoutPrivacy. A missing or
 * mistyped view throws IllegalStateException naming the field or method in the quoted text.
 */
package com.syvarel.novel.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // qib_user_notice is both stored and clickable, so one lookup serves the cast and the
    // listener.
    View view2 = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view2, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // feedback, policy and layoutPrivacy are clickable but not stored; viewClick tells them apart
    // by getId.
    view2 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Leaves the fields and listeners in place.
   */
  public void unbind() {
  }
}
