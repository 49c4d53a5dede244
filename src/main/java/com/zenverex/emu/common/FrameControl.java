/*
 * Paces emulation to a target frame rate and decides which frames to skip drawing.
 * frameSkipControl is called once per frame. It updates bSkipNextFrame, which skipThisFrame
 * reports, and when limiting is on it busy-waits in FrameCapVsync until the frame period has
 * passed. Times are microseconds taken from System.nanoTime. init sets 60 FPS with automatic
 * skipping, and reset restarts the timing baseline.
 */
package com.zenverex.emu.common;

public class FrameControl {

	private int frameCnt = 0;
	private long lastTime = 0;

	private int configMode;
	private int configFPS;
	private boolean bSkipNextFrame = false;	
	/**
	 * Frame period in microseconds; at 60 FPS, 1000000/60 gives 16666.
	 */
	private long dwFrameRateTicks = 15;
	private int frameSkip = 0;
	private int frameSkipNum = 0;
	private final int iMaxSkip = 4;
	long startTimeForAvgCal;
	long endTimeForAvgCal;
	private final boolean showFPS = true;
	private final int defaultFPS = 60;
	private boolean limitFPS = true;
	final String TAG="framectr";
	
	//FrameCapVsync参数用
	boolean Waiting = true;
	/**
	 * Microseconds by which the last frame overran its period. The next target is shortened by
	 * this amount so that a late frame is made up.
	 */
	long lastLeftTicks = 0;
	
	long TicksWaited = 0;
	long TicksCompensate = 0;
	
    /**
     * Example at 60 FPS: if the previous frame overran by 2000, the target is 14666. A frame that
     * took 15000 returns at once and carries 334 over. A frame that took 10000 spins until 14666
     * have passed and adds 4666 to TicksWaited.
     */
    void FrameCapVsync()
    {
       	Waiting = true;

    	endTimeForAvgCal = System.nanoTime()/1000;
    	long deltaTicks = endTimeForAvgCal - startTimeForAvgCal;
    	long targetTicks= dwFrameRateTicks-lastLeftTicks;
    	if(deltaTicks >= targetTicks)
    	{
    		startTimeForAvgCal = endTimeForAvgCal;
    		lastLeftTicks = deltaTicks-targetTicks;
    		
    		//防止game load时间过长，导致下一帧不sleep
    		if(lastLeftTicks> 60000) lastLeftTicks= 60000;
    		return ;
    	}
    	TicksWaited += targetTicks-deltaTicks;
    	while(Waiting)
    	{
    		endTimeForAvgCal = System.nanoTime()/1000;
    		deltaTicks = endTimeForAvgCal - startTimeForAvgCal;
    		if(deltaTicks >= targetTicks)
    		{
    			Waiting = false;
        		startTimeForAvgCal = endTimeForAvgCal;
        		lastLeftTicks = deltaTicks-targetTicks;
    		}
    	}
    		
    }
	private final long MAX_LOAD_TICKS = 60000;
	
	/**
	 * Reports pace for automatic skipping. It returns 1 if any wait happened since the last call,
	 * -1 if the carried overrun exceeds the compensation allowance, and 0 otherwise; it also
	 * returns -1 when limiting is off. It then clears TicksWaited and sets the allowance to half
	 * the current overrun for the next call.
	 */
	public int TicksLeft(){
		if(!limitFPS) return -1;
		int  retState = -1;

		if(TicksWaited> 0) retState = 1;
		else{
			if(lastLeftTicks-TicksCompensate > 0 ) retState= -1;
			else retState=0;
		}
		TicksWaited=0;
		TicksCompensate = lastLeftTicks/2;
		return retState;
	}

	// call it every frame,
	public void frameSkipControl() {
		if (true) {
			frameSkip++;

			if (configMode == -1) {
				// 自动跳帧控制
				if (frameSkip > frameSkipNum) {
					frameSkip = 0;
					bSkipNextFrame = false;

					int diff = TicksLeft();
					if (diff > 0) {
						// still a long way to go. decrease skip number.

						frameSkipNum--;
						if (frameSkipNum < 0)
							frameSkipNum = 0;

					} else if (diff < 0) {
						// not fast enough. increase skip number

						frameSkipNum++;
						// Automatic skipping is capped at iMaxSkip, so at most 4 of every 5 frames
						// are skipped.
						if (frameSkipNum > iMaxSkip)
							frameSkipNum = iMaxSkip;

					}
				} else {
					bSkipNextFrame = true;
				}
			} 
			else if(configMode == 0){
				bSkipNextFrame = false;
			
			}
			else {
				// 固定跳帧
				if (frameSkip > frameSkipNum) {
					frameSkip = 0;
					bSkipNextFrame = false;
				} else {
					bSkipNextFrame = true;
				}
			}

			if(limitFPS) FrameCapVsync();
		}
	}

	public void init() {

		configMode = 0;
		configFPS = defaultFPS;
		dwFrameRateTicks = 1000000/configFPS;
		
		setControlMode(-1);
		setFrameRate(defaultFPS);
		
		lastTime = System.nanoTime() / 1000000;
		
		reset();

	}

	public void reset() {
		startTimeForAvgCal =  System.nanoTime()/1000;
		lastLeftTicks=0;
		
		TicksWaited=0;
		TicksCompensate =0;
	}

	public void setControlMode(int mode) {

		configMode = mode;
		// Mode 0 and automatic mode start with no skipping. A positive mode is the fixed number of
		// frames skipped between draws.
		if (configMode <= 0) {
			frameSkipNum = 0;
		} else
			frameSkipNum = configMode;

		if (configMode < 0) {
			setFrameRate(defaultFPS);
		} else {
			setFrameRate(defaultFPS);
		}
	}

	public void setFrameRate(int fps) {
		
		// A non-positive rate turns limiting off. The period is still set for 200 FPS, but
		// FrameCapVsync is no longer called. In automatic mode TicksLeft then always returns -1,
		// which drives skipping up to iMaxSkip.
		if(fps>0){
			configFPS = fps;
			dwFrameRateTicks = 1000000/configFPS;
			limitFPS = true;
		}
		else{
			configFPS = 200; //max 
			dwFrameRateTicks = 1000000/configFPS;
			limitFPS =  false;
		}
		
		
	}

	public boolean skipThisFrame() {
		return bSkipNextFrame;
	}

	public void updateFPS() {
		// FPS计算
		float fps = 0f;
		if (this.showFPS) {
			frameCnt++;
			if (frameCnt >= 30) {
				long now = System.nanoTime() / 1000000;
				// Average FPS over the last 30 frames is 30 frames times 1000 ms divided by the
				// elapsed milliseconds; for example, 500 ms gives 60.
				fps = 30000f / (now - lastTime);
				
				lastTime = now;
				frameCnt = 0;
			}
		}
	}

	

}
