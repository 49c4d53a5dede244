/*
 * Pairs two players' key inputs into frames and hands complete frames to a consumer thread.
 * feedKeys fills the oldest waiting frame's empty slot, where a negative key means no input yet,
 * or else queues a new frame. Once that oldest frame has both keys non-negative, feedKeys moves it
 * to the ready queue and wakes obtainKeys. obtainKeys blocks until a frame is ready and returns
 * it, and the caller gives it back to Frame's shared pool with release. reset preloads delay fake
 * frames so the consumer starts that many frames ahead of real input.
 */
package com.zenverex.emu.common;

import com.zenverex.emu.afba.AppConfig;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class NetPlayFrameBuffer {
	LinkedList readyFrames = new LinkedList();
	LinkedList waitingFrames = new LinkedList();
	int delay;
	
	public NetPlayFrameBuffer(int delay) {
		this.delay = delay;
		reset();
	}
	
	public static void main(String[] args) {
		final NetPlayFrameBuffer buffer = new NetPlayFrameBuffer(5);
		new Thread(new Runnable(){
			public void run() {
				while (true) {
					Frame frame = buffer.obtainKeys();
					System.out.println(frame.key1 + "," + frame.key2);
					System.out.println(buffer.waitingFrames.size());
					System.out.println(buffer.readyFrames.size());
					System.out.println(Frame.pool.size());
					frame.release();
				}
			}
		}).start();
		final Random random = new Random();
		new Thread(new Runnable(){
			public void run(){
				while (true) {
					buffer.feedKeys(random.nextInt(10), -1, (int) (System.currentTimeMillis()*2));
					try {
						Thread.sleep(random.nextInt(10));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					buffer.feedKeys(-1, random.nextInt(10), (int) (System.currentTimeMillis()*2));
					try {
						Thread.sleep(random.nextInt(10));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.out.println("-----------------------------------------");
				}
			}
		}).start();
	}
	public void clear() {
		synchronized (readyFrames) {
			readyFrames.notify();
		}
	}
	public void feedKeys(int key1, int key2, int time1) {
		synchronized (waitingFrames) {
			if (waitingFrames.isEmpty()) {
				// A frame added to an empty queue is not checked for completion, even when both of
				// its keys are set.
				waitingFrames.add(Frame.obtain(key1, key2, time1));
			} else {
				Frame frame = (Frame) waitingFrames.getFirst();
				// Only the oldest waiting frame is filled, so repeated inputs from one player
				// queue up as new frames while the other player lags.
				if (frame.key1 < 0 && key1 >= 0) {
					frame.key1 = key1;
					frame.time1 = time1;
				} else if (frame.key2 < 0 && key2 >= 0) {
					frame.key2 = key2;
					frame.time2 = time1;
				} else {
					waitingFrames.add(Frame.obtain(key1, key2, time1));
				}
				// This checks the oldest frame, not one just queued. readyFrames is locked inside
				// waitingFrames, the same order reset uses.
				if (frame.key1 >= 0 && frame.key2 >= 0) {
					synchronized (readyFrames) {
						readyFrames.add(waitingFrames.removeFirst());
						readyFrames.notify();
					}
				}
			}
		}
		
	}
	public Frame obtainKeys() {
		synchronized (readyFrames) {
			// It waits once, not in a loop, so a wakeup from clear or reset, or an interrupt,
			// falls through to the empty check below.
			if (readyFrames.isEmpty()) {
				AppConfig.log("waiting for keys");
				long time = System.currentTimeMillis();
				try {
					readyFrames.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				AppConfig.log("waited for keys for " + (System.currentTimeMillis() - time) + " ms");
			}
			Frame frame;
			if (readyFrames.isEmpty()) {
				// If nothing is ready after waking, it returns a neutral frame from the pool with
				// both keys 0.
				frame = Frame.obtain(0, 0, 0);
			} else {
				frame = (Frame) readyFrames.removeFirst();
			}
			return frame;
		}
	}
	
	public void reset() {
		// Locks in feedKeys' order (waiting, then ready), so a reset never waits on a feed that
		// waits on it.
		synchronized (waitingFrames) {
			synchronized (readyFrames) {
				readyFrames.clear();
				waitingFrames.clear();
				// With delay 5, the first feed only queues a (0,0) frame, and each later feed
				// queues another and moves the oldest to ready. That leaves four frames ready and
				// one complete frame waiting, which the next real feed pushes to ready.
				for (int i = 0; i < delay; i++) {
					// feed fake keys
					feedKeys(0, 0, 0);
				}
				readyFrames.notify();
				waitingFrames.notify();
			}
		}
	}

	public static class Frame {
		static HashSet pool = new HashSet();
		public int key1;
		
		public int key2;
		
		public int time1;
		
		public int time2;
		
		/**
		 * Reuses any pooled frame, or a new one if the pool is empty. The time goes into time1
		 * when key1 is non-negative, otherwise into time2, and the other time field keeps whatever
		 * the pooled frame held.
		 */
		public static Frame obtain(int key1, int key2, int time1) {
			synchronized (pool) {
				if (pool.isEmpty()) {
					pool.add(new Frame());
				}
				Iterator iterator = pool.iterator();
				Frame frame = (Frame)iterator.next();
				iterator.remove();
				frame.key1 = key1;
				frame.key2 = key2;
				if (key1 >= 0) {
					frame.time1 = time1;
				} else {
					frame.time2 = time1;
				}
				return frame;
			}
		}
		/**
		 * The pool is a HashSet, so releasing the same frame twice keeps only one entry.
		 */
		public Frame release() {
			synchronized (pool) {
				pool.add(this);
			}
			return this;
		}
	}
}
