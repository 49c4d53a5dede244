/*
 * A launch-only activity that starts a WLAN netplay session from its intent extras and then
 * finishes. It builds the shared NetPlaySetup from the extras, replaces any earlier SDK instance,
 * initialises the emulator library, registers a callback and enters the SDK's hall. The callback
 * keeps this activity as its context. It later opens FbaActivity when the scene loads and signals
 * gameStartLock when the match starts. Other code reads the static state through isWlanGame,
 * isConnected and isInGame.
 */
package com.zenverex.emu.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.CG.WlanGame.WlanGameCallBack;
import com.CG.WlanGame.WlanGameSDK;
import com.CG.WlanGame.common.Common;
import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.fba.FbaActivity;
import com.zenverex.emu.fba.FbaEmu;

import java.util.ArrayList;

public class WlanGameActivity extends Activity {
	public static NetPlaySetup netPlaySetup;
	/**
	 * Returns true only while an SDK instance is held and the business center reports a
	 * connection.
	 */
	public static boolean isConnected(){
		if(isWlanGame() && Common.getBusinessCenter().getConnectState()){
			return true;
		}
		return false;
	}
	public static boolean isInGame() {
		if(isWlanGame() && Common.getBusinessCenter().getGameState()){
			return true;
		}
		return false;
	}
	public static boolean isWlanGame(){
		return sdk!=null;
	}
	public static WlanGameSDK sdk;
	/**
	 * This is the monitor for gameStart: onGameStart sets the flag true and calls notifyAll under
	 * this lock, and onBeginLoadScense clears it.
	 */
	public static Object gameStartLock = new Object();
	public static boolean gameStart = false;

	/**
	 * Afterwards isWlanGame, isConnected and isInGame all return false.
	 */
	final void unload(){
		sdk.UnloadWlanGameSDK();
		sdk = null;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.initialise(this);
		NetPlaySetup.initVolley(this);
		Intent intent = getIntent();

		int gameid = intent.getIntExtra("gameid", 0);
		String romPath = intent.getStringExtra("romPath");
		String avatar = intent.getStringExtra("avatar");
		System.out.println("avatar="+avatar);
		ArrayList lists = intent.getStringArrayListExtra("lists");
		netPlaySetup = new NetPlaySetup("kof97", lists);
		
		String p1_win_addr_s = intent.getStringExtra("p1_addr");
		String p1_win_val_s = intent.getStringExtra("p1_val");
		String p2_win_addr_s = intent.getStringExtra("p2_addr");
		String p2_win_val_s = intent.getStringExtra("p2_val");
		String spare_addr_s = intent.getStringExtra("spare");
		// Addresses are parsed as hex and values as decimal. A missing or malformed extra throws
		// NumberFormatException and ends onCreate at this point.
		int p1_win_addr = Integer.parseInt(p1_win_addr_s, 16);
		int p1_win_val = Integer.valueOf(p1_win_val_s);
		int p2_win_addr = Integer.parseInt(p2_win_addr_s, 16);
		int p2_win_val = Integer.valueOf(p2_win_val_s);
		int spare = Integer.parseInt(spare_addr_s, 16);
		// The spare address is passed as the address checkVictory reads to tell the two winners
		// apart.
		netPlaySetup.fetch(p1_win_addr, p1_win_val, p2_win_addr, p2_win_val, spare);
		
		String UID = intent.getStringExtra("UID");
		String ticket = intent.getStringExtra("Ticket");
		String BusinessCenter = intent.getStringExtra("BusinessCenter");
		System.out.println("UID="+UID+"       Ticket=***       BusinessCenter="+BusinessCenter+"       p1_val=");
		
		// Unloads the previous session's SDK before getInstance, so only one instance stays
		// loaded.
		if(sdk != null){
			sdk.UnloadWlanGameSDK();
			sdk = null;
		}
		sdk = WlanGameSDK.getInstance(this);
		sdk.setAvatar(avatar);
		WlanGameCallBack fbaCallback = new WGFbaCallback(this, romPath);
		FbaEmu.soInit(0, AppConfig.language, AppConfig.getLibDir(this), AppConfig.getNameNoExt(romPath), this);
		sdk.GameInit(UID+"", ticket, gameid, BusinessCenter, fbaCallback);
		sdk.enterHall();
		// Finishing right away works because the callback holds the activity and starts
		// FbaActivity itself.
		finish();
	}

	static class WGFbaCallback implements WlanGameCallBack{
		String path;
		final WlanGameActivity activity;
		public WGFbaCallback(WlanGameActivity activity, String path){
			this.activity = activity;
			this.path = path;
		}
		@Override
		public void onBeginLoadScense(int isWifi) {
			WlanGameActivity.gameStart = false;
			Intent newIntent = new Intent(activity, FbaActivity.class);
			newIntent.putExtra("flag", "3");
			newIntent.putExtra("romPath", path);
			// The WlanGame extra is true only when isWifi is 0.
			newIntent.putExtra("WlanGame", isWifi == 0);
			activity.startActivity(newIntent);
		}
		
		@Override
		public void onRecvListFull() {
			Log.e("onDisconnect","unload onRecvListFull");
		}

		@Override
		public void onSDKExit() {
			Log.e("onDisconnect","unload onRecvListFull");
		}

		@Override
		public void onDisconnect() {
			Log.e("onDisconnect","unload onDisconnect");
		}

		@Override
		public void onGameStart(int winRate, int myPosition, String randomHost,
				String randomPort) {
			AppConfig.log("Blah! Game Started! Blah!");
			synchronized (WlanGameActivity.gameStartLock) {
				WlanGameActivity.gameStart = true;
				WlanGameActivity.gameStartLock.notifyAll();
			}
		}

		@Override
		public void onPackFail() {
			Log.e("onDisconnect","unload onPackFail");
			activity.unload();
		}
	}
}
