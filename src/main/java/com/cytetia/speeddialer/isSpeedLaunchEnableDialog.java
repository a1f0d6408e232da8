/*
 * Shows a cancelable two-button dialog and stores the user's choice in the boolean property
 * lockscreen_enabled through cl_DataStorage: enable writes true, no thanks writes false.
 */
package com.cytetia.speeddialer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class isSpeedLaunchEnableDialog {
    /**
     * Takes an Activity because the dialog is built and shown in its window, and it is final so
     * the anonymous button listeners can use it when they write the setting.
     */
    static void show(final Activity mainActivity){
    	 //Ask user whether to use the application as lock screen
    	 //if user selects yes lock check as true
    	 //else lock check as false
    	 
    	 AlertDialog.Builder SpeedLauncherEnableDialog = new AlertDialog.Builder(mainActivity);
    	 SpeedLauncherEnableDialog.setTitle("Enable SpeedLauncher?");
    	 // Dismissing by back or outside touch writes nothing, so lockscreen_enabled keeps
    	 // whatever value it had before.
    	 SpeedLauncherEnableDialog.setCancelable(true);
    	 
    	 SpeedLauncherEnableDialog.setPositiveButton(R.string.enable_btn, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int which) {
    	    	 cl_DataStorage.SetBooleanProperty(mainActivity, "lockscreen_enabled", true);
    	     }
    	 });
    	 
    	 SpeedLauncherEnableDialog.setNegativeButton(R.string.no_thanks_btn, new DialogInterface.OnClickListener() {
    	     public void onClick(DialogInterface dialog, int which) {
    	    	 cl_DataStorage.SetBooleanProperty(mainActivity, "lockscreen_enabled", false);
    	     }
    	 });
    	 
    	 SpeedLauncherEnableDialog.setMessage("Would you like to set SpeedLauncher as your Lock Screen?");
    	 // show returns at once, and the choice is saved later in a button callback, so a caller
    	 // cannot read the new value right after this method returns.
    	 SpeedLauncherEnableDialog.create().show();
         
   }
}
