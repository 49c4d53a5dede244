package net.tsz.afinal.http;

/**
 * Stand-in for afinal's AjaxCallBack (not served by Maven Central): what FinalHttp reports on the
 * main thread while it fetches.
 */
public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	/** count: the whole length in bytes; current: the bytes now in the target. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo: the HTTP status, or 0 when no status came (network error, stop). */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
