/*
 * Keeps a process-wide list of activities in registration order, and finishes all of them, the one
 * given, or those registered after a given one.
 */
package com.CG.WlanGame.Activity;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MyApplication
{
	/**
	 * Each activity that calls addActivity() is appended; nothing in this class removes entries.
	 */
	private List activityList = new LinkedList();
	private static MyApplication application = null;
	
	private MyApplication(){}
	
	public static MyApplication getInstance()
	{
		if(null == application)
		{
			application = new MyApplication();
		}
		
		return application;
	}
	
	public void addActivity(Activity activity)
	{
		activityList.add(activity);
	}
	
	/**
	 * Compares by reference, so every entry that is the given context is finished.
	 */
	public void exit(Context context)
	{
		for(Iterator i = activityList.iterator(); i.hasNext();)
		{
			Activity activity = (Activity)i.next();
			if(activity == context)
			{
				activity.finish();
			}
		}
	}
	
	/**
	 * Walks from newest to oldest, finishing each entry up to and including the one equal to
	 * context. Example: [A, B, C] with B finishes C, then B, and keeps A; if context is not
	 * listed, every entry is finished.
	 */
	public void exitActivity(Context context){
		for(int i = activityList.size() - 1; i >= 0 ; i--){
			if(((Activity)activityList.get(i)).equals(context)){
				((Activity)activityList.get(i)).finish();
				break;
			}
			((Activity)activityList.get(i)).finish();
		}
		
	}
	
	public void exitAll()
	{
		for(Iterator i = activityList.iterator(); i.hasNext();)
		{
			Activity activity = (Activity)i.next();
			activity.finish();
		}
	}
	
	/**
	 * Like exitActivity() but keeps the match: [A, B, C] with B finishes only C.
	 */
	public void exitToActivity(Context context){
		for(int i = activityList.size() - 1; i >= 0 ; i--){
			if(((Activity)activityList.get(i)).equals(context)){
				break;
			}
			((Activity)activityList.get(i)).finish();
		}
		
	}
}
