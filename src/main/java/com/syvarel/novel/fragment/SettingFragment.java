/*
 * Builds the profile screen: a titled top bar, a feed ad in flFeed, and a toggle icon that mirrors
 * and flips the personalized setting kept by AdManager. Clicks arrive through viewClick, which the
 * binding class wires to four views and which branches on view id.
 */
package com.syvarel.novel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.activity.FeedbackActivity;
import com.syvarel.novel.activity.PrivacyActivity;
import com.syvarel.novel.ad.AdFragment;
import com.syvarel.novel.ad.AdManager;
import com.stone.reader.R;

public class SettingFragment extends AdFragment {
  @BindView(R.id.fl_feed)
  FrameLayout flFeed;

  @BindView(R.id.qib_user_notice)
  ImageView qib_user_notice;

  @BindView(R.id.topBar)
  QMUITopBarLayout topBar;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_setting_ui;
  }

  @Override
  protected void initView() {
    topBar.setTitle("个人中心");
    // The icon is chosen from the stored flag at setup, so it matches the setting before any tap.
    if (AdManager.isPersonalizedEnabled()) {
      qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
    } else {
      qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
    }
    // The toggle shows only when the channel string resource equals one of the three listed
    // values; any other value hides it with GONE, so it takes no space and cannot be tapped.
    if ("vivo".equals(getString(R.string.channel))
        || "xiaomi".equals(getString(R.string.channel))
        || "baidu".equals(getString(R.string.channel))) {
      qib_user_notice.setVisibility(View.VISIBLE);
    } else {
      qib_user_notice.setVisibility(View.GONE);
    }
    showFeedAd(flFeed);
  }

  @OnClick
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.feedback:
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
        break;
      case R.id.qib_user_notice:
        // Flips from the stored value, not from the icon, then updates icon and flag together so
        // they stay in step; the toast reports the new state.
        if (AdManager.isPersonalizedEnabled()) {
          qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
          AdManager.setPersonalizedEnabled(false);
          Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
        } else {
          qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
          AdManager.setPersonalizedEnabled(true);
          Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
        }
        break;
      // Both privacy entries open PrivacyActivity and differ only in the second argument, 0 or 1.
      case R.id.layoutPrivacy:
        PrivacyActivity.start(getContext(), 0);
        break;
      case R.id.policy:
        PrivacyActivity.start(getContext(), 1);
        break;
    }
  }
}
