/*
 * Reads microphone samples on its own thread and decodes them into 62-bit packets by timing signal
 * edges. run reads chunks while audioProcess.isRecording is true and passes each chunk to decode
 * and then to the raw-data listener. decode keeps its state in AudioProcess fields, so a packet
 * can span chunks. A packet begins after a preamble of long intervals followed by two short ones.
 * Inside it, a long interval is a 1 bit and two short intervals are a 0 bit.
 */
package com.zenverex.input;

class RecordThread extends Thread{
	private int minBufferSize;
	final AudioProcess audioProcess;
	
	public RecordThread(AudioProcess audioProcess , int minBufferSize){
		this.audioProcess   = audioProcess;
		this.minBufferSize  = minBufferSize;
	}
	private StringBuilder sb = new StringBuilder();
	/**
	 * The append that makes the length 32 empties the builder, so it holds at most 31 characters.
	 */
	private void ibatch(char c){
		
		sb.append(c+"");
		if(sb.length()>31){
			sb.delete(0, sb.length());
		}
	}
	    
    private void decode(short[] raw){
        
		for (int i=0; i<raw.length; i++)   // 逐点分析
		{
			// Exact zeros do not advance phase, so they add nothing to interval lengths.
			if(raw[i]==0)
				continue;
			audioProcess.phase++;
			audioProcess.sample = (raw[i] < audioProcess.THRESHOLD ? 0 : 1);  
			// lastSample changes inside this loop only on continue paths. So after an accepted
			// edge that leaves state 4 or 5, the next sample also differs with t = 1 and lands in
			// a t < ERROR_SHORT branch that just syncs lastSample.
			if (audioProcess.sample != audioProcess.lastSample)						// 遇到跳变沿
			{
				int t = audioProcess.phase - audioProcess.lastPhase;
				switch(audioProcess.decState){
				
				case 0: // start
					audioProcess.decState = audioProcess.STARTBIT_FALL;
					break;
				case 4: // test start
					if( t>audioProcess.LONG ){
						audioProcess.decState = audioProcess.STARTBIT;
						audioProcess.ucOneSum = 0;
						audioProcess.ucWaveSumZero = 0;
					}else if( t<audioProcess.SHORT ){
						if(t<audioProcess.ERROR_SHORT){
							audioProcess.lastSample = audioProcess.sample;
							continue;
						}else{
							audioProcess.ucWaveSumZero++;
							if(audioProcess.ucWaveSumZero ==2){
								// Example: nine intervals of 7 samples make ucOneSum 9, then two
								// of 3 samples make ucWaveSumZero 2, and because 9 > 8 decoding
								// starts.
								if(audioProcess.ucOneSum > 8){
									audioProcess.decState = audioProcess.DECODE;
									audioProcess.ucData = 0;
									audioProcess.ucBitSum = 0;
									audioProcess.ucZeroSum = 0;
									if(!audioProcess.saveStart&&0==audioProcess.saveSum&&(audioProcess.saveTimes - audioProcess.STARTTIMES)<audioProcess.kMaxSaveFile){
										audioProcess.saveStart = true;
										
									}
								}else{
									audioProcess.decState = audioProcess.STARTBIT;
									
								}
								audioProcess.ucOneSum = 0;
								audioProcess.ucWaveSumZero = 0;
							}
						}

					}else{
						if(1==audioProcess.ucWaveSumZero){
							audioProcess.decState = audioProcess.STARTBIT;
							audioProcess.ucOneSum = 0;
							audioProcess.ucWaveSumZero = 0;
							
						}else{
							audioProcess.ucOneSum++;
							audioProcess.ucWaveSumZero = 0;
						}
					}

					break;
				case 5:
					// test bits
					if( t>=audioProcess.SHORT &&   t<=audioProcess.LONG ){
						
						audioProcess.ucBitSum++;
						audioProcess.ucOneSum++;
						// A 1 at bit count 9, 18 and so on up to 54 aborts, which forces zeros at
						// ucData bits 53, 44, 35, 26, 17 and 8. Nine 1 bits in a row, or a 1 after
						// a lone short interval, also abort.
						if(audioProcess.ucWaveSumZero == 1||audioProcess.ucOneSum>8||0==audioProcess.ucBitSum%9){
							audioProcess.decState = audioProcess.STARTBIT;
							audioProcess.ucOneSum = 0;
							audioProcess.ucZeroSum = 0;
							audioProcess.ucBitSum = 0;
							audioProcess.ucWaveSumZero = 0;
							audioProcess.lastSample = audioProcess.sample;
							continue;
						}else{
							audioProcess.ucData = (audioProcess.ucData<<1)+1;
							audioProcess.ucWaveSumZero = 0;
						}

					}else if( t<=audioProcess.LONG ){
						if(t<audioProcess.ERROR_SHORT){
							audioProcess.lastSample = audioProcess.sample;
							continue;
						}else{
							audioProcess.ucWaveSumZero++;
							if(2==audioProcess.ucWaveSumZero){
								audioProcess.ucData = audioProcess.ucData<<1;
								audioProcess.ucZeroSum += 1;
								audioProcess.ucBitSum += 1;
								audioProcess.ucOneSum = 0;
								audioProcess.ucWaveSumZero = 0;
							}
						}
						
					}else{
						audioProcess.decState = audioProcess.STARTBIT;
						audioProcess.ucOneSum = 0;
						audioProcess.ucZeroSum = 0;
						audioProcess.ucBitSum = 0;
						audioProcess.ucWaveSumZero = 0;
						audioProcess.lastSample = audioProcess.sample;
						continue;
					}
					
					// The first bit received ends up as bit 61. revSum also counts packets
					// rejected for having fewer than six zeros.
					if (audioProcess.ucBitSum == 62)
					{
						audioProcess.revSum++;
						if(audioProcess.ucZeroSum>=6){    // 0 的个数至少为6
							audioProcess.revData = audioProcess.ucData;
							
							if(audioProcess.revSum<audioProcess.kMaxSaveNum){
								if(audioProcess.revSum>0){
									audioProcess.revDataNumber[audioProcess.revSum-1]  = audioProcess.saveSum;
									audioProcess.revDataContent[audioProcess.revSum-1]  = audioProcess.revData;
								}
								
							}
							audioProcess.didReceivedData(audioProcess.ucData);
						}
						audioProcess.decState = audioProcess.STARTBIT;
						audioProcess.ucBitSum = 0;
						audioProcess.ucData = 0;
						audioProcess.ucWaveSumZero = 0;
						audioProcess.ucOneSum = 0;
						audioProcess.ucZeroSum = 0;
					}
					
					break;
				default:
					break;
				}
				// Edges skipped by continue leave lastPhase unchanged, so the next interval is
				// measured from the last accepted edge.
				audioProcess.lastPhase = audioProcess.phase;
			}
		}
		audioProcess.lastSample = audioProcess.sample;
    }

	@Override
	public void run() {
		
		minBufferSize = 8;

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		
		short[] audioBuffer = new short[minBufferSize];
		
			while ( audioProcess.isRecording ) {

				int numRead = audioProcess.audioRecord.read(audioBuffer, 0, minBufferSize);
                if(numRead>0){
                	decode(audioBuffer);
                	if(audioProcess.dataListener!=null){
                		// The next read refills audioBuffer, so the listener sees these samples
                		// only until then.
                		audioProcess.dataListener.update(audioBuffer,numRead);
    					}
                	
                }
			}
		audioProcess.isRecording = false;
		
	}
}
