package net.tsz.afinal.http;

import java.net.HttpURLConnection;

/**
 * Stand-in for afinal's HttpHandler (not served by Maven Central): the running download that
 * FinalHttp hands back.
 */
public class HttpHandler {

	private volatile boolean stopped;
	private volatile HttpURLConnection connection;

	/**
	 * Ends the download, also one waiting for data; the callback then gets
	 * onFailure(..., 0, "user stop download thread").
	 */
	public void stop() {
		stopped = true;
		HttpURLConnection c = connection;
		if (c != null) {
			c.disconnect();
		}
	}

	public boolean isStopped() {
		return stopped;
	}

	/** The connection the download reads from; stop() closes it. */
	public void bind(HttpURLConnection connection) {
		this.connection = connection;
		if (stopped) {
			connection.disconnect();
		}
	}
}
