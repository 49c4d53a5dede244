/*
 * Base for message-handling businesses. Every hook does nothing, and run and msgProcess return 0
 * unless overridden.
 */
package com.CG.WlanGame.business.base;

import android.os.Handler;

public abstract class Business
{
	public Handler mHandle=null;
	
	public int run()
	{
		return 0;
	}
	
	public void close()
	{
		
	}
	
	public void KeepAlive()
	{
	
	}
	
	public int msgProcess(byte[] recvdata, int len)
	{
		return 0;
	}
	
	public void clear()
	{
		
	}
}
