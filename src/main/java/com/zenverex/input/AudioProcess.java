/*
 * Turns 62-bit packets decoded from microphone audio into controller events for an
 * OnSendKeyListener. didReceivedData splits each packet into a product-ID byte, a 16-bit key mask
 * and four 8-bit axis values. Key bits are compared with the previous mask to emit key-down and
 * key-up calls, and the axis bytes are forwarded as one array. checkProdId gathers twelve nibbles
 * over successive packets before reporting an assembled product ID. start hands an AudioRecord to
 * a RecordThread, which reads samples and drives the decoder fields declared here until stop
 * clears isRecording.
 */
package com.zenverex.input;

import android.content.Context;
import android.media.AudioRecord;

import com.zenverex.emu.utils.GameSirEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioProcess {

	public interface OnSendKeyListener {
		
		public void onSendKeyDown(int whichKey);
		public void onSendKeyUp(int whichKey);
		public void onSendMotion(int[] num);
		public void onProductId(long prod_id,int CRC);
		public void onConnected();
		public void onDisconnected();
	}

	public static final int SP_DPAD_UP_IN     = 0x00;
	public static final int SP_DPAD_DOWN_IN   = 0x01;
	public static final int SP_DPAD_LEFT_IN   = 0x02;
	public static final int SP_DPAD_RIGHT_IN  = 0x03;
	public static final int SP_Y_IN           = 0x04;
	public static final int SP_B_IN           = 0x05;
	public static final int SP_A_IN           = 0x06;
	public static final int SP_X_IN           = 0x07;
	public static final int SP_SD_L1_IN 	  = 0x08;
	public static final int SP_SD_R1_IN 	  = 0x09;
	public static final int SP_SD_L2_IN 	  = 0x0a;
	public static final int SP_SD_R2_IN 	  = 0x0b;
	public static final int SP_SELECT_IN 	  = 0x0c;
	public static final int SP_START_IN       = 0x0d;
	public static final int SP_JSL_CENTER_IN  = 0x0e;
	public static final int SP_JSR_CENTER_IN  = 0x0f;

	/**
	 * Each release code is the matching press index plus 100 (0x64), so didReceivedData can switch
	 * on k + 100; for example A is bit 6 and SP_A_OUT is 106. Indices 14 and 15 have no case in
	 * either switch, so they produce no event.
	 */
	public static final int SP_DPAD_UP_OUT     	= 0x64;
	public static final int SP_DPAD_DOWN_OUT   	= 0x65;
	public static final int SP_DPAD_LEFT_OUT   	= 0x66;
	public static final int SP_DPAD_RIGHT_OUT  	= 0x67;
	public static final int SP_Y_OUT           	= 0x68;
	public static final int SP_B_OUT           	= 0x69;
	public static final int SP_A_OUT           	= 0x6a;
	public static final int SP_X_OUT           	= 0x6b;
	public static final int SP_SD_L1_OUT 	  	= 0x6c;
	public static final int SP_SD_R1_OUT 	  	= 0x6d;
	public static final int SP_SD_L2_OUT 	  	= 0x6e;
	public static final int SP_SD_R2_OUT 	  	= 0x6f;
	public static final int SP_SELECT_OUT 	  	= 0x70;
	public static final int SP_START_OUT       	= 0x71;
	public static final int SP_JSL_CENTER_OUT  	= 0x72;
	public static final int SP_JSR_CENTER_OUT  	= 0x73;

	public static final String ZENVEREX_OPEN_ACTION = "zenverex_open_ation";
	
	public static final float pi = (float) 3.1415925;

	public static AudioRecord audioRecord;

	int s1x;
	int s1y;
	int s2x;
	int s2y;	
	public  long revData;
	/**
	 * Starts at 0xffff, all sixteen keys released, so the first packet reports a press for each 0
	 * bit. Because it is static, all instances share it.
	 */
	public static long lastKey = 0xffff;     // 记录前一值，以便判断发生了什么变化
	/**
	 * When false, press and release calls are suppressed but lastKey is still updated, so a key
	 * already held when it turns true sends no press.
	 */
	public boolean SENDKEY = true;
	
	private ArrayList inBuf = new ArrayList();

	OnRawDataListener dataListener;

	HashMap valueMap = new HashMap();

	boolean isRecording = false;

	public int frequence = 0;
	//----------------------------------------------------
	// Decoder
	//----------------------------------------------------
	public int decState = 0;
	public int sample = 0;
	public int lastSample = 0;
	public int phase = 0, lastPhase = 0;
	public int result=0, average=0;
	public int kMaxSaveNum = 100;
	public int kMaxSaveFile = 10;
	public int STARTTIMES = 20;          // first times
	public int SAMPLESPERBIT = 6;
	
	public long[] saveBuffers  = new long[5000*10];
	
	/**
	 * Decoder counters, static and so shared by all instances: consecutive long intervals, pending
	 * short intervals, bits and zero bits in the current packet, and the bits shifted in so far.
	 */
	static int ucOneSum = 0;
	static int ucZeroSum = 0;
	static int ucBitSum = 0;
	static int ucWaveSumZero = 0;
	static long ucData = 0;
	
	/**
	 * Edge intervals are measured in samples: 5 to 9 is a long half-wave, 2 to 4 is a short one,
	 * under 2 is ignored, and over 9 resets the decoder.
	 */
	public int SHORT  = 5;
	public int ERROR_SHORT = 2;;
	public int LONG = 9;
	public int THRESHOLD = 0;
	
	/**
	 * Values for decState. After a reset to STARTBIT (0), the next edge moves to STARTBIT_FALL
	 * (4), where the preamble is counted, and DECODE (5) collects bits. RecordThread.decode
	 * matches the literals 0, 4 and 5, so these constants cannot be renumbered on their own.
	 */
	public int STARTBIT = 0;
	public int SAMEBIT = 1;
	public int NEXTBIT = 2;
	public int STOPBIT = 3;
	public int STARTBIT_FALL = 4;
	public int DECODE = 5;
	
	public boolean saveStart = false;     
	public int saveSum = 0;
	public int saveTimes = 0;

	public AudioProcess(OnSendKeyListener listener) {
		this.listener = listener;
	}
	OnSendKeyListener listener;
	/**
	 * Bit 0 is the least significant. Bits 0-7 go to checkProdId, bits 9-16 and 18-25 form the low
	 * and high bytes of the key mask, and bits 27-34, 36-43, 45-52 and 54-61 give motion values 2,
	 * 3, 1 and 0, each 0 to 255. Bits 8, 17, 26, 35, 44 and 53 are not read.
	 */
	public void didReceivedData(long data) {
		checkProdId((int) (data & 0xff));

		long keyCurrent = (((data & 0x3fc0000L) >> 18) << 8) + ((data & 0x1fe00L) >> 9);
		
		motionValue[0] = (int) ((data & 0x3fc0000000000000L) >> 54);
		motionValue[1] = (int) ((data & 0x1fe00000000000L) >> 45);
		motionValue[2] = (int) ((data & 0x7f8000000L) >> 27);
		motionValue[3] = (int) ((data & 0xff000000000L) >> 36);
		// The same array is passed on every call and overwritten by the next packet, so a listener
		// that keeps the values must copy them.
		listener.onSendMotion(motionValue);

		long keyBits = keyCurrent;

		// A 1-to-0 change is a press and a 0-to-1 change is a release. Example: with lastKey
		// 0xffff and keyCurrent 0xffbf, only k = 6 differs, so the only call is
		// onSendKeyDown(KEYCODE_BUTTON_A).
		for ( int k = 0; k < 16; k++ )           // keyBits 新值，lastKey 旧值
		{
			if ( ( keyBits & 1 ) != ( lastKey & 1 ) )   // 判断是否有变化
			{
				if ( ( keyBits & 1 ) == 0 && SENDKEY)
				{
					switch(k)
					{
					case SP_DPAD_UP_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_UP);
						break;
					case SP_DPAD_DOWN_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_DOWN);
						break;
					case SP_DPAD_LEFT_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_LEFT);
						break;
					case SP_DPAD_RIGHT_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_RIGHT);
						break;
					case SP_Y_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_Y);
						break;
					case SP_B_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_B);
						break;
					case SP_A_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_A);
						break;
					case SP_X_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_X);
						break;
					case SP_SD_L1_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_L1);
						break;	
					case SP_SD_R1_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_R1);
						break;	
					case SP_SD_L2_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_L2);
						break;	
					case SP_SD_R2_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_R2);
						break;	
					case SP_SELECT_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_SELECT);
						break;	
					case SP_START_IN:
						listener.onSendKeyDown(GameSirEvent.KEYCODE_BUTTON_START);
						break;						
					default:
						break;
					}
				}

				if ( ( keyBits & 1 ) == 1 && SENDKEY)                          // 本次是当前键的弹起
				{
					switch(k + 100)
					{
					case SP_DPAD_UP_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_UP);
						break;
					case SP_DPAD_DOWN_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_DOWN);
						break;
					case SP_DPAD_LEFT_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_LEFT);
						break;
					case SP_DPAD_RIGHT_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_RIGHT);
						break;
					case SP_Y_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_Y);
						break;
					case SP_B_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_B);
						break;
					case SP_A_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_A);
						break;
					case SP_X_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_X);
						break;
					case SP_SD_L1_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_L1);
						break;	
					case SP_SD_R1_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_R1);
						break;	
					case SP_SD_L2_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_L2);
						break;	
					case SP_SD_R2_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_R2);
						break;	
					case SP_SELECT_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_SELECT);
						break;	
					case SP_START_OUT:
						listener.onSendKeyUp(GameSirEvent.KEYCODE_BUTTON_START);
						break;						
					default:
						break;
					}
				}
			}
			keyBits >>= 1;               // 右移1位
			lastKey    >>= 1;
		}

		// Needed because the sixteen shifts above have reduced lastKey to 0.
		lastKey = keyCurrent;     // 记住当前值
	}

	public static final int MOTION_UP = 10000;
	public static final int HANDSOURCE = 10001;

	/**
	 * Quantises a stick vector to -1, 0 or 1 per axis. Vectors with hx² + hy² under 20 count as
	 * centred; otherwise an axis is 0 when the vector lies within 22.5 degrees of the other axis.
	 * Example: hx = 10, hy = 3 gives 109, hy/hx = 0.3 is below tan225 so y = 0, and hx/hy ≈ 3.33
	 * so x = 1, which means right only.
	 */
	private void handleJoyStick(long hx,long hy,boolean secondStick){
		int x;
		int y;
		
		if (hx * hx + hy * hy < 20)
			y = x = 0;
		else
		{
			if(hx!=0)
			{
				y = (hx>0) ? ((double)hy/hx > tan225 ? 1 : ((double)hy/hx < -tan225 ? -1 : 0)) :
					((double)hy/hx < -tan225 ? 1 : ((double)hy/hx > tan225 ? -1 : 0));
			}else{
				y=(hy>0)? 1:-1;
			}

			if(hy!=0)
			{
				x = (hy>0) ? ((double)hx/hy > tan225 ? 1 : ((double)hx/hy < -tan225 ? -1 : 0)) :
					((double)hx/hy < -tan225 ? 1 : ((double)hx/hy > tan225 ? -1 : 0));
			}else{
				x=(hx>0)? 1:-1;
			}	
		} 

		if (!secondStick)
		{
			updateStickState(s1x,s1y,x,y);
			s1x = x;
			s1y = y;
		}else
		{
			updateStickState(s2x,s2y,x,y);
			s2x = x;
			s2y = y;
		}
	}

	/**
	 * An unchanged axis sends nothing. A changed axis first releases the old direction and then
	 * presses the new one: x going from -1 to 1 sends LEFT up and then RIGHT down, and going to 0
	 * sends only the release. Positive y is UP.
	 */
	private void updateStickState(int oldx,int oldy,int newx,int newy){
		if (oldx != newx)
		{
			switch (oldx)
			{
			case -1:															// 向左
				listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_LEFT);
				break;
			case 1:																// 向右
				listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_RIGHT);
				break;
			default:
				break;
			}
			switch (newx)
			{
			case -1:															// 向左
				listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_LEFT);
				break;
			case 1:																// 向右
				listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_RIGHT);
				break;
			default:
				break;
			}
		}

		if (oldy != newy)
		{
			switch (oldy)
			{
			case -1:
				listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_DOWN);
				break;
			case 1:
				listener.onSendKeyUp(GameSirEvent.KEYCODE_DPAD_UP);
				break;
			default:
				break;
			}

			switch (newy)
			{
			case -1:
				listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_DOWN);
				break;
			case 1:
				listener.onSendKeyDown(GameSirEvent.KEYCODE_DPAD_UP);
				break;
			default:
				break;
			}
		}
	}

	public void initDraw(int widget, int height, Context context , int frequence){    // 录制音频时的采样频率
		this.frequence = frequence;
	}

	public boolean isRecording(){
		return isRecording;
	}

	public void setRawDataListener(OnRawDataListener listener){
		this.dataListener = listener;
	}

	public void start(AudioRecord audioRc,int minBufferSize){
		this.audioRecord = audioRc;
		this.audioRecord.startRecording();
		this.isRecording = true;
		new RecordThread(this,minBufferSize).start();
	}

	/**
	 * Clearing isRecording ends RecordThread's loop after its current read. The recorder is
	 * released here, so a new AudioRecord must be passed to start before recording again.
	 */
	public void stop(){
		this.isRecording = false;
		inBuf.clear();
		this.audioRecord.stop();
		this.audioRecord.release();
	}

	short[][] audioBuffers = new short[20][320];
	public int kNumAudioBuffers = 20;
	public int buffersHead = 0;
	public int buffersCount = 0;
	
	/**
	 * Written by RecordThread.decode at index revSum - 1 only while revSum is below kMaxSaveNum,
	 * so at most indices 0 to 98 are filled.
	 */
	public long[] revDataNumber = new long[kMaxSaveNum];
	public long[] revDataContent = new long[kMaxSaveNum];

	public int revSum = 0;
	// check ProductID, CRC
	private void checkProdId(int productId) {
		// The byte is taken modulo 12. Example: 0xb7 stores 7 in slot 11 and triggers assembly,
		// which uses all slots as they stand, including nibbles left over from earlier cycles.
		int s = (productId >> 4) % 12;     // 取高4位作为序号
		prod_id_raw[s] = (byte) (productId & 15);   // 保存当前ID 低4位
		if (s == 11) {
			long prodId = 0x0;
			// Builds 48 bits a byte at a time from slot pairs in reverse order: slots 10 and 11
			// become the top byte and slots 0 and 1 the bottom, high nibble first.
			for (int a = 0; a < 12; a += 2) {
				prodId = (prodId << 8)
						+ (prod_id_raw[10 - a] << 4); // high
				prodId = prodId + prod_id_raw[11 - a]; // low
			}

			int revCRC = 0;
			// Pass k reads bit 5k + 5 of the value as already shortened, copies it into revCRC bit
			// k, and then deletes it by shifting the higher bits down one place. After eight
			// passes prodId holds 40 bits.
			for (int k = 0; k < 8; k++) {
				int shift = (5 * k + 5);
				if (((1l << shift) & prodId) > 0l) {
					revCRC = revCRC | (1 << k);
				}
				prodId = ((prodId >> (shift + 1)) << shift)
						+ (prodId & ((1l << shift) - 1));
			}
			int localCRC = (int) crc(prodId, revCRC, 8, 0x131);
			// Reverses the five bytes: byte 4 moves to byte 0, 3 to 1, 2 stays, 1 to 3 and 0 to 4.
			listener.onProductId(((prodId & 0xff00000000L) >> 32) + ((prodId & 0xffL) << 32) + ((prodId & 0xff00L) << 16) + (prodId & 0xff0000L) + ((prodId & 0xff000000L) >> 16),localCRC);         // product id  +  crc 
		}
	}

	/**
	 * After appending rr below d shifted bits, it repeatedly XORs in the largest left shift of g
	 * that does not exceed dd, until dd drops below 2^d. Example: crc(1, 0, 8, 0x131) starts at
	 * 256, XORs 0x131 once and returns 0x31 = 49.
	 */
	static long crc(long dd, long rr, long d, long g) {
		long g1 = 1l << d;
		dd = (dd << d) + rr;
		for (; dd >= g1;) {
			long g2 = g;
			for (; (g2 << 1) <= dd;) {
				g2 <<= 1;
			}
			dd = g2 ^ dd;
		}
		return dd;
	}

	int[] motionValue = new int[4];
	byte[] prod_id_raw = new byte[12];
	public static double tan225 = Math.tan(Math.toRadians(22.5));
	public static int MIN_MOVE = 2;

}
