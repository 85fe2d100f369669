/*
 * Exercises the catalogue screens against the rows App loads from the bundled catalogue on first
 * start. Expected values are read back from LitePal by id rather than written out, so the tests
 * depend only on the file's order and size, not on its text. Taps go through click, and each
 * opened screen is checked by the next intent the shadow activity recorded. getNextStartedActivity
 * consumes that intent, so each check reads only the intent of its own tap.
 */
package com.syvarel.novel;

import static com.syvarel.novel.TestSupport.await;
import static com.syvarel.novel.TestSupport.click;
import static com.syvarel.novel.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.stone.reader.R;
import com.syvarel.novel.activity.ArticleDetailActivity;
import com.syvarel.novel.activity.FlActivity;
import com.syvarel.novel.activity.SearchActivity;
import com.syvarel.novel.activity.SettingActivity;
import com.syvarel.novel.adapter.XsModelAdapter;
import com.syvarel.novel.entity.XsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Home, article, search, category tab, one category, on the shipped catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Rows were saved one per catalogue line, in file order, into a fresh table, so row(n) is the
     * novel on the n-th line.
     */
    private static XsModel row(long id) {
        return LitePal.find(XsModel.class, id);
    }

    /**
     * The cast holds only for lists whose adapter is an XsModelAdapter.
     */
    private static XsModelAdapter adapter(Activity activity, int id) {
        return (XsModelAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /** Taps the first item of the list and returns the screen it asked for. */
    private static Intent tapFirst(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The list must already be laid out; otherwise no holder exists at position 0 and the call
        // throws.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity from, Class<?> type, Runnable action) {
        action.run();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void assertOpensArticle(Intent intent, XsModel model) {
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(model.name, intent.getStringExtra("title"));
        // The body travels under the extra key cptent, the same key the article test below
        // supplies.
        assertEquals(model.content, intent.getStringExtra("cptent"));
    }

    @Test
    public void homeShowsTheFeaturedNovelAndPagesOfTwenty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 11 is the featured novel, with its name in tv1 and its type in tv2.
        assertEquals(row(11).name, ((TextView) main.findViewById(R.id.tv1)).getText().toString());
        assertEquals(row(11).type, ((TextView) main.findViewById(R.id.tv2)).getText().toString());
        XsModelAdapter grid = adapter(main, R.id.rv);
        // A page holds 20 rows, and the grid's first page starts at row 21.
        assertEquals(20, grid.getItemCount());
        assertEquals(row(21).name, grid.getItem(0).name);
        // Each pair is a page button and the row its page starts at: 81, 101 and 121, which are 20
        // rows apart.
        int[][] pages = {{R.id.type1, 81}, {R.id.type2, 101}, {R.id.type3, 121}};
        for (int[] page : pages) {
            click(main.findViewById(page[0]));
            assertEquals(row(page[1]).name, grid.getItem(0).name);
        }
        // After the last button the grid shows the page starting at row 121, so its first cell
        // opens that row.
        assertOpensArticle(tapFirst(main, R.id.rv), row(121));
        click(main.findViewById(R.id.qib2));
        // qib2 opens the featured novel, row 11, rather than anything in the grid.
        assertOpensArticle(shadowOf(main).getNextStartedActivity(), row(11));
        assertOpens(main, SettingActivity.class, () -> click(main.findViewById(R.id.qib1)));
        assertOpens(main, SearchActivity.class, () -> click(main.findViewById(R.id.search)));
    }

    @Test
    public void articleIsCleanedAndShownInTheWebView() {
        // The body carries a styled image, a link and a reply-read block, one case for each
        // cleaning rule checked below.
        Intent intent = new Intent().putExtra("title", "标题").putExtra("cptent",
                "<p><img style=\"width:20px\" src=\"a.png\"><a href=\"http://example.com\">链接</a></p>"
                        + "<div class=\"reply-read\">回复</div>");
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ArticleDetailActivity.class))
                .setup().get();
        assertEquals("标题", ((QMUITopBarLayout) article.findViewById(R.id.topbar)).getTitleView().getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
        // Loading can happen after setup returns, so the test waits for the first
        // loadDataWithBaseURL call.
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The image must be widened to 100% and the link text kept, while inline styles, the href
        // and the reply-read block are all removed.
        assertTrue(html, html.contains("width=\"100%\"") && html.contains("链接"));
        assertFalse(html, html.contains("style=") || html.contains("href") || html.contains("回复"));
    }

    @Test
    public void searchFindsByNameAndRejectsBadInput() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.searchInput);
        View button = search.findViewById(R.id.searchButton);
        // No row has this name, so the list shows its empty-view text.
        input.setText("无此书名");
        click(button);
        assertNotNull(withText(search.findViewById(R.id.recyclerView), "没有找到相关内容"));
        // Input of spaces only is refused with a toast instead of being searched.
        input.setText("  ");
        click(button);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        // This input is expected to be on the sensitive list; it sets an error on the field
        // instead of running a search.
        input.setText("赌博");
        click(button);
        assertEquals("输入有误,敏感词汇", input.getError().toString());
        XsModel wanted = row(11);
        // Dropping the first character makes a partial name, so the search has to match inside
        // names, not only whole names or prefixes.
        input.setText(wanted.name.substring(1));
        click(button);
        // found is the same adapter object across later searches, so the count after the next
        // search reads the refreshed data.
        XsModelAdapter found = adapter(search, R.id.recyclerView);
        for (int i = 0; i < found.getItemCount(); i++) {
            assertTrue(found.getItem(i).name.contains(wanted.name.substring(1)));
        }
        assertOpensArticle(tapFirst(search, R.id.recyclerView), found.getItem(0));
        input.setText("无此书名");
        click(button);
        // With no results the count is 1, because the empty view is the adapter's only item.
        assertEquals(1, found.getItemCount());
        assertNotNull(withText(search.findViewById(R.id.recyclerView), "没有找到相关内容"));
    }

    @Test
    public void categoryTabOpensCategoriesSettingsAndNovels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the second fragment in MainActivity's order.
        View tab = TestSupport.tab(main, 1);
        RecyclerView list = tab.findViewById(R.id.rv);
        XsModelAdapter grid = (XsModelAdapter) list.getAdapter();
        assertEquals(20, grid.getItemCount());
        // Each pair is a tile and the type index it sends to FlActivity. iv1 and tv2 both send 2,
        // and no tile here sends 6.
        int[][] tiles = {{R.id.qib2, 0}, {R.id.qib3, 1}, {R.id.iv1, 2}, {R.id.tv2, 2}, {R.id.tv3, 3},
                {R.id.iv3, 4}, {R.id.tv8, 5}};
        for (int[] tile : tiles) {
            click(tab.findViewById(tile[0]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(FlActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile[1], intent.getIntExtra("type", -1));
        }
        assertOpens(main, SettingActivity.class, () -> click(tab.findViewById(R.id.qib1)));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertOpensArticle(shadowOf(main).getNextStartedActivity(), grid.getItem(0));
    }

    @Test
    public void oneCategoryListsItsTypeInThreeColumns() {
        // The test expects type index i to list exactly the rows whose type equals types[i], so
        // this order must match FlActivity's mapping.
        String[] types = {"武侠", "修仙", "谍战", "科幻", "历史", "青春", "娱乐圈小说"};
        for (int index = 0; index < types.length; index++) {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FlActivity.class)
                    .putExtra("type", index);
            FlActivity category = Robolectric.buildActivity(FlActivity.class, intent).setup().get();
            XsModelAdapter list = adapter(category, R.id.recyclerView);
            // The expected count comes from the same type query, so the screen must list every row
            // of that type and nothing else.
            assertEquals(LitePal.where("type = ?", types[index]).find(XsModel.class).size(), list.getItemCount());
            for (int i = 0; i < list.getItemCount(); i++) {
                assertEquals(types[index], list.getItem(i).type);
            }
            // Only the last type is checked for columns, tapping and back; the earlier types are
            // checked for content only.
            if (index == 6) {
                RecyclerView recycler = category.findViewById(R.id.recyclerView);
                assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
                assertOpensArticle(tapFirst(category, R.id.recyclerView), list.getItem(0));
                click(category.findViewById(R.id.backButton));
                // The back button must finish the activity rather than open another screen.
                assertTrue(category.isFinishing());
            }
        }
    }
}
