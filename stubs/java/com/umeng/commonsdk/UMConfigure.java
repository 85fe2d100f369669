/** Stand-in for the Umeng configuration (not served): only records that init was called. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean init;

    /** Records the SDK as initialised; nothing is sent. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        init = true;
    }

    public static boolean isInit() {
        return init;
    }
}
