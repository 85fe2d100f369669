/*
 * Shows the personal-center screen: a title with a back button, links to feedback, the user
 * agreement and the privacy policy, and an image that toggles personalized recommendations. The
 * toggle's icon follows AdManager.isPersonalizedEnabled() and is visible only for three listed
 * channel strings. viewClick handles the taps by view id.
 */
package com.syvarel.novel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.ad.AdManager;
import com.stone.reader.R;

public class SettingActivity extends AdBaseActivity {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("个人中心");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));


        if (AdManager.isPersonalizedEnabled()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // Any channel string other than the three listed hides the toggle entirely.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else{
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick
    public void viewClick(View view) {
        // Ids that are not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.feedback:
                Intent intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                // Passes type 1 for the user agreement. layoutPrivacy below passes 0 for the
                // privacy policy.
                PrivacyActivity.start(context, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(context, 0);
                break;
            case R.id.qib_user_notice:
                // Reads the current setting, then sets the icon, the stored value and the toast to
                // the opposite state, so each tap flips it once.
                if (AdManager.isPersonalizedEnabled()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    Toast.makeText(context,"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    Toast.makeText(context,"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                    break;
        }
    }
}
