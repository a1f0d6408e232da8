package com.cytetia.speeddialer;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Base of the dial's mode handlers. Members that a handler does not write keep these neutral
 * defaults.
 */
public abstract class ifAdapter_HandlerAllUIEvents implements if_HandlerAllUIEvents {
	
	public Context m_Context;
	public act_MainSmartScreen m_AllHelper;
	private if_QuickLaunchClosedHander m_QckLaunchClosedHandler=null;
	
	public ifAdapter_HandlerAllUIEvents(Context thisContext,act_MainSmartScreen thisAllHelper){
		m_Context=thisContext;
		m_AllHelper=thisAllHelper;
	}
	
	public boolean LaunchQuickActionBar(int nIndex){
		return false;
	}
	
	public void LaunchEvent1(int viewId){
	}
	
	public void LaunchEvent2(int viewId){
	}
	
	public void LaunchEvent3(int viewId){
	}
	
	public boolean ShowIndexImageInCenter(){
		return false;
	}
	
	public enum_MissedCallMessageConstants getOverlayIndexImage(int nIndex){
		return enum_MissedCallMessageConstants.NoMissedCallMessage;
	}
	
	public String getIndexName(int nIndex){
		return "";
	}
	
	public void SetQckLaunchClosedHandler(if_QuickLaunchClosedHander Handler){
		m_QckLaunchClosedHandler=Handler;
	}
	
	public void OnQuickLaunchClosed(){
		if(m_QckLaunchClosedHandler!=null)
			m_QckLaunchClosedHandler.OnQuickLaunchClosed();
	}
	
	public Bitmap getClockWiseBitmap(){
		return m_AllHelper.getImageNameByTheme("swipe");
	}
	
	public Bitmap getAntiClockWiseBitmap(){
		return m_AllHelper.getImageNameByTheme("antiswipe");
	}
	
	public int getUnreadMessagesCount(){
		return 0;
	}
	
	public int getMissedCallCount(){
		return 0;
	}
}
