/*
 * Contract a host implements so a UI component can fetch per-index images, names and text lines,
 * and can hand back gestures. The gestures are three numbered events, clockwise and anticlockwise
 * turns, and the quick action bar launch. The host also receives a callback to run when the quick
 * action bar closes.
 */
package com.cytetia.speeddialer;

import android.graphics.Bitmap;

public interface if_HandlerAllUIEvents {
	boolean LaunchQuickActionBar(int Index);
	void LaunchEvent1(int viewId);
	void LaunchEvent2(int viewId);
	void LaunchEvent3(int viewId);
	boolean ShowIndexImageInCenter();
	void LaunchClockWiseEvent(int viewId);
	void LaunchAntiClockWiseEvent(int viewId);
	Bitmap getIndexImage(int Index);
	Bitmap getHighQualityIndexImage(int Index);
	enum_MissedCallMessageConstants getOverlayIndexImage(int Index);
	Bitmap getCenterImageForCurrentMode();
	Bitmap getIndexZeroImage();
	String getIndexName(int Index);
	String getIndexText(int Index);
	String getActionText(int Index, int iDirection);
	String GetModeText();	
	String getSelectedIndexFirstLine(int Index);
	String getSelectedIndexSecondLine(int Index);
	void SetQckLaunchClosedHandler(if_QuickLaunchClosedHander Handler);
}
