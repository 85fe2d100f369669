/*
 * Displays an HTML article passed in by start: the title goes to the top bar, and the content is
 * cleaned on a background thread before being loaded into the web view. Both strings travel as
 * intent extras whose keys must match between start and initViews.
 */
package com.syvarel.novel.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.view.ProgressWebView;
import com.stone.reader.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {

    public static void start(Context context, String title, String content){
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("title", title);
        i.putExtra("cptent", content);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {

        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("cptent");
        topBar.setTitle(title);
        loadArticle(content);
    }


    /**
     * Jsoup parsing and editing run off the main thread; only hiding the loader and loading the
     * web view are posted back through the top bar.
     */
    private void loadArticle(String content){
        showLoading("加载中...");
        new Thread(){
            public void run() {
                super.run();
                Element document = Jsoup.parse(content);
                document.getElementsByClass("single-content");
                Elements imgs = document.getElementsByTag("img");
                // Images lose inline styles and are forced to full width with auto height so they
                // fit the screen.
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements navits = document.getElementsByTag("a");
                // Removing href leaves the link text in place but makes it unclickable in the web
                // view.
                for (Element navit : navits) {
                    navit.removeAttr("href");

                }
                Elements er = document.getElementsByClass("reply-read");
                if(er != null)
                    er.remove();
                String html = document.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative links and image sources in the article
                        // have no site to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });

            };
        }.start();

    }


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
     ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

}
