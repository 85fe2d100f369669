/*
 * Each constant is assigned from the generated R.id field of the same name, except flFeed, which
 * reads R.id.fl_feed. No logic runs here; the class only copies ids, so the values always follow
 * the generated R class.
 */
package com.syvarel.novel;

import com.stone.reader.R;

/** The ids of the views that screens look up by hand: the R ids of their layouts. */
public final class ViewIds {
    /**
     * Fields are kept in alphabetical order of their names, so new ones can be added in that
     * order.
     */
    public static final int addButton = R.id.addButton;
    public static final int backButton = R.id.backButton;
    public static final int bannerLayout = R.id.bannerLayout;
    public static final int bookName = R.id.bookName;
    public static final int btnAdd = R.id.btnAdd;
    public static final int btnClose = R.id.btnClose;
    public static final int clTip = R.id.clTip;
    public static final int closeBannerButton = R.id.closeBannerButton;
    public static final int cover = R.id.cover;
    public static final int fileSelect = R.id.fileSelect;
    public static final int filterText = R.id.filterText;
    public static final int flFeed = R.id.fl_feed;
    public static final int historyText = R.id.historyText;
    public static final int ivMore = R.id.ivMore;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rvBook = R.id.rvBook;
    public static final int rvCategory = R.id.rvCategory;
    public static final int rvNovel = R.id.rvNovel;
    public static final int saveButton = R.id.saveButton;
    public static final int searchButton = R.id.searchButton;
    public static final int searchInput = R.id.searchInput;
    public static final int sjList = R.id.sjList;
    public static final int tabList = R.id.tabList;
    public static final int topBar = R.id.topBar;
    public static final int tvMore = R.id.tvMore;
    public static final int xsList = R.id.xsList;
}
