/*
 * Policy detail record: an int id and seven string fields for the page URL, privacy uid and
 * content, three channel values and a creation date. Every string starts as an empty string, and
 * each string setter rejects null through Kotlin's parameter check, throwing before the field
 * changes.
 */
package com.syvarel.novel.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {
    /**
     * Primitive, so it defaults to 0 until setId is called and needs no null check.
     */
    private int id;
    private String pageUrl = "";
    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String createDate = "";

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    /**
     * Same pattern as every string setter below: check first, then assign.
     */
    public final void setChannelId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.channelId = str;
    }

    public final void setChannelName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.channelName = str;
    }

    public final void setChannelType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.channelType = str;
    }

    public final void setCreateDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.createDate = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setPageUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pageUrl = str;
    }

    public final void setPrivContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.privContent = str;
    }

    public final void setPrivUid(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.privUid = str;
    }

    @Override
    public String toString() {
        // Only pageUrl appears in the text. The privacy content, uid and channel fields are left
        // out, so printing this object, or a PolicyInfoModel that holds it, shows none of them.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
