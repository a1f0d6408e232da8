package com.cytetia.speeddialer;

//Overlay shown on a log slot
public enum enum_MissedCallMessageConstants {
	NoMissedCallMessage,
	MissedCall,
	UnreadMessage
}
