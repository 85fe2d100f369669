/*
 * Fills TurnBookActivity's top bar and reader view fields by id; both views are required in the
 * activity_turn_book layout.
 */
package com.syvarel.novel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;

public class TurnBookActivity_ViewBinding implements Unbinder {
  public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.nurReaderView = Utils.findRequiredViewAsType(source, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
  }

  /**
   * Unbinding leaves both fields pointing at their views.
   */
  @Override
  public void unbind() {
    // Nothing is held here that needs releasing.
  }
}
