/*
 * Reader screen for one shelf book. start() packs the file path, title and SjModel row id into the
 * intent. initViews shows the title, wires the back button to finish, builds a reader
 * configuration from the path and hands it to nurReaderView. The activity registers itself as the
 * reader's page-change listener. Each page change then writes the current page and page count back
 * into that SjModel row, which SjActivity's tabs filter on.
 */
package com.syvarel.novel.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.entity.SjModel;
import com.stone.reader.R;

import g.e.a.f.b;
import g.e.a.h.e_2;
import g.e.a.h.f_2;

import org.litepal.LitePal;

public class TurnBookActivity extends AdBaseActivity implements g.e.a.g.a {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;
    /**
     * The id must be the SjModel row id, because c() looks the row up by it to save progress.
     */
    public static void start(Context context, String title, String path,long id) {
        context.startActivity(new Intent(context, TurnBookActivity.class)
                .putExtra("path", path)
                .putExtra("title", title)
                .putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initViews() {
        String title=getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path=getIntent().getStringExtra("path");
        b configure=new b(this){
            @Override
            public String b() {
                return e_2.a(path);
            }

            @Override
            public String e() {
                    return "";
            }
        };
        configure.g(new f_2(this));
        configure.h(false);
        nurReaderView.h(configure);
        nurReaderView.setmPageChangeListeners(this);
    }

    @Override
    public void c(int curPage, int count,float loadPercent) {
        Log.i("8899", "onChange: " + curPage);
        SjModel sjModel = LitePal.find(SjModel.class, getIntent().getLongExtra("id",0));
        sjModel.num = curPage;
        sjModel.tatol=count;
        sjModel.save();
    }

}
