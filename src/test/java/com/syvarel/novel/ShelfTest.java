/*
 * Robolectric tests for the bookshelf: the main screen's shelf tab, the separate `SjActivity`
 * shelf, adding a book in `AddsjActivity`, choosing its file in `CheckFileActivity`, and paging
 * through it in `TurnBookActivity`. Books are `SjModel` rows saved through LitePal. Their `num`
 * and `tatol` fields hold the page reached and the page count, and the shelf filters on them.
 * `book` seeds rows, the `names` helpers read item names from the adapters rather than from views,
 * and `tap` clicks a list item and returns the intent it started. Several tests also read
 * `XsModel` novels that are already in the database.
 */
package com.syvarel.novel;

import static com.syvarel.novel.TestSupport.await;
import static com.syvarel.novel.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nurmemet.readbook.widget.NurReaderView;
import com.stone.reader.R;
import com.syvarel.novel.activity.AddsjActivity;
import com.syvarel.novel.activity.CheckFileActivity;
import com.syvarel.novel.activity.FlActivity;
import com.syvarel.novel.activity.SjActivity;
import com.syvarel.novel.activity.TurnBookActivity;
import com.syvarel.novel.entity.SjModel;
import com.syvarel.novel.entity.XsModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bookshelf tab, bookshelf screen, add a book, choose its file, read it. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /**
     * Saves a book with a made-up path under /sdcard, e.g. `book("在读书", 3, 10)` gives path
     * "/sdcard/在读书.txt", page 3 of 10. Because it saves right away, `id` is set when it returns.
     */
    private static SjModel book(String name, int num, int tatol) {
        SjModel book = new SjModel();
        book.name = name;
        book.path = "/sdcard/" + name + ".txt";
        book.num = num;
        book.tatol = tatol;
        book.save();
        return book;
    }

    /**
     * Handles lists of user books (`SjModel`) and lists of stored novels (`XsModel`). An item of
     * any other type fails the cast.
     */
    private static List<String> names(View root, int listId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof SjModel ? ((SjModel) item).name : ((XsModel) item).name);
        }
        return names;
    }

    /** Taps item position of the list and returns the screen it asked for. */
    private static Intent tap(Activity activity, View root, int listId, int position) {
        // Idling the main looper lets the RecyclerView lay out its rows, so that the view holder
        // at `position` exists before it is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void bookshelfTabFiltersBooksByProgressAndOpensThem() {
        // One book for each progress state: not started (0 of 0), part read (3 of 10) and finished
        // (10 of 10).
        book("未读书", 0, 0);
        SjModel reading = book("在读书", 3, 10);
        book("读完书", 10, 10);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View shelf = TestSupport.tab(main, 2);
        List<String> novels = new ArrayList<>();
        // The novel strip shows the entertainment-category novels at indices 5 to 8, four items,
        // in database order.
        for (XsModel model : LitePal.where("type = ?", "娱乐圈小说").find(XsModel.class).subList(5, 9)) {
            novels.add(model.name);
        }
        assertEquals(novels, names(shelf, R.id.rvNovel));
        // Before any category is picked, the book list shows all three books in the order they
        // were saved.
        assertEquals(Arrays.asList("未读书", "在读书", "读完书"), names(shelf, R.id.rvBook));
        String[][] tabs = {{"未读书"}, {"在读书"}, {"读完书"}};
        // Category positions 1, 2 and 3 each narrow the list to one book: unread, reading,
        // finished.
        for (int i = 0; i < tabs.length; i++) {
            click(((RecyclerView) shelf.findViewById(R.id.rvCategory)).findViewHolderForAdapterPosition(i + 1).itemView);
            assertEquals(Arrays.asList(tabs[i]), names(shelf, R.id.rvBook));
        }
        // coming back reloads the chosen tab: the book read to its end is finished now
        reading.num = 10;
        reading.save();
        controller.pause().resume();
        // The finished category is still chosen, and the part-read book now has `num == tatol`, so
        // it joins the finished book.
        assertEquals(Arrays.asList("在读书", "读完书"), names(shelf, R.id.rvBook));

        // The reader gets the book's title, file path and row id as a long. A missing id would
        // read back as 0 and fail the comparison.
        Intent open = tap(main, shelf, R.id.rvBook, 0);
        assertStarted(TurnBookActivity.class, open);
        assertEquals("在读书", open.getStringExtra("title"));
        assertEquals(reading.path, open.getStringExtra("path"));
        assertEquals((long) reading.id, open.getLongExtra("id", 0));
        assertStarted(com.syvarel.novel.activity.ArticleDetailActivity.class, tap(main, shelf, R.id.rvNovel, 0));
        // The text and the icon "more" links both open `FlActivity` with category type 6.
        for (int id : new int[]{R.id.tvMore, R.id.ivMore}) {
            click(shelf.findViewById(id));
            Intent more = shadowOf(main).getNextStartedActivity();
            assertStarted(FlActivity.class, more);
            assertEquals(6, more.getIntExtra("type", -1));
        }
        click(shelf.findViewById(R.id.btnAdd));
        assertStarted(AddsjActivity.class, shadowOf(main).getNextStartedActivity());
        click(shelf.findViewById(R.id.btnClose));
        assertEquals(View.GONE, shelf.findViewById(R.id.clTip).getVisibility());
    }

    @Test
    public void bookshelfScreenOpensABookOnceAndCloses() {
        SjModel done = book("读完书", 10, 10);
        book("未读书", 0, 0);
        ActivityController<SjActivity> controller = Robolectric.buildActivity(SjActivity.class).setup();
        SjActivity shelf = controller.get();
        View root = shelf.getWindow().getDecorView();
        // The novel list shows four novels.
        assertEquals(4, names(root, R.id.xsList).size());
        // Category position 3 leaves only the finished book.
        click(((RecyclerView) shelf.findViewById(R.id.tabList)).findViewHolderForAdapterPosition(3).itemView);
        assertEquals(Arrays.asList("读完书"), names(root, R.id.sjList));
        Intent open = tap(shelf, root, R.id.sjList, 0);
        assertStarted(TurnBookActivity.class, open);
        assertEquals((long) done.id, open.getLongExtra("id", 0));
        // Pausing and resuming reloads the list, and the test checks that this does not start the
        // reader a second time.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("coming back must not open the book again", shadowOf(shelf).getNextStartedActivity());
        click(shelf.findViewById(R.id.filterText));
        assertEquals(6, shadowOf(shelf).getNextStartedActivity().getIntExtra("type", -1));
        click(shelf.findViewById(R.id.addButton));
        assertStarted(AddsjActivity.class, shadowOf(shelf).getNextStartedActivity());
        click(shelf.findViewById(R.id.closeBannerButton));
        assertEquals(View.GONE, shelf.findViewById(R.id.bannerLayout).getVisibility());
        click(shelf.findViewById(R.id.backButton));
        assertTrue(shelf.isFinishing());
    }

    @Test
    public void addingABookChecksNameFileAndCoverThenSavesIt() {
        AddsjActivity add = Robolectric.buildActivity(AddsjActivity.class).setup().get();
        View save = add.findViewById(R.id.saveButton);
        // Save checks its inputs in a fixed order, name first, then file, then cover, and shows
        // one toast for the first input that is missing.
        click(save);
        assertEquals("书籍名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.bookName)).setText("我的书");
        click(save);
        assertEquals("书籍不能为空", ShadowToast.getTextOfLatestToast());

        // the file: first the all-files access, then the file chooser
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = add.getSystemService(AppOpsManager.class);
        // While all-files access is denied, choosing a file sends the user to the system's
        // all-files-access settings. Once access is allowed, the same click opens
        // `CheckFileActivity` for a result.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), add.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        click(add.findViewById(R.id.fileSelect));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(add).getNextStartedActivity().getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), add.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        click(add.findViewById(R.id.fileSelect));
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        assertStarted(CheckFileActivity.class, choose);
        // Feeds back the result the chooser would return. The screen shows the returned title and
        // keeps the path for saving.
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("title", "book.txt").putExtra("path", "/sdcard/book.txt"));
        assertEquals("book.txt", ((TextView) add.findViewById(R.id.fileSelect)).getText().toString());
        click(save);
        assertEquals("书籍封面不能为空", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.cover));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The picked image URI is stored as the cover's `imagepath`.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        click(save);
        assertTrue(add.isFinishing());
        List<SjModel> books = LitePal.findAll(SjModel.class);
        assertEquals(1, books.size());
        SjModel book = books.get(0);
        // The saved book gets the default type "玄幻" and starts with zero progress.
        assertEquals(Arrays.asList("我的书", "玄幻", "/sdcard/book.txt", "content://media/1", 0, 0),
                Arrays.asList(book.name, book.type, book.path, book.imagepath, book.num, book.tatol));
    }

    @Test
    public void choosingAFileListsTxtFilesInSubFoldersAndReturnsOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Two .txt files, one at the storage root and one two folders down, plus a .pdf that must
        // not be listed.
        new File(root, "novels/old").mkdirs();
        Files.writeString(new File(root, "a.txt").toPath(), "a");
        Files.writeString(new File(root, "novels/old/b.txt").toPath(), "b");
        Files.writeString(new File(root, "novels/c.pdf").toPath(), "c");
        CheckFileActivity check = Robolectric.buildActivity(CheckFileActivity.class).setup().get();
        RecyclerView list = check.findViewById(R.id.list);
        // The scan runs in the background, so the test waits until both the item count and the
        // readable item names reach two.
        await(() -> list.getAdapter().getItemCount() == 2 && names(check, list).size() == 2);
        // The files are compared as a set because their order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("a.txt", "b.txt")), new HashSet<>(names(check, list)));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        String title = shadowOf(check).getResultIntent().getStringExtra("title");
        // Choosing a file closes the chooser with RESULT_OK and returns a title and a path that
        // ends with that title.
        assertTrue(shadowOf(check).getResultIntent().getStringExtra("path").endsWith(title));
    }

    /**
     * Stops at the first index the adapter cannot return and gives back the names read so far. A
     * list that is still filling in then yields a short result, and the `await` above tries again.
     */
    private static List<String> names(CheckFileActivity check, RecyclerView list) {
        List<String> names = new ArrayList<>();
        com.syvarel.novel.adapter.DocumentAdapter adapter = (com.syvarel.novel.adapter.DocumentAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            try {
                names.add(adapter.getItem(i).getTitle());
            } catch (IndexOutOfBoundsException empty) {
                return names;
            }
        }
        return names;
    }

    @Test
    public void readingTurnsPagesAndStoresProgress() throws Exception {
        StringBuilder text = new StringBuilder();
        // Three hundred numbered lines make a text long enough to span more than two pages.
        for (int i = 1; i <= 300; i++) {
            text.append("第").append(i).append("行，少年踏上了远行的路。\n");
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book.txt");
        Files.writeString(file.toPath(), text);
        SjModel book = book("远行", 0, 0);
        book.path = file.getPath();
        book.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurnBookActivity.class)
                .putExtra("title", "远行").putExtra("path", file.getPath()).putExtra("id", (long) book.id);
        TurnBookActivity reader = Robolectric.buildActivity(TurnBookActivity.class, intent).setup().get();
        NurReaderView view = reader.findViewById(R.id.nurReaderView);
        // Opening the reader stores page 1 as `num` and the page count as `tatol`.
        SjModel stored = LitePal.find(SjModel.class, book.id);
        assertEquals(1, stored.num);
        int count = stored.tatol;
        assertTrue("pages: " + count, count > 2);
        // A tap at 90% of the width turns to the next page and a tap at 10% turns back, and each
        // turn saves the new page at once.
        tapReader(view, 0.9f);
        assertEquals(2, LitePal.find(SjModel.class, book.id).num);
        tapReader(view, 0.1f);
        assertEquals(1, LitePal.find(SjModel.class, book.id).num);
        // Starting from page 1, this loop taps forward count + 1 times, two more than the count -
        // 1 taps needed to reach the last page. `num` must stay at `count`, so paging never goes
        // past the end.
        for (int i = 1; i < count + 2; i++) {
            tapReader(view, 0.9f);
        }
        stored = LitePal.find(SjModel.class, book.id);
        assertEquals(count, stored.num);
        assertEquals(count, stored.tatol);
    }

    /**
     * Sends a down/up pair at the same point to make a tap. `x` is a fraction of the view's width,
     * so the view must already be laid out with a non-zero width.
     */
    private static void tapReader(View view, float x) {
        float px = view.getWidth() * x;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, 100, 0));
    }
}
