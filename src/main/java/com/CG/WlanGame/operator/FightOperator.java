/*
 * Requests game server information over HTTP with Volley. One lazily built instance shares one
 * request queue. getGameServerInfo posts a signed form and passes the raw reply string, or the
 * error, to the caller's DEResponse.
 */
package com.CG.WlanGame.operator;

import android.content.Context;
import android.util.Log;

import com.CG.WlanGame.operator.util.ConstantConfig;
import com.CG.WlanGame.operator.util.DEResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FightOperator implements IFightOperator {
	private static volatile FightOperator fightOperator;
	private static RequestQueue requestQueue;
	/**
	 * Double-checked locking on the volatile field builds the instance once. Only the first
	 * caller's context creates the queue, and later contexts are ignored.
	 */
	public static FightOperator getInstance(Context context)
	{
		if (fightOperator == null) {
			synchronized (FightOperator.class) {
				if(fightOperator==null){
					// The queue is set before the instance is published.
					requestQueue=Volley.newRequestQueue(context);
					fightOperator = new FightOperator();
				}
			}
		}
		return fightOperator;
	}
	@Override
	public void getGameServerInfo(final String gameId, final DEResponse response) {
		
		// The target comes from the wlangame.url system property when it is set, else from
		// BASEURL.
		StringRequest stringRequest = new StringRequest(Request.Method.POST, System.getProperty("wlangame.url", ConstantConfig.BASEURL),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						response.onSuccessful(s);							
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Log.d("Response", volleyError.toString());
						response.onFailed(volleyError);
					}
		}){
			@Override
            protected Map<String, String> getParams() {
				// Volley calls getParams when it builds the POST body, so the timestamp is taken
				// at send time, not when the request was created.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				
				String timeStr=df.format(new Date());
				// The sign is the MD5 of gameId, the timestamp and PWD joined with no separator,
				// so gameId "7" gives getMd5("7" + timeStr + PWD).
				String md5Str=ConstantConfig.getMd5(gameId+timeStr+ConstantConfig.PWD);
     
		        Map<String, String> map = new HashMap<String, String>();
		        map.put(ConstantConfig.MODEL,ConstantConfig.NETGAME);
		        map.put(ConstantConfig.ACTION, ConstantConfig.GAMELIST);
		        map.put(ConstantConfig.GAMEID, gameId);
		        map.put(ConstantConfig.TIME, timeStr);
		        map.put(ConstantConfig.SIGN, md5Str);
		        
		        return map;
            }
    	};
    	
    	requestQueue.add(stringRequest);
	}
}
