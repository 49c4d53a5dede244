package com.tordarel.games.tools;

/**
 * Sizes of the main shell's galleries, worked out from the screen once (setScreen then
 * setRecommendSize) and read statically by the fragments and adapters.
 */
public class LayoutSize {

	private static int screenWidth;
	private static int screenHeight;
	private static int recommendcfFrameWidth;
	private static int recommendcfFrameHeight;
	private static int recommendcfInterval;
	private static int mygamePreviewWidth;
	private static int mygamePreviewHeight;
	private static int mygameInterval;
	private static int mygameCapacityWidth;

	public void setScreen(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public void setRecommendSize() {
		// 推荐页一屏三张，我的游戏一屏五张
		recommendcfFrameWidth = screenWidth * 3 / 10;
		recommendcfFrameHeight = screenHeight / 2;
		recommendcfInterval = screenWidth / 40;
		mygamePreviewWidth = screenWidth / 6;
		mygamePreviewHeight = screenHeight * 3 / 10;
		mygameInterval = screenWidth / 60;
		mygameCapacityWidth = screenWidth / 2;
	}

	public int getRecommendcfInterval() {
		return recommendcfInterval;
	}

	public static int getRecommendcfFrameWidth() {
		return recommendcfFrameWidth;
	}

	public static int getRecommendcfFrameHeight() {
		return recommendcfFrameHeight;
	}

	public static int getMygamePreviewWidth() {
		return mygamePreviewWidth;
	}

	public static int getMygamePreviewHeight() {
		return mygamePreviewHeight;
	}

	public static int getMygameInterval() {
		return mygameInterval;
	}

	public static int getMygameCapacityWidth() {
		return mygameCapacityWidth;
	}
}
