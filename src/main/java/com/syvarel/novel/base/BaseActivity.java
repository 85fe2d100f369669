/*
 * Base of the app's screens. onCreate fixes the order: layout, view binding, initViews, then
 * initData, so both hooks can use bound views and initData runs after the views are set up. The
 * class also keeps at most one loading dialog at a time, offers toast and input-error helpers, and
 * routes back presses through handleBackPressed.
 */
package com.syvarel.novel.base;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId, binds its views with ButterKnife, then runs initViews and
 * initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * activity and context both refer to this same instance.
     */
    protected BaseActivity activity;
    protected BaseActivity context;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void showLoading(String message) {
        // Dismisses any dialog that is still open, so only one shows and none is left without a
        // reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showInputError(EditText input, String message) {
        input.setError(message);
        input.requestFocus();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    protected void handleBackPressed() {
        // Subclasses override handleBackPressed to intercept back; calling this default keeps the
        // normal finish behaviour.
        super.onBackPressed();
    }
}
