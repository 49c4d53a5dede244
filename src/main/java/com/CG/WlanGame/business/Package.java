/*
 * Reassembles length-prefixed packets from a byte stream, queues them for blocking readers, and
 * frames outgoing data with a length prefix. msgProcess hands each received chunk to pkgProcess.
 * Between calls, readBuf and the cur* counters hold any partial header or body, and each complete
 * packet is copied into a 100-slot ring guarded by lock. BlockReadMsg takes packets from the head
 * of the ring in arrival order. setSizePackage changes the largest accepted packet, and clear
 * empties both the ring and the partial packet.
 */
package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;

public class Package extends Business {
	private final int DEFAULT_PACKAGE_SIZE		= 100;
	private final int MAX_PACKAGE_SIZE			= 4000;
	private final int MAX_PACKAGE_NUM			= 100;

	/**
	 * Largest packet body accepted in either direction: 100 until setSizePackage changes it, and
	 * never above 4000.
	 */
	private int			mPackageSize;
	private int[]		mPackageLenList;
	private byte[][]	mPackageList;
	/**
	 * Packets are added at listTail and taken from listHead; both wrap at 100, and listPackageNum
	 * counts the queued packets.
	 */
	private int			listHead;
	private int			listTail;
	private int			listPackageNum;
	/**
	 * State of the packet being assembled: its declared length, the body bytes copied so far, and
	 * the header bytes read (0 to 4).
	 */
	private int			curPackageSize;
	private int			curPackageOff;
	private int			curPackageHead;
	private byte[]		readBuf;
	private byte[]		writeBuf;

	private byte[]		lock					= new byte[0];

	public Package() {
		clear();
	}

	private void clearReadBuf() {
		curPackageSize = 0;
		curPackageOff = 0;
		curPackageHead = 0;
	}

	private void pkgProcess(byte[] buff, int size) {
		int curSize = 0;
		while (curSize < size) {
			int headSize = 0;
			// 读取4字节小端包长度，可跨多次调用
			for (; curPackageHead < 4 && (curSize + headSize) < size; headSize++) {
				curPackageSize += (0xFF & buff[curSize + headSize])
						<< (curPackageHead * 8);
				curPackageHead++;
			}
			curSize += headSize;
			if (curPackageHead < 4) {
				break;
			} else if (curPackageSize <= 0 || curPackageSize > mPackageSize) {
				// 包头齐全，但长度错误
				clearReadBuf();
				Common.LogDebug("Error in Package Check");
				sendPackageException();
				// The rest of this chunk is dropped, and the next chunk is read from a fresh
				// header.
				break;
			} else {
				// Copies as much of the body as the chunk holds, but no more than is still
				// missing, so one chunk can finish one packet and start the next.
				int len = size - curSize;
				len = len < (curPackageSize - curPackageOff) ? len
						: (curPackageSize - curPackageOff);
				System.arraycopy(buff, curSize, readBuf, curPackageOff, len);
				curPackageOff += len;
				curSize += len;
				if (curPackageOff >= curPackageSize) {
					synchronized (lock) {
						// With all 100 slots full, the completed packet and the rest of the chunk
						// are dropped.
						if (listPackageNum >= MAX_PACKAGE_NUM) {
							clearReadBuf();
							Common.LogDebug("Error in Game List Full!");
							sendListFullException();
							return;
						}

						// Slots are allocated on first use and reused after that, unless a raised
						// size limit let in a packet longer than the slot.
						if (mPackageList[listTail] == null || mPackageList[listTail].length < curPackageSize) {
							mPackageList[listTail] = new byte[mPackageSize];
						}
						if (mPackageList[listTail] == null) {
							clearReadBuf();
							Common.LogDebug("error in new memory");
							sendListFullException();
							return;
						}

						System.arraycopy(readBuf, 0,
								mPackageList[listTail], 0, curPackageSize);
						mPackageLenList[listTail] = curPackageSize;
						
						listPackageNum++;
						listTail++;
						if (listTail >= MAX_PACKAGE_NUM) {
							listTail = 0;
						}
					}
					clearReadBuf();
				}
			}
		}
	}
	
	private void sendListFullException(){
		if(Common.getBusinessCenter().getCallBack() != null){
			Common.getBusinessCenter().getCallBack().onRecvListFull();
		}
	}
	
	private void sendPackageException(){
		if(Common.getBusinessCenter().getCallBack() != null){
			Common.getBusinessCenter().getCallBack().onPackFail();
		}
	}

	public int BlockReadMsg(byte[] recvBuff, int off, int maxSize) {	
		// Waits in 1 ms sleeps until a packet is queued, and returns -1 if the connection drops
		// first.
		while(listPackageNum <= 0){		
			if(Common.getBusinessCenter().getConnectState()){
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}										
			}else{
				Common.LogDebug("错误 - Read len=-1");
				return -1;
			}			
		}		
		synchronized (lock) {
			int curLen = mPackageLenList[listHead];			
			// A packet longer than maxSize is cut to maxSize bytes; the rest is lost because the
			// slot is still dequeued.
			if(curLen > maxSize){
				Common.LogDebug("错误 - BlockRead len="+maxSize+" curLen="+curLen);
				curLen = maxSize;
			}
			System.arraycopy(mPackageList[listHead], 0, recvBuff, off, curLen);
			listHead++;
			if(listHead >= MAX_PACKAGE_NUM){
				listHead = 0;
			}
			listPackageNum--;			
			return curLen;
		}
	}

	public int BlockReadMsg(byte[] recvBuff, int off, int maxSize, int timeout) {
		int curLen = 0;
		// timeout counts 1 ms sleeps, and interrupted sleeps do not count; if it runs out with
		// nothing queued, 0 is returned.
		while(listPackageNum <= 0 && timeout > 0){		
			if(Common.getBusinessCenter().getConnectState()){
				try {
					Thread.sleep(1);
					timeout--;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}										
			}else{
				Common.LogDebug("错误 - Read len=-1");
				return -1;
			}
		}		
		if(timeout > 0 || listPackageNum > 0){
			synchronized (lock) {
				curLen = mPackageLenList[listHead];			
				if(curLen > maxSize){
					Common.LogDebug("错误 - BlockRead len="+maxSize+" curLen="+curLen);
					curLen = maxSize;
				}
				System.arraycopy(mPackageList[listHead], 0, recvBuff, off, curLen);
				listHead++;
				if(listHead >= MAX_PACKAGE_NUM){
					listHead = 0;
				}
				listPackageNum--;					
			}
		}
		
		return curLen;
	}

	public int checkMsgCount() {
		synchronized (lock) {
			return listPackageNum;
		}
	}

	@Override
	public void clear() {
		listHead = 0;
		listTail = 0;
		listPackageNum = 0;
		curPackageSize = 0;
		curPackageOff = 0;
		curPackageHead = 0;

		// New arrays drop any queued packets and the slots allocated for them.
		mPackageLenList = new int[MAX_PACKAGE_NUM];
		mPackageList = new byte[MAX_PACKAGE_NUM][];
		for (int i = 0; i < MAX_PACKAGE_NUM; i++) {
			mPackageLenList[i] = 0;
			mPackageList[i] = null;
		}

		// The size limit set by setSizePackage is kept; only the first clear sets it to 100.
		if (mPackageSize == 0)
			mPackageSize = DEFAULT_PACKAGE_SIZE;
		readBuf = new byte[mPackageSize + 4];
		writeBuf = new byte[mPackageSize + 4];

	}

	@Override
	public void close() {
		clear();
	}

	@Override
	public int msgProcess(byte[] buf, int size) {
		pkgProcess(buf, size);
		return 0;
	}

	/**
	 * Returns false if maxSize exceeds the limit, the connection is down, write returns a
	 * nonzero value, or sending throws.
	 */
	public boolean sendData(byte[] sendBuff, int off, int maxSize) {
		boolean ret = false;
		try {
			if (maxSize <= mPackageSize) {
				ret = true;
				// The body goes after a 4-byte length prefix in writeBuf, which is sized
				// mPackageSize+4, so maxSize+4 bytes are written.
				ConstDef.int2byteArray(maxSize, writeBuf, 0);
				System.arraycopy(sendBuff, off, writeBuf, 4, maxSize);
				boolean bConnect = Common.getBusinessCenter().getConnectState();
				if (bConnect) {
					int typeRet = Common.getBusinessCenter().myProxySocket
							.write(writeBuf, 0, maxSize + 4);
					if (typeRet != 0) {
						ret = false;
					}
				} else {
					ret = false;
				}
			} else {
				ret = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	public void setSizePackage(int size) {
		if(size > MAX_PACKAGE_SIZE){
			size = MAX_PACKAGE_SIZE;
		}
		// Buffers only grow: after a smaller size they stay larger, while the limit itself drops.
		if(size > mPackageSize){			
			readBuf = new byte[size + 4];
			writeBuf = new byte[size + 4];
		}
		mPackageSize = size;		
	}
}
