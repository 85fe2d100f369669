/*
 * Lists every .txt file found under external storage and returns the one the user picks. Scanning
 * runs on a worker thread that fills documents, then switches to the main thread to pass the list
 * to the adapter and hide the loader. A tap stores its position in selectedIndex and calls showAd.
 * On the next onResumeHandler, the item at that position is sent back as a RESULT_OK intent with
 * "title" and "path" extras, and the activity finishes.
 */
package com.syvarel.novel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.adapter.DocumentAdapter;
import com.syvarel.novel.entity.DocumentModel;
import com.stone.reader.R;

import g.b.a.a.a.c.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CheckFileActivity extends AdBaseActivity {

    private File rootDir;
    private DocumentAdapter adapter;
    private List<DocumentModel> documents;
    /**
     * Passed as the type of each DocumentModel built by scanFiles.
     */
    private int documentType = 3;

    // 递归扫描文件夹中的文件
    private void scanFiles(File dir, String suffix, int type) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable paths or non-directories, so those are skipped
        // instead of failing.
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                scanFiles(file, suffix, type);
            } else if (file.getName().endsWith("." + suffix)) {
                documents.add(new DocumentModel(file.getName(), file.getPath(), type));
            }
        }
    }

    private void onBackClick(View v){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("书籍");

        checkAll.setText("书籍");

        loadBanners(bannerView, bannerView2);

        // 初始化变量
        documents = new ArrayList<>();
        adapter = new DocumentAdapter();

        // 初始化列表
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.I(R.layout.empty);
        adapter.P(new d_2() {
            @Override
            public void c(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex = position;
                showAd();
            }
        });
        // 扫描SD卡中的txt文件
        rootDir = Environment.getExternalStorageDirectory();
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // documents is handed over only after the scan ends, so the adapter is not given a
                // half-filled list.
                scanFiles(rootDir, "txt", documentType);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.L(documents);
                        hideLoading();
                    }
                });

            }
        }
        ).start();

    }

    /**
     * -1 means no selection is waiting; it is reset after every resume check.
     */
    private int selectedIndex = -1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.checkall)
    TextView checkAll;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;

    @Override
    protected void onResumeHandler() {
        super.onResumeHandler();

        topBar.post(new Runnable() {
            @Override
            public void run() {
                // The position saved at tap time is resolved to an adapter item only here.
                if(selectedIndex != -1){
                    DocumentModel item = adapter.getItem(selectedIndex);
                    Intent intent = new Intent();
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("path", item.getPath());
                    CheckFileActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                selectedIndex = -1;
            }
        });

    }
}
