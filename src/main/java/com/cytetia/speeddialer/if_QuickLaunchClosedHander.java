/*
 * Single-method callback with no arguments and no return value.
 */
package com.cytetia.speeddialer;

//interface to call when quick action bar is closed
public interface if_QuickLaunchClosedHander {
	void OnQuickLaunchClosed();
}
