/** Stand-in for the NiceVideoPlayer library's player manager (not served): tracks the current player. */
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    /** Returns the single manager. */
    public static f_2 a() {
        return INSTANCE;
    }

    /** Releases the current player, if any, and forgets it. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Makes {@code player} the current one, releasing any other. */
    void setCurrent(NiceVideoPlayer player) {
        if (current != player) {
            b();
        }
        current = player;
    }
}
