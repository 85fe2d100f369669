/** Stand-in for a lifecycle scope of an Rx lifecycle library (not served): ties a call to a LifecycleOwner. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/** Scope bound to a LifecycleOwner. */
public class h_2 {
    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Scope of the given owner. */
    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
