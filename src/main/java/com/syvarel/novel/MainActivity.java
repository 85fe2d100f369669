/*
 * Runs the main screen's six tabs. initViews wires each child of the tabs row, by index, to the
 * fragment at the same index and shows the first one. select adds a fragment to the container the
 * first time it is chosen and afterwards only shows or hides it, so each tab keeps its views and
 * state while another is shown.
 */
package com.syvarel.novel;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.fragment.Bookshelf;
import com.syvarel.novel.fragment.HomeFrament;
import com.syvarel.novel.fragment.SettingFragment;
import com.syvarel.novel.fragment.Tab2Frament;
import com.syvarel.novel.fragment.Tab3Frament;
import com.syvarel.novel.fragment.Tab4Fragment;
import com.stone.reader.R;

/** Hosts the six tabs; the row of tab labels switches between them, each added on first use. */
public class MainActivity extends AdBaseActivity {
    /**
     * The order here must match the order of the tab views in the tabs row, which needs at least
     * six children.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Bookshelf(),
            new Tab3Frament(), new Tab4Fragment(), new SettingFragment()};
    private LinearLayout tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < fragments.length; i++) {
            // The loop value is copied into an effectively final local so the lambda can capture
            // it.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> select(index));
        }
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.container, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            tabs.getChildAt(i).setSelected(i == index);
        }
        // commitNow applies the transaction at once, so isAdded already reads true on the next
        // call to select and the fragment is not added twice.
        transaction.commitNow();
    }
}
