/*
 * Holds what a netplay session needs before play: automation steps, each with key states for both
 * players and a frame count, plus memory addresses and values that detect a round's winner. fetch
 * fills these either from the caller's string list or, on the other branch, from a JSON GET sent
 * through a shared Volley queue. Both paths set status and call notifyAll on the instance, so
 * threads waiting on it can then read getStatusCode. runSetupFrames replays the steps at sprint
 * speed to bring the game to a common state, and checkVictory is then polled to report changes of
 * winner.
 */
package com.zenverex.emu.common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.fba.FbaEmu;
import com.zenverex.emu.fba.IEmuControl;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// encapsulates all the info needed to go into netplay and provide actions needed for sync.
// it will fetch json describing how to preset game to sync-able state.
public class NetPlaySetup {
	int p1_win_addr;
	int p1_win_val;
	int p2_win_addr;
	int p2_win_val;
	
	private int p1orp2;
	
	private int game_finished = 0;
	// 0 means nobody win
	// 1 means p1 win
	// 2 means p2 win
	// fetched json: {"win":{"p1_addr":hex,"p1_val":int,"p2_addr":hex,"p2_val":int},"op":[{"p1":keys,"p2":keys,"fc":frames},...]}
	JSONObject json;
	/**
	 * initVolley creates this queue, and it must run before the network branch of fetch adds a
	 * request.
	 */
	private static RequestQueue queue;
	private static boolean USE_BUILTIN = true;
	private static String urlbase = "http://203.0.113.10:1987/";
	String gamename;
	LinkedList<Automation> ops = new LinkedList<Automation>();
	
	/**
	 * getStatusCode returns the ordinal, so declaration order fixes the codes: Fresh 0, Fetching
	 * 1, Error 2, Ready 3.
	 */
	enum Status {
		Fresh, Fetching, Error, Ready
	}
	
	public static void initVolley(Context context) {
		// One queue for the process; a later lobby screen reuses it.
		if (queue == null)
			queue = Volley.newRequestQueue(context);
	}
	Status status = Status.Fresh;
	private ArrayList list;
	/**
	 * Reads the byte at p1_win_addr, and if it matches either win value, the byte at p1orp2 picks
	 * the winner: 1 when below 3, else 2. It returns a result only when it differs from the
	 * previous one, otherwise -1. After a reset, readings of 0, 1, 1, 0 return -1, 1, -1, 0.
	 */
	public int checkVictory() {
        int state = FbaEmu.readByte(p1_win_addr);
        int result = 0;
        if ( state == p1_win_val || state == p2_win_val) {
        	if (FbaEmu.readByte(p1orp2) < 3) {
        		result = 1;
        	} else {
        		result = 2;
        	}
        }
        if (result != game_finished) {
        	game_finished = result;
        	return result;
        } else {
        	return -1;
        }
    }
	
	public NetPlaySetup(String gamename, ArrayList list) {
		this.gamename = gamename;
		this.list = list;
	}
	public void fetch(int p1_win_addr,int p1_win_val,int p2_win_addr,int p2_win_val, int p1orp2) {
		if (USE_BUILTIN) {
			// Takes list entries 0 to 14 as five triples of p1 keys, p2 keys and frame count.
			// Fewer than 15 entries, or a non-numeric one, throws before status changes.
			ops.add(new Automation(this, Integer.parseInt((String)list.get(0)), Integer.parseInt((String)list.get(1)), Integer.parseInt((String)list.get(2))));
			ops.add(new Automation(this, Integer.parseInt((String)list.get(3)), Integer.parseInt((String)list.get(4)), Integer.parseInt((String)list.get(5))));
			ops.add(new Automation(this, Integer.parseInt((String)list.get(6)), Integer.parseInt((String)list.get(7)), Integer.parseInt((String)list.get(8))));
			ops.add(new Automation(this, Integer.parseInt((String)list.get(9)), Integer.parseInt((String)list.get(10)), Integer.parseInt((String)list.get(11))));
			ops.add(new Automation(this, Integer.parseInt((String)list.get(12)), Integer.parseInt((String)list.get(13)), Integer.parseInt((String)list.get(14))));

			this.p1_win_addr = p1_win_addr;
			this.p1_win_val = p1_win_val;
			this.p2_win_addr = p2_win_addr;
			this.p2_win_val = p2_win_val;
			this.p1orp2 = p1orp2;
			System.out.println("p1_win_addr" + p1_win_addr);
			System.out.println("p1_win_val" + p1_win_val);
			System.out.println("p2_win_addr" + p2_win_addr);
			System.out.println("p2_win_val" + p2_win_val);
			status = Status.Ready;
			printContent();
			// Wakes any thread waiting on this setup for the result.
			synchronized(this) {
				notifyAll();
			}
		} else {
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlbase + gamename, json, rListener, eListener);
		
			queue.add(request);
			// The request runs asynchronously, and the listeners below move status to Ready or
			// Error.
			status = Status.Fetching;
		}
	}
	private Response.Listener rListener = new Response.Listener<JSONObject>() {

		@Override
		public void onResponse(JSONObject response) {
			System.out.println("rListener");
			try {
				JSONArray array  = response.getJSONArray("op");
				for(int i = 0 ; i < array.length() ; i ++){
					ops.add(new Automation(NetPlaySetup.this, array.getJSONObject(i)));
				}
				JSONObject winjs = response.getJSONObject("win");
				// Addresses arrive as hex strings and values as plain ints.
				p1_win_addr = Integer.parseInt(winjs.getString("p1_addr"), 16);
				p1_win_val = winjs.getInt("p1_val");
				p2_win_addr = Integer.parseInt(winjs.getString("p2_addr"), 16);
				p2_win_val = winjs.getInt("p2_val");
				status = Status.Ready;
			} catch (JSONException e) {
				status = Status.Error;
				e.printStackTrace();
			} finally {
				// This runs on success and failure alike, so waiting threads are always released.
				printContent();
				synchronized(NetPlaySetup.this) {
					NetPlaySetup.this.notifyAll();
				}
			}
		}
		
	};
	private Response.ErrorListener eListener = new Response.ErrorListener() {
		
		@Override
		public void onErrorResponse(VolleyError error) {
			status = Status.Error;
			synchronized(NetPlaySetup.this) {
				NetPlaySetup.this.notifyAll();
			}
		}
	};
	
	public int getStatusCode() {
		return status.ordinal();
	}
	
	public void printContent() {
		AppConfig.log("json fetched for netplay setup: ================== start");
		AppConfig.log(p1_win_addr + "," + p1_win_val + "," + p2_win_addr + "," + p2_win_val);
		for (Automation a:this.ops) {
			AppConfig.log(a.frameCount + "," + a.p1keys + "," + a.p2keys);
		}
		AppConfig.log("json fetched for netplay setup: ================== end");
	}
	public void runSetupFrames(IEmuControl emuControl) {
		// Counts the frames run. With frame counts 60, 30 and 10 it logs starting at frame 100.
		int frame = 0;
		// Clears the last result so the first checkVictory after setup reports only a change from
		// nobody winning.
		game_finished = 0;
		FbaEmu.toggleSprint(1);
		long time = System.currentTimeMillis();
		for (Automation a:this.ops) {
			// Key states stay set for every frame of the step, and ports 0 and 1 are the two
			// players.
			FbaEmu.setKeyState(0, a.p1keys);
			FbaEmu.setKeyState(1, a.p2keys);
			for (int j = 0; j < a.frameCount; j++) {
				FbaEmu.coreLoop(0);
				frame++;
			}
		}
		FbaEmu.toggleSprint(0);
		long timeWasted = (System.currentTimeMillis() - time);
		
		AppConfig.log("starting at frame " + frame);
		AppConfig.log("time for frame skipping : " + timeWasted);
	}

	static class Automation {
		final NetPlaySetup setup;
		public int p1keys;
		public int p2keys;
		public int frameCount;
		/**
		 * Keys and frame count come either from list strings or from the JSON fields p1, p2 and
		 * fc.
		 */
		public Automation(NetPlaySetup setup, int p1keys, int p2keys, int frameCount) {
			this.setup = setup;
			this.p1keys = p1keys;
			this.p2keys = p2keys;
			this.frameCount = frameCount;
		}
		Automation(NetPlaySetup setup, JSONObject json) throws JSONException{
			this.setup = setup;
			this.p1keys = json.getInt("p1");
			this.p2keys = json.getInt("p2");
			this.frameCount = json.getInt("fc");
		}
	}
}
