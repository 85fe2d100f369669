package com.syvarel.novel.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.syvarel.novel.ad.AdFragment;
import com.stone.reader.R;

/**
 * Tab whose top bar button opens a picture picker through the launcher registered in initView.
 */
public class Tab4Fragment extends AdFragment {


    @BindView
    RecyclerView list;

    @BindView
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<MediaPickerParameter> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.u("语录");
        // The listener reads launcher only when clicked, after initView has assigned it below, so
        // this order works.
        topbar.s("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests pictures only, at most one per launch.
                MediaPickerParameter parameter = new MediaPickerParameter();
                parameter.picture();
                parameter.max(1);
                launcher.launch(parameter);
            }
        });
        launcher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult result) {
                result.isPicked();
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }
}
