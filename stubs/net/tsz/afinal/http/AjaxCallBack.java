// Stand-in for afinal's AjaxCallBack: the hooks FinalHttp reports a request's course to, all on
// the main thread. onLoading comes at most once per second while loading, and once at the end.
package net.tsz.afinal.http;

/**
 * Has no progress(boolean, int) setter, unlike afinal, so onLoading's rate is fixed.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    /** count: total bytes (-1 while unknown, the received size at the end), current: bytes so far. */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /** errorNo: the HTTP status of a failed reply, or 0 when no reply came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
