package net.tsz.afinal.http;

/**
 * Stand-in for afinal's HttpHandler (not served by Maven Central): the running download that
 * FinalHttp hands back.
 */
public class HttpHandler {

	private volatile boolean stopped;

	/** Ends the download at its next read; the callback then gets onFailure(..., 0, "user stop download thread"). */
	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
