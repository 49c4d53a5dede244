package com.zenverex.emu.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetPlayFrameBufferTest {

	static String next(NetPlayFrameBuffer buffer) {
		NetPlayFrameBuffer.Frame frame = buffer.obtainKeys();
		String pair = frame.key1 + "," + frame.key2;
		frame.release();
		return pair;
	}

	@Test
	public void eachSidesKeysPairInOrderAfterTheDelay() throws Exception {
		NetPlayFrameBuffer buffer = new NetPlayFrameBuffer(3);
		// this side runs two frames ahead, then the other side runs one ahead
		buffer.feedKeys(1, -1, 0);
		buffer.feedKeys(2, -1, 0);
		buffer.feedKeys(-1, 10, 0);
		buffer.feedKeys(-1, 20, 0);
		buffer.feedKeys(-1, 30, 0);
		buffer.feedKeys(3, -1, 0);
		String[] expected = { "0,0", "0,0", "0,0", "1,10", "2,20", "3,30" };
		for (String pair : expected)
			assertEquals(pair, next(buffer));

		// with nothing paired a frame waits; clear lets it go on with no keys
		buffer.feedKeys(4, -1, 0);
		CompletableFuture<String> waiting = CompletableFuture.supplyAsync(() -> next(buffer));
		long end = System.currentTimeMillis() + 5000;
		while (!waiting.isDone() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			buffer.clear();
		}
		assertEquals("0,0", waiting.get(1, TimeUnit.SECONDS));
	}

	@Test
	public void aResetWhileKeysArriveGoesThrough() throws Exception {
		NetPlayFrameBuffer buffer = new NetPlayFrameBuffer(3);
		CompletableFuture<Void> feeding = CompletableFuture.runAsync(() -> {
			for (int i = 0; i < 20000; i++) {
				buffer.feedKeys(1, -1, 0);
				buffer.feedKeys(-1, 2, 0);
			}
		});
		CompletableFuture<Void> resetting = CompletableFuture.runAsync(() -> {
			for (int i = 0; i < 20000; i++)
				buffer.reset();
		});
		CompletableFuture.allOf(feeding, resetting).get(10, TimeUnit.SECONDS);
	}
}
