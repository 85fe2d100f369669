/** Stand-in for a lifecycle-bound observable of an Rx lifecycle library (not served). */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.Callable;

/** Runs a call on a background thread and delivers its result on the main thread while the owner lives. */
public class f_2<T> {
    private final Callable<T> call;
    private h_2 scope;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    /** Binds delivery to the scope's owner; must be called before a(). */
    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    /** Runs the call on a new thread; on the main thread calls onNext then onComplete, or onError, unless the owner is destroyed. */
    public void a(DisposableObserver<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.onNext(value);
                        observer.onComplete();
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (alive()) observer.onError(e);
                });
            }
        }).start();
    }

    private boolean alive() {
        return scope.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
