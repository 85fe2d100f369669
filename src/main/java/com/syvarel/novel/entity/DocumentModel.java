/*
 * LitePal-persisted document record with non-null title and path strings and an int type. The
 * constructors mirror Kotlin default arguments: the no-argument form passes mask 7 to the masked
 * constructor, which swaps each argument whose bit is set for its default, then delegates to the
 * checked constructor.
 */
package com.syvarel.novel.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;

    public DocumentModel() {
        this(null, null, 0, 7, null);
    }

    /**
     * Throws at once if title or path is null, through Kotlin's parameter checks.
     */
    public DocumentModel(String title, String path, int type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
    }

    public DocumentModel(String title, String path, int i, int mask, DefaultConstructorMarker mc) {
        // Example: mask 7 is binary 111, so title and path become empty strings and type becomes
        // 0.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0 : i);
    }

    public final String getPath() {
        return path;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    /**
     * Both string setters reject null the same way, so the fields stay non-null after
     * construction.
     */
    public final void setPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.path = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
