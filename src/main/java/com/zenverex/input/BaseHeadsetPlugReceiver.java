/*
 * Starts and stops microphone decoding as a headset is plugged in or out, and turns AudioProcess
 * output into calls for a subclass. register listens for ACTION_HEADSET_PLUG. onReceive starts
 * capture only for a headset with a microphone and only when none is running; on unplug it stops
 * capture and calls onDisconnected. Acting as its own AudioProcess's listener, it leaves key,
 * product-ID and connection calls to the subclass but reduces each motion array to per-axis calls
 * for the values that changed.
 */
package com.zenverex.input;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public abstract class BaseHeadsetPlugReceiver extends BroadcastReceiver implements AudioProcess.OnSendKeyListener{

    public static final boolean DEBUG = true;

    protected Activity targetActivity;
    private AudioProcess audioProcess;
    private static final int FREQUENCY = 44100; //采样频率
    private static final int CHANNEL = 2; // 单声道
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT; // 量化位数
    /**
     * Every axis starts at 0, so an axis still at 0 in the first packet produces no call.
     */
    private int[] axisValues = new int[4];
    private AudioRecord audioRecord;
    private OnRawDataListener rawDataListener;

    public BaseHeadsetPlugReceiver(Activity activity) {
        this.targetActivity = activity;
    }

    public static void register(Activity activity, BaseHeadsetPlugReceiver receiver) {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        activity.registerReceiver(receiver, iFilter);
    }

    public static void unregister(Activity activity, BaseHeadsetPlugReceiver receiver) {
        receiver.stopCapture();
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A state of 0 means unplugged and 1 means plugged in. A plug without a microphone
        // (microphone not 1) is ignored.
        if(intent.hasExtra("state")){
            if (intent.getIntExtra("state", 0) == 0 ){
                if(audioProcess != null){
                    stopCapture();
                    onDisconnected();
                }
                return;
            }else if (intent.getIntExtra("state", 0) == 1 ){
                if(intent.getIntExtra("microphone", 0) == 1 ){
                    // This check keeps a repeated plug broadcast from opening a second recorder.
                    if(audioProcess == null){
                        Intent intentStop = new Intent();
                        // This is the same string as AudioProcess.ZENVEREX_OPEN_ACTION.
                        intentStop.setAction("zenverex_open_ation");
                        intentStop.putExtra("open", true);
                        targetActivity.sendBroadcast(intentStop);

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        startCapture();
                        onConnected();
                    }
                }
            }
        }
    }

    @Override
    public void onSendMotion(int[] num) {
        for(int i=0;i<4;i++){
            if(axisValues[i]!=num[i]){
                axisValues[i] = num[i];
                onSendMotion(i,axisValues[i]);
            }
        }
    }

    public abstract void onSendMotion(int axis,int value);

    public void setDataListener(OnRawDataListener l){
        // Kept, so each capture started later gets it too.
        rawDataListener = l;
        if(audioProcess != null){
            audioProcess.setRawDataListener(l);
        }
    }

    public void startCapture(){

        // stopCapture nulls both fields together, so the recorder and processor below are built
        // afresh for each start.
        stopCapture();

        int bufferSize = AudioRecord.getMinBufferSize(FREQUENCY, CHANNEL, ENCODING);// 声音录入的缓冲器大小

        if(audioRecord == null){
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY,
                    CHANNEL, ENCODING, bufferSize);
        }

        if( audioProcess == null){
            audioProcess = new AudioProcess(this);
            audioProcess.frequence = FREQUENCY;
            audioProcess.setRawDataListener(rawDataListener);
        }

        audioProcess.start(audioRecord, bufferSize);
    }

    /**
     * AudioProcess.stop releases the recorder, so both references are dropped. With no capture
     * running, this does nothing.
     */
    public void stopCapture(){

        if(audioProcess != null){
            audioProcess.stop();
            audioProcess = null;
            audioRecord = null;
            return;
        }
    }
}
