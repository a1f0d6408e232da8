package com.cytetia.speeddialer;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * Builds the log mode's slots: the newest missed calls and unread messages, nine at most, the rest
 * filled with "No Log Entry" placeholders.
 */
public class cl_MngrLog {
	
	private static final int MAX_LOG_ENTRIES=9;
	private static final Uri SMS_INBOX_URI=Uri.parse("content://sms/inbox");
	
	public ArrayList<cl_LogInfo> CurrentLog=new ArrayList<cl_LogInfo>();
	private if_LogMngrHelper m_Helper;
	private Bitmap[] m_ContactPhotos=new Bitmap[MAX_LOG_ENTRIES];
	private int m_MissedCalls;
	private int m_UnreadSMS;
	
	public cl_MngrLog(if_LogMngrHelper thisHelper){
		
		m_Helper=thisHelper;
		
		ArrayList<cl_LogInfo> Log=new ArrayList<cl_LogInfo>();
		m_MissedCalls=AddLogEntries(Log, CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
				CallLog.Calls.TYPE + "=?", String.valueOf(CallLog.Calls.MISSED_TYPE), enum_MissedCallMessageConstants.MissedCall);
		m_UnreadSMS=AddLogEntries(Log, SMS_INBOX_URI, "address", "date", "read=?", "0", enum_MissedCallMessageConstants.UnreadMessage);
		
		//Newest first
		Collections.sort(Log, new Comparator<cl_LogInfo>() {
			public int compare(cl_LogInfo first, cl_LogInfo second) {
				return Long.compare(second.LogDate.getTimeInMillis(), first.LogDate.getTimeInMillis());
			}
		});
		
		for(int i=0;i<MAX_LOG_ENTRIES;i++){
			cl_LogInfo LogEntry;
			if(i<Log.size()){
				LogEntry=Log.get(i);
				LookUpContact(LogEntry, i);
			}
			else{
				LogEntry=new cl_LogInfo();
				LogEntry.ContactName="No Log Entry";
			}
			CurrentLog.add(LogEntry);
		}
	}
	
	//Adds the newest rows of one log and returns how many rows it has
	private int AddLogEntries(ArrayList<cl_LogInfo> Log, Uri uri, String NumberColumn, String DateColumn,
			String Selection, String SelectionValue, enum_MissedCallMessageConstants MissedCallMessageInfo){
		
		int nCount=0;
		Cursor CursorLog=m_Helper.runManagedQuery(uri, new String[]{NumberColumn, DateColumn}, Selection, new String[]{SelectionValue}, DateColumn + " DESC");
		if(CursorLog!=null){
			nCount=CursorLog.getCount();
			while(CursorLog.moveToNext() && CursorLog.getPosition()<MAX_LOG_ENTRIES){
				cl_LogInfo LogEntry=new cl_LogInfo();
				LogEntry.ContactNumber=CursorLog.getString(0);
				LogEntry.LogDate=Calendar.getInstance();
				LogEntry.LogDate.setTimeInMillis(CursorLog.getLong(1));
				LogEntry.MissedCallMessageInfo=MissedCallMessageInfo;
				Log.add(LogEntry);
			}
			CursorLog.close();
		}
		return nCount;
	}
	
	//The name comes from the contacts, else it is the number
	private void LookUpContact(cl_LogInfo LogEntry, int nIndex){
		
		LogEntry.ContactName=LogEntry.ContactNumber;
		Cursor CursorContact=m_Helper.runManagedQuery(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(LogEntry.ContactNumber)),
				new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME}, null, null, null);
		if(CursorContact!=null){
			if(CursorContact.moveToFirst()){
				LogEntry.ContactName=CursorContact.getString(1);
				m_ContactPhotos[nIndex]=SelectContactPhoto(CursorContact.getLong(0));
				LogEntry.isImageAssigned=(m_ContactPhotos[nIndex]!=null);
			}
			CursorContact.close();
		}
	}
	
	private Bitmap SelectContactPhoto(long ContactID){
		
		Bitmap Photo=null;
		Uri PhotoUri=Uri.withAppendedPath(ContentUris.withAppendedId(Contacts.CONTENT_URI, ContactID), Contacts.Photo.CONTENT_DIRECTORY);
		Cursor CursorPhoto=m_Helper.runManagedQuery(PhotoUri, new String[]{Contacts.Photo.PHOTO}, null, null, null);
		if(CursorPhoto!=null){
			if(CursorPhoto.moveToFirst()){
				byte[] data=CursorPhoto.getBlob(0);
				if(data!=null)
					Photo=BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			CursorPhoto.close();
		}
		return Photo;
	}
	
	public Bitmap getContactIcon(View view, int nIndex){
		
		if(CurrentLog.get(nIndex).isImageAssigned)
			return m_ContactPhotos[nIndex];
		return m_Helper.getUserImageByThemeAndIndex(nIndex);
	}
	
	public int getNumberOfMissedcalls(){
		return m_MissedCalls;
	}
	
	public int getNumberOfUnreadSMS(){
		return m_UnreadSMS;
	}
}
