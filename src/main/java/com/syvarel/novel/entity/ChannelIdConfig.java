/*
 * Maps the app's channel string resource to a numeric channel id through a fixed table built with
 * Kotlin map helpers, exposed as a singleton with static access.
 */
package com.syvarel.novel.entity;

import com.syvarel.novel.App;
import com.stone.reader.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel through App's context on each call; returns null when that string is
     * not a key in the table, so callers that unbox the Integer must check first.
     */
    public final static Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
