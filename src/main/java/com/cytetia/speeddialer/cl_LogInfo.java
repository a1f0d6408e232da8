package com.cytetia.speeddialer;

import java.util.Calendar;

//One missed call or unread message shown on a slot of the log mode
public class cl_LogInfo {
	public String ContactName="";
	public String ContactNumber="";
	public Calendar LogDate=null;
	public boolean isImageAssigned=false;
	public enum_MissedCallMessageConstants MissedCallMessageInfo=enum_MissedCallMessageConstants.NoMissedCallMessage;
}
