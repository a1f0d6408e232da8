/*
 * Supplies the missed calls and messages mode of the dial screen, reading entries from the
 * CurrentLog list of the cl_MngrLog built in the constructor. Callers pass 1-based positions and
 * each method reads entry nIndex-1, so position 1 shows the first log entry. A clockwise swipe
 * calls the entry's number and an anticlockwise swipe opens a message to it, while placeholder
 * entries only raise a toast.
 */
package com.cytetia.speeddialer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Calendar;

public class cl_HandlerCallLogUIEvents extends ifAdapter_HandlerAllUIEvents{

	private View mView =null;
	public cl_MngrLog CallManager; 
	
	public cl_HandlerCallLogUIEvents(View view,act_MainSmartScreen thisAllHelper,Context thisContext){
		
		super(thisContext,thisAllHelper);
		mView=view;
		CallManager = new cl_MngrLog(thisAllHelper);
		
	}

		
	
	public Bitmap getIndexZeroImage(){
	
		return m_AllHelper.getImageNameByTheme("unlock");
	}
	
	public String GetModeText(){
		
		return "Missed Calls / Messages";
	}
	
	public Bitmap getCenterImageForCurrentMode(){
		
		return m_AllHelper.getImageNameByTheme("calllogmode");
	}
	
	public Bitmap getHighQualityIndexImage(int nIndex){
		
		//For high Quality image we just display the current image.
		return getIndexImage(nIndex);
	}	
		
	public Bitmap getIndexImage(int nIndex) {
				
		Bitmap bmp = null;
		
		nIndex=nIndex-1;
		
		// Any failure while fetching the icon yields null instead of an exception for the caller.
		try{
			bmp = CallManager.getContactIcon(mView, nIndex);
		}
		catch(Exception exGetIcon){
			bmp = null;
		}
		
		return bmp;
	}

		
	public enum_MissedCallMessageConstants getOverlayIndexImage(int nIndex){
	
		enum_MissedCallMessageConstants nMissedCallMessageInfo;
		nIndex=nIndex-1;
		
		// A failed lookup, such as a position outside the list, falls back to NoMissedCallMessage.
		try{			
			nMissedCallMessageInfo = CallManager.CurrentLog.get(nIndex).MissedCallMessageInfo;
		}
		catch (Exception e) {
			nMissedCallMessageInfo=enum_MissedCallMessageConstants.NoMissedCallMessage;
		}
				
		return nMissedCallMessageInfo;
	}
	
	public String getIndexName(int nIndex){
		
		String strContactname;
				
		// The name is returned only when the entry has no image; with an image the text stays
		// empty.
		nIndex=nIndex-1;
		
		//If no image is assigned for the contact display the contact name in portrait.
		if(CallManager.CurrentLog.get(nIndex).isImageAssigned==false)
			strContactname=CallManager.CurrentLog.get(nIndex).ContactName;
		else
			strContactname="";
		return strContactname;

		
	}
	
	public String getIndexText(int nIndex) {
		
		nIndex=nIndex-1;
		String strTime="";
		
		// If the lookup or the date fails, the caught exception leaves the empty string.
		try {
			
			Calendar dt = Calendar.getInstance();
			dt.setTimeInMillis(CallManager.CurrentLog.get(nIndex).LogDate.getTimeInMillis());
				
			// MONTH is zero-based, hence the +1. Minutes take two digits, so 7 March 09:05
			// shows as 3/7 9:05.
			strTime =  
				String.valueOf(dt.get(Calendar.MONTH)+1) + "/" + String.valueOf(dt.get(Calendar.DAY_OF_MONTH)) 
				+  " " + String.valueOf(dt.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", dt.get(Calendar.MINUTE));
				
			
		} catch (Exception ex) {
					
		}
		
		return strTime;
	}

	public String getActionText(int nIndex, int nDirection) {
	
		nIndex=nIndex-1;
		String strDirection="";
		
		// Direction 2 gives Message, 0 or 1 give Call, and any other value gives an empty string.
		if (nDirection == 2)
			strDirection = "Message";
		else if (nDirection == 1 || nDirection == 0)
			strDirection = "Call";
		
		return strDirection;

	}

	public String getSelectedIndexFirstLine(int nIndex) {
			  	
		// Only positions 1 to 9 read the log (entries 0 to 8); any other position, e.g. 10, yields
		// an empty string.
		return ((nIndex-1)>=0 && (nIndex-1)<9)?CallManager.CurrentLog.get(nIndex-1).ContactName:"";
	}

	public String getSelectedIndexSecondLine(int nIndex) {
			  	
		return ((nIndex-1)>=0 && (nIndex-1)<9)?CallManager.CurrentLog.get(nIndex-1).ContactNumber:"";
	}

	public void LaunchClockWiseEvent(int nIndex) {
		
		m_AllHelper.vibrateForAction();
		
		cl_ContactInfo ContactToCall=new cl_ContactInfo();
		cl_LogInfo ContactLogInfo=CallManager.CurrentLog.get(nIndex-1);
	
		// An entry named No Log Entry (case ignored) with an empty number marks a slot without a
		// log, so no call is placed.
		if(ContactLogInfo.ContactName.equalsIgnoreCase("No Log Entry") && ContactLogInfo.ContactNumber.equals(""))
		{	
			m_AllHelper.ShowToast("No Log exist for this location");
		}
		else{
		
				// Only the primary number is set before LaunchCall.
				ContactToCall.ContactPrimaryNumber = ContactLogInfo.ContactNumber;				
				m_AllHelper.LaunchCall(ContactToCall);		
		}
		
	}

	public void LaunchAntiClockWiseEvent(int nIndex) {
		
		m_AllHelper.vibrateForAction();
		
		cl_LogInfo ContactLogInfo=CallManager.CurrentLog.get(nIndex-1);
		
		// Same placeholder test as the clockwise swipe, so an empty slot never opens a message.
		if (ContactLogInfo.ContactName.equalsIgnoreCase("No Log Entry") && ContactLogInfo.ContactNumber.equals(""))
		{
			m_AllHelper.ShowToast("No Log exist for this location");
						
		} else {
			
			m_AllHelper.OpenMessage(ContactLogInfo.ContactNumber);			
		}
		
	}
	
	/**
	 * Both counts come from cl_MngrLog itself, not from the entries in CurrentLog.
	 */
	public int getUnreadMessagesCount() {
		return CallManager.getNumberOfUnreadSMS();
	}


	public int getMissedCallCount() {
		
		return CallManager.getNumberOfMissedcalls();
	}

}
