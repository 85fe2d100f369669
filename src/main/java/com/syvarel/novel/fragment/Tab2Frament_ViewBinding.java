/*
 * Binds each Tab2Frament field by id and sets up fifteen click forwards to onClick: the buttons
 * qib1 to qib3 and the tiles iv1 to iv4 and tv1 to tv8. The other fields (title, bg, bg2, hot,
 * hot1, rv and flFeed) are only looked up and cast. Lookups run in constructor order, and the
 * first absent or wrongly typed view throws IllegalStateException, so no field after it is
 * assigned.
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
import com.stone.reader.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View view) {
    // If the title view is missing or is not a TextView, the quoted description appears in the
    // exception message.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // In onClick, qib1 leads to pendingAction 0; the view is fetched untyped once so the same
    // instance gets both the cast and the listener.
    View view2 = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = Utils.castView(view2, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    // All debounced listeners share one enable flag, so a quick second tap on any wired view is
    // dropped while the first is handled.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bg = Utils.findRequiredViewAsType(view, R.id.bg, "field 'bg'", ImageView.class);
    // onClick maps qib2 and qib3 to pendingIndex 0 and 1.
    view2 = Utils.findRequiredView(view, R.id.qib2, "field 'qib2' and method 'onClick'");
    target.qib2 = Utils.castView(view2, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.qib3, "field 'qib3' and method 'onClick'");
    target.qib3 = Utils.castView(view2, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hot = Utils.findRequiredViewAsType(view, R.id.hot, "field 'hot'", TextView.class);
    target.bg2 = Utils.findRequiredViewAsType(view, R.id.bg2, "field 'bg2'", ImageView.class);
    // iv1, tv1 and tv2 form one tile; onClick gives all three pendingIndex 2.
    view2 = Utils.findRequiredView(view, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view2, R.id.iv1, "field 'iv1'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view2, R.id.tv1, "field 'tv1'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view2, R.id.tv2, "field 'tv2'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv2, tv3 and tv4 share pendingIndex 3.
    view2 = Utils.findRequiredView(view, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view2, R.id.iv2, "field 'iv2'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view2, R.id.tv3, "field 'tv3'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view2, R.id.tv4, "field 'tv4'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv3, tv5 and tv6 share pendingIndex 4.
    view2 = Utils.findRequiredView(view, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view2, R.id.iv3, "field 'iv3'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view2, R.id.tv5, "field 'tv5'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view2, R.id.tv6, "field 'tv6'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv4, tv7 and tv8 share pendingIndex 5; a view added to a group here also needs its id in
    // onClick's switch, or the default branch ignores the tap.
    view2 = Utils.findRequiredView(view, R.id.iv4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view2, R.id.iv4, "field 'iv4'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view2, R.id.tv7, "field 'tv7'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view2, R.id.tv8, "field 'tv8'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // initView reads rv and flFeed, so it depends on these last three lookups having run.
    target.hot1 = Utils.findRequiredViewAsType(view, R.id.hot1, "field 'hot1'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }

  /**
   * Clears nothing; the fields and listeners stay attached.
   */
  public void unbind() {
  }
}
