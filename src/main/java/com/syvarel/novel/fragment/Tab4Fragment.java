/*
 * Adds a select text button to the quotes tab's top bar that opens a media picker limited to one
 * picture. initView registers a PickerContract launcher with a result callback and stores it in
 * launcher, which the button's listener reads when tapped.
 */
package com.syvarel.novel.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;
import com.syvarel.novel.ad.AdFragment;
import com.stone.reader.R;

public class Tab4Fragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<PickerParameter> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // The listener reads launcher at tap time, so it works as long as the registration below
        // finishes before the first tap.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerParameter parameter = new PickerParameter();
                // pictureOnly and maxCount(1) limit the pick to a single image.
                parameter.pictureOnly();
                parameter.maxCount(1);
                launcher.launch(parameter);
            }
        });
        launcher = registerForActivityResult(new PickerContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public void onActivityResult(PickerResult result) {
                result.isPicked();
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }
}
