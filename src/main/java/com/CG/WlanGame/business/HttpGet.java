/*
 * Asks a server-info service for the game server's address and port, keyed by the current game ID,
 * and keeps them for the connection code. readZoneList starts the asynchronous request. On
 * success, SIP and SPort replace the defaults and this service's handler is notified. A missing
 * body, bad JSON or a failed request posts a disconnect with code 1002 or 1003 to the public
 * handler instead. cancel clears isRun so that later callbacks post nothing.
 */
package com.CG.WlanGame.business;

import android.util.Log;

import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;
import com.CG.WlanGame.operator.FightOperator;
import com.CG.WlanGame.operator.util.DEResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpGet extends Business {
    /**
     * Defaults come from system properties with built-in fallbacks; the getters fall back to them
     * again when a value is empty or zero.
     */
    String serverip = System.getProperty("wlangame.ip", "192.168.1.13");
    int serverport = Integer.getInteger("wlangame.port", 33001);

    public HttpGet() {
    }

    public void HTTPPost() {
        String gameId = Common.getBusinessCenter().getGameID() + "";
        FightOperator.getInstance(Common.getContext()).getGameServerInfo(gameId, new DEResponse<String>() {
            @Override
            public void onSuccessful(String data) {
                if (data != null) {
                    try {
                        JSONObject dataJSON = new JSONObject(data);
                        Log.i("data", data);
                        try {
                            // If SIP parses but SPort does not, serverip has already been replaced
                            // while the port keeps its old value.
                            serverip = dataJSON.getString("SIP");
                            serverport = dataJSON.getInt("SPort");
                            // Only a full parse of both fields notifies this service's own
                            // handler.
                            if (isRun)
                                Common.getBusinessCenter().sendMessage(mHandle, 0, 0, 1);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            if (isRun)
                                Common.getBusinessCenter().sendMessage(Common.getBusinessCenter().pubHandler, ProtocolHandler.OnDisconnect, 1003, 0);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRun)
                            Common.getBusinessCenter().sendMessage(Common.getBusinessCenter().pubHandler, ProtocolHandler.OnDisconnect, 1003, 0);
                    }
                } else {
                    // A null body is reported with 1002, the same code as a failed request; JSON
                    // errors use 1003.
                    if (isRun)
                        Common.getBusinessCenter().sendMessage(Common.getBusinessCenter().pubHandler, ProtocolHandler.OnDisconnect, 1002, 0);
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (isRun)
                    Common.getBusinessCenter().sendMessage(Common.getBusinessCenter().pubHandler, ProtocolHandler.OnDisconnect, 1002, 0);
            }
        });
    }

    /**
     * Restores the property or fallback address when the stored one is null or empty, e.g. after a
     * response with an empty SIP.
     */
    public String getZoneIP() {
        if (serverip == null || serverip.equals(""))
            serverip = System.getProperty("wlangame.ip", "192.168.1.13");
        return serverip;
    }

    /**
     * A port of 0 is replaced by the property or fallback value.
     */
    public int getZonePort() {
        if (serverport == 0)
            serverport = Integer.getInteger("wlangame.port", 33001);
        return serverport;
    }

    /**
     * Returns 0 at once; the outcome arrives later through the callbacks.
     */
    public int readZoneList() {
        HTTPPost();
        return 0;
    }

    /**
     * Checked in every callback branch; once cancel sets it false no message is posted, though the
     * request itself still completes.
     */
    boolean isRun = true;

    public int cancel() {
        isRun = false;
        return 0;
    }

}
