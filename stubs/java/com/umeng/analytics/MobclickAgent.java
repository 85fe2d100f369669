/** Stand-in for the Umeng analytics agent (not served): only stores the page collection mode. */
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode;

    /** Page collection modes. */
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
