/*
 * Collects a new book entry: a typed name, a cover image from a media picker and a text file
 * chosen through CheckFileActivity, then saves them as an SjModel record. Clicks on the cover or
 * the file row do not open their pickers directly; they record the wanted action in pendingAction
 * and call showAd, and the action runs later from onResumeHandler via runPendingAction. Views are
 * looked up once and kept in viewCache by findCachedView. Both launchers are registered in
 * initViews, and the pickers do nothing while they are null.
 */
package com.syvarel.novel.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerParameter;
import com.quexin.pickmedialib.PickerResult;
import com.syvarel.novel.ViewIds;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.util.PermissionHelper;
import com.syvarel.novel.entity.SjModel;
import com.stone.reader.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddsjActivity extends AdBaseActivity {

    /**
     * Filled in piece by piece: type in initViews, imagepath and path from the pickers, name and
     * counters at save time.
     */
    private SjModel bookModel = new SjModel();

    private ActivityResultLauncher<PickerParameter> mediaPickLauncher;
    private ActivityResultLauncher<Intent> checkFileLauncher;

    // 0: pick the cover image, 1: choose the book file, -1: nothing pending
    private int pendingAction = -1;

    /**
     * Returns early while the launcher is still null.
     */
    private void openFileChooser() {
        ActivityResultLauncher<Intent> launcher = checkFileLauncher;
        if (launcher == null) {
            return;
        }
        launcher.launch(new Intent(context, CheckFileActivity.class));
}

private void onBackClick(View v){
    finish();
}

private void onPickImageClick(View v) {
    pendingAction = 0;
    showAd();
}

/**
 * Only the first item is read, matching maxCount(1); its path is shown on the cover and kept as
 * imagepath.
 */
private void onImagePicked(PickerResult picked) {
    if (picked.isPicked()) {
        Glide.with(context).load(picked.getItems().get(0).getPath()).into((ImageView) findCachedView(ViewIds.cover));
        bookModel.imagepath = picked.getItems().get(0).getPath();
    }
}

/**
 * "title" and "path" are the extras CheckFileActivity puts. A null intent clears both the label
 * and the stored path.
 */
private void onFileChosen(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
        Intent data = result.getData();
        ((TextView) findCachedView(ViewIds.fileSelect)).setText(data == null ? null : data.getStringExtra("title"));
        bookModel.path = data != null ? data.getStringExtra("path") : null;
    }
}

    @Override
    protected void initViews() {

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("书籍添加");

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(this::onBackClick);

        findCachedView(ViewIds.cover).setOnClickListener(this::onPickImageClick);

        // Launchers are registered during setup, before any click can lead to runPendingAction
        // using them.
        mediaPickLauncher = registerForActivityResult(new PickerContract(), this::onImagePicked);
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(context, 4));

        checkFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFileChosen);
        findCachedView(ViewIds.fileSelect).setOnClickListener(this::onFileSelectClick);

        findCachedView(ViewIds.saveButton).setOnClickListener(this::onSaveClick);

        bookModel.type = "玄幻";

    }

    @Override
    protected void onResumeHandler() {
        super.onResumeHandler();
        // Posting to the top bar's queue runs the deferred action after the current resume work
        // finishes.
        findCachedView(ViewIds.topBar).post(() -> runPendingAction());
    }

    /**
     * Runs the action deferred behind the ad, then resets the flag to -1 so a later resume does
     * nothing. Example: tapping the file row sets 1; on the next resume, storage permission is
     * requested with openFileChooser as the callback.
     */
    private void runPendingAction() {
        if (pendingAction == 0) {
            ActivityResultLauncher<PickerParameter> launcher = mediaPickLauncher;
            if (launcher != null) {
                PickerParameter pickConfig = new PickerParameter();
                pickConfig.pictureOnly();
                pickConfig.maxCount(1);
                launcher.launch(pickConfig);
            }
        } else if (pendingAction == 1) {
            PermissionHelper.requestPermissions(context, this::openFileChooser, "android.permission.MANAGE_EXTERNAL_STORAGE");
        }
        pendingAction = -1;
    }

private void onFileSelectClick(View v) {
    pendingAction = 1;
    showAd();
}

/**
 * Checks the name, then the book file, then the cover, and stops at the first empty one with a
 * toast. The fields are filled and the record is saved before closing only when all three are set.
 */
private void onSaveClick(View v) {
    CharSequence name = ((EditText) findCachedView(ViewIds.bookName)).getText();
    if (name == null || name.length() == 0) {
        Toast.makeText(this, "书籍名称不能为空", Toast.LENGTH_SHORT).show();
        return;
    }
    if (bookModel.path == null || bookModel.path.isEmpty()) {
        Toast.makeText(this, "书籍不能为空", Toast.LENGTH_SHORT).show();
        return;
    }
    if (bookModel.imagepath == null || bookModel.imagepath.isEmpty()) {
        Toast.makeText(this, "书籍封面不能为空", Toast.LENGTH_SHORT).show();
        return;
    }
    bookModel.name = ((EditText) findCachedView(ViewIds.bookName)).getText().toString();
    bookModel.num = 0;
    bookModel.tatol = 0;
    bookModel.save();
    finish();
}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }
    /**
     * Keyed by view id; a null result is not cached, so it is looked up again next time.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

}
