/** Stand-in for the observer interface of an Rx library (not served). */
package h.a.a.g;

/** Receives one value then completion, or an error. */
public interface a<T> {
    void d(T t);

    void onComplete();

    void onError(Throwable e);
}
