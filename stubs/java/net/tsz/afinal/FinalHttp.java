/*
 * The params argument of download is never read here, so only the bare URL is fetched, whereas the
 * library appends the parameters' entries to the URL as a query string.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

/**
 * Stand-in for afinal's FinalHttp (not served by Maven Central): downloads a URL to a file on its
 * own thread and reports to the callback on the main thread. With isResume and a partial target it
 * asks for the rest with "Range: bytes=N-" and appends what a 206 answer brings.
 */
public class FinalHttp {

	private static final String STOPPED = "user stop download thread";

	public HttpHandler download(final String url, AjaxParams params, final String target,
			final boolean isResume, final AjaxCallBack<File> callBack) {
		final HttpHandler handler = new HttpHandler();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread("FinalHttp " + url) {
			@Override
			public void run() {
				main.post(new Runnable() {
					public void run() {
						callBack.onStart();
					}
				});
				final File file = new File(target);
				try {
					long have = isResume && file.exists() ? file.length() : 0;
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					c.setConnectTimeout(5000);
					c.setReadTimeout(30000);
					if (have > 0) {
						c.setRequestProperty("Range", "bytes=" + have + "-");
					}
					final int code = c.getResponseCode();
					if (code != 200 && code != 206) {
						c.disconnect();
						fail(main, callBack, handler, new IOException("HTTP " + code), code, c.getResponseMessage());
						return;
					}
					if (code == 200) {
						have = 0;
					}
					final long count = have + c.getContentLengthLong();
					long current = have;
					long reported = 0;
					file.getParentFile().mkdirs();
					InputStream in = c.getInputStream();
					OutputStream out = new FileOutputStream(file, have > 0);
					try {
						byte[] buf = new byte[64 * 1024];
						int n;
						while (!handler.isStopped() && (n = in.read(buf)) > 0) {
							out.write(buf, 0, n);
							current += n;
							long now = System.currentTimeMillis();
							if (now - reported >= 200 && current < count) {
								reported = now;
								loading(main, callBack, handler, count, current);
							}
						}
					} finally {
						out.close();
						in.close();
						c.disconnect();
					}
					if (handler.isStopped()) {
						fail(main, callBack, handler, new IOException(STOPPED), 0, STOPPED);
						return;
					}
					loading(main, callBack, handler, current, current);
					main.post(new Runnable() {
						public void run() {
							callBack.onSuccess(file);
						}
					});
				} catch (final IOException e) {
					fail(main, callBack, handler, e, 0, handler.isStopped() ? STOPPED : String.valueOf(e));
				}
			}
		}.start();
		return handler;
	}

	private static void loading(Handler main, final AjaxCallBack<File> callBack, final HttpHandler handler,
			final long count, final long current) {
		main.post(new Runnable() {
			public void run() {
				if (!handler.isStopped()) {
					callBack.onLoading(count, current);
				}
			}
		});
	}

	private static void fail(Handler main, final AjaxCallBack<File> callBack, HttpHandler handler,
			final Throwable t, final int code, final String msg) {
		main.post(new Runnable() {
			public void run() {
				callBack.onFailure(t, code, msg);
			}
		});
	}
}
