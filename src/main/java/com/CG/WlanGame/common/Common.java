/*
 * Holds the process-wide Android context and a lazily created BusinessCenter in static fields, so
 * all callers share one center until clearBusinessCenter drops it. setContext must run before
 * GetMachineCode, which reads system services through the stored context.
 */
package com.CG.WlanGame.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.CG.WlanGame.business.BusinessCenter;

public class Common
{
    private static Context myContext  = null;  // 上下文
    private static BusinessCenter myCenter = null;	// 业务中心
    
    private static boolean ShowDebug = false;
    
	/**
	 * 获取机器码
	 */
	public static String GetMachineCode()
	{
		// Falls back from the device ID to the Wi-Fi MAC address, and to "Android" when that is
		// null or empty.
		TelephonyManager mTelephonyManager =(TelephonyManager) myContext.getSystemService(Context.TELEPHONY_SERVICE);
		String szImei = mTelephonyManager.getDeviceId();
		if(szImei==null){
			WifiManager wifi = (WifiManager) myContext.getSystemService(Context.WIFI_SERVICE); 
			WifiInfo info = wifi.getConnectionInfo(); 
			 
    		szImei=info.getMacAddress();
			if(szImei==null){
				szImei="Android";
			}
			else{
				if(szImei.length()==0){
					szImei="Android";
				}
			}
		}
		
		return szImei;
	}
	
	public static void LogDebug(String msg){
		if(ShowDebug){
        	Log.d("CGWlan", msg);
        }
	}

	public static void clearBusinessCenter()
	{
		// The center is shut down before both references are cleared, and the next
		// getBusinessCenter call then builds a new one.
		myCenter.exitSDK();
		myCenter=null;
		myContext=null;
	}
	public static BusinessCenter getBusinessCenter()
	{
		if ( null == myCenter ) 
		{
			myCenter = new BusinessCenter();
		}
		return myCenter;
	}
	
	public static Context getContext()
	{
		return myContext;
	}
	
	public static void setContext( Context context )
	{
		myContext = context;
	}
}
